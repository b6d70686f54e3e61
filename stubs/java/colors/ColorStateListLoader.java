package colors;

/** Stand-in for a library internal used by the library copy app/textappearance: MaterialResources.getColorStateList. */
public class ColorStateListLoader {
    public static android.content.res.ColorStateList resolveColorStateList(android.content.Context context, android.content.res.TypedArray array, int index) {
        return com.google.android.material.resources.MaterialResources.getColorStateList(context, array, index);
    }
}
