package chunks;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a player-internal class. */
public class ChunkState {
    public static int counter;
}
