package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's PlaybackInfo. */
public class PlaybackState {
    public MediaTimeline timeline = new MediaTimeline();
    public source.PeriodId periodId = new source.PeriodId();
    public long startPositionUs;
    public long positionUs;
}
