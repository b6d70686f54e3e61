package extract;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's SeekMap. */
public class SeekMapping {
    public long durationUs() {
        return -9223372036854775807L;
    }

    public boolean isSeekable() {
        return false;
    }
}
