package util;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's NetworkTypeObserver. */
public class NetworkTypeMonitor {
    public int currentType() {
        return 0;
    }
}
