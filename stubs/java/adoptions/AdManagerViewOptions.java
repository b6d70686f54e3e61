/*
 * Holds only a listener binder.
 */
package adoptions;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the ad manager view options parcel. */
public class AdManagerViewOptions {
    public android.os.IBinder listenerBinder;
}
