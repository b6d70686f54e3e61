package l9;

/** Stand-in for a library internal used by the library copy app/concurrency/ExecutorProvider: ComponentFactory. */
public interface e_2 {
    Object l(androidx.appcompat.widget.o4_2 container);
}
