package l9;

/** Stand-in for a library internal used by the library copy app/concurrency/ExecutorProvider: Qualified. */
public class t_2 {
    public final Class qualifier;
    public final Class type;

    public t_2(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
