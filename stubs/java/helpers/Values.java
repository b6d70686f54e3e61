package helpers;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the player's Assertions. */
public class Values {
    public static void requireValue(Object value) {
    }
}
