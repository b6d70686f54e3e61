package resources;

/** Stand-in for a library internal used by the library copy app/textappearance: ResourcesCompat's font loading. */
public class FontLoader {
    public static android.graphics.Typeface loadResourceTypeface(android.content.Context context, int id) {
        return androidx.core.content.res.ResourcesCompat.getFont(context, id);
    }

    public static android.graphics.Typeface fetchFont(android.content.Context context, int id, android.util.TypedValue value, int style,
            final typefaces.FontCallback callback, boolean fromInflater, boolean cachedOnly) {
        if (cachedOnly) {
            return androidx.core.content.res.ResourcesCompat.getCachedFont(context, id);
        }
        androidx.core.content.res.ResourcesCompat.getFont(context, id, new androidx.core.content.res.ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(android.graphics.Typeface typeface) {
                callback.onFontRetrieved(typeface);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                callback.onFontRetrievalFailed(reason);
            }
        }, null);
        return null;
    }
}
