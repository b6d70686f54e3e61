/*
 * Just a mutable listener binder field.
 */
package adoptions;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the publisher view options parcel. */
public class PublisherViewOptions {
    public android.os.IBinder listenerBinder;
}
