package ic;

/** Stand-in for a library internal used by the library copy app/concurrency/ExecutorProvider: the coroutine dispatcher over an executor. */
public class l0_2 {
    public final java.util.concurrent.Executor executor;

    public l0_2(java.util.concurrent.Executor executor) {
        this.executor = executor;
    }
}
