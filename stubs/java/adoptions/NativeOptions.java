/*
 * The copy constructor copies nothing.
 */
package adoptions;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the native ad options. */
public class NativeOptions {
    public NativeOptions() {
    }

    public NativeOptions(NativeOptions other) {
    }
}
