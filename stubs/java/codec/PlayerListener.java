package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's component listener. */
public class PlayerListener {
    public ExoPlayerImpl player;
}
