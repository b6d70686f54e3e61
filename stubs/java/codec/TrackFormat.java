package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's Format. */
public class TrackFormat {
}
