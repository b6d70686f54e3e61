package asserts;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's Assertions. */
public class StateChecks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
