package app.work;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's ConditionVariable. */
public class ReleaseSignal {
    /**
     * Wakes no waiters.
     */
    public void signal() {
    }
}
