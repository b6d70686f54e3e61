package app.work;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a pending future result. */
public class PendingResult {
    public Object future;

    public void fail(Exception error) {
    }
}
