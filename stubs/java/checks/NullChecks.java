package checks;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: the Kotlin parameter null check. */
public class NullChecks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
