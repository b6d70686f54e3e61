package source;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's ProgressiveMediaPeriod. */
public class ProgressivePeriod {
    public extract.SeekMapping seekMap;
    public Object icyHeaders;
    public long durationUs;
    public boolean lengthKnown;
    public boolean isLive;
    public int dataType;
    public ProgressivePeriod listener = this;
    public boolean prepared;

    public void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean isLive) {
    }

    public void maybeFinishPrepare() {
    }
}
