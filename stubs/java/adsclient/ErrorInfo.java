/*
 * Writes nothing into the parcel.
 */
package adsclient;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/ll: the ads error parcel. */
public class ErrorInfo implements android.os.Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
