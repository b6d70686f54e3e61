package drm;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's DefaultDrmSessionManager. */
public class SessionManager {
    public int prepareCount;
    public android.os.Looper playbackLooper;
    public final java.util.Set references = new java.util.HashSet();

    public Object acquireSession(android.os.Looper looper, Object eventDispatcher, codec.TrackFormat format, boolean placeholder) {
        return null;
    }
}
