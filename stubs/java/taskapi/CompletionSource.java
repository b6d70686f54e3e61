package taskapi;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: TaskCompletionSource. */
public class CompletionSource {
    public void setResult(Object result) {
    }

    public void setException(Exception error) {
    }
}
