package concurrent;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a thread factory's settings. */
public class ThreadConfig {
    public int priority;
    public android.os.StrictMode.ThreadPolicy policy;
}
