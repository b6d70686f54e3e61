package provide;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a component Provider. */
public interface ValueProvider {
    Object get();
}
