package video;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: VideoRendererEventListener.EventDispatcher. */
public class VideoEvents {
    public Object listener;
}
