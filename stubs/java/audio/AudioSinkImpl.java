package audio;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's DefaultAudioSink. */
public class AudioSinkImpl {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static java.util.concurrent.ExecutorService releaseExecutor;
}
