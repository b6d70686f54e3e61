package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player implementation's private state. */
public class ExoPlayerImpl {
    public int pendingAcks;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    public int pendingPlayWhenReadyReason;
    public PlaybackState playbackInfo = new PlaybackState();
    public int maskingWindowIndex;
    public long maskingPositionMs;
    public final java.util.List snapshots = new java.util.ArrayList();
    public final PeriodInfo period = new PeriodInfo();
    public Object analytics;
    public Object videoSize;
    public com.google.android.exoplayer2.util.ListenerSet listeners;

    /**
     * Only stores the state; the real player also tells its listeners what changed.
     */
    public void updatePlaybackInfo(PlaybackState state, int timelineReason, int playWhenReadyReason, boolean seekProcessed,
            boolean discontinuity, int discontinuityReason, long discontinuityUs, int oldMaskingIndex, boolean repeat) {
        playbackInfo = state;
    }

    public void setSurface(android.view.Surface surface) {
    }
}
