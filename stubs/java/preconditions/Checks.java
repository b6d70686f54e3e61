package preconditions;

/** Stand-in for a library internal used by the library copies com/google/android/gms/internal/ads/ll1 and o00: the media Assertions. */
public class Checks {
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
