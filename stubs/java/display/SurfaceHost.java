package display;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's SphericalGLSurfaceView state. */
public class SurfaceHost {
    public android.graphics.SurfaceTexture surfaceTexture;
    public android.view.Surface surface;
    public final java.util.concurrent.CopyOnWriteArrayList listeners = new java.util.concurrent.CopyOnWriteArrayList();
}
