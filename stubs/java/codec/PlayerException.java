package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: ExoPlaybackException. */
public class PlayerException extends Exception {
}
