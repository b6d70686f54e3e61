package video;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's VideoSize. */
public class VideoSizeInfo {
}
