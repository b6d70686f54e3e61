package drm;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the DRM manager's preacquired session reference. */
public class SessionReference {
    public SessionManager manager;
    public boolean released;
    public Object eventDispatcher;
    public Object session;
}
