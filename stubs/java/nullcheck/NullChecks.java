package nullcheck;

/** Stand-in for a library internal used by the library copy app/random/ThreadLocalRandomProvider: the Kotlin expression null check. */
public class NullChecks {
    public static void checkNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
