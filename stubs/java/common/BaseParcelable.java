package common;

/** Stand-in for a library internal used by the library copy parcel/ParcelableItem: a library Parcelable state base. */
public abstract class BaseParcelable implements android.os.Parcelable {
    public BaseParcelable(android.os.Parcelable superState) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, not even superState.
     */
    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
    }
}
