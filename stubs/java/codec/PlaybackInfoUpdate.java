package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: ExoPlayerImplInternal.PlaybackInfoUpdate. */
public class PlaybackInfoUpdate {
    public int operationAcks;
    public boolean positionDiscontinuity;
    public int discontinuityReason;
    public boolean hasPlayWhenReadyReason;
    public int playWhenReadyReason;
    public PlaybackState playbackInfo;
}
