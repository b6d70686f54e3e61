package tasks;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the Callable of Tasks.call. */
public interface ValueSupplier {
    Object compute() throws Exception;
}
