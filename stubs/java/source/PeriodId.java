package source;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's MediaPeriodId. */
public class PeriodId {
    public Object uid;

    public boolean isAd() {
        return false;
    }
}
