package worker;

/** Stand-in for a library internal used by the library copy app/work/ConfigurableExecutor: a shared main-thread runner. */
public class SharedTaskRunner {
    private static final SharedTaskRunner INSTANCE = new SharedTaskRunner();
    private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static SharedTaskRunner getInstance() {
        return INSTANCE;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }
}
