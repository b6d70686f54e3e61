package codec;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's Timeline. */
public class MediaTimeline {
    /**
     * Always true; real timelines count windows.
     */
    public boolean isEmpty() {
        return true;
    }

    public PeriodInfo getPeriodByUid(Object uid, PeriodInfo period) {
        return period;
    }
}
