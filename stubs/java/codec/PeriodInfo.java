package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: Timeline.Period. */
public class PeriodInfo {
    public long positionInWindowUs;
}
