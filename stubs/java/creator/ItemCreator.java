package creator;

/** Stand-in for a library internal used by the library copy parcel/ParcelableItem: a merged Parcelable.Creator. */
public class ItemCreator implements android.os.Parcelable.Creator {
    public ItemCreator(int kind) {
    }

    /**
     * Always null; nothing is read.
     */
    @Override
    public Object createFromParcel(android.os.Parcel in) {
        return null;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
