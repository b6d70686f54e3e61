package typefaces;

// (Package "typefaces", not the "fonts" the copied files named: a "fonts" folder at the class-path
// root hides the fonts that Robolectric's native graphics load from "fonts/".)
/** Stand-in for a library internal used by the library copy app/textappearance: ResourcesCompat.FontCallback and the material TextAppearanceFontCallback. */
public abstract class FontCallback {
    public FontCallback(int kind) {
    }

    public void onFontRetrievalFailed(int reason) {
    }

    public void onFontRetrievedWithFlag(android.graphics.Typeface typeface, boolean fromMemory) {
    }

    public void onFontRetrieved(android.graphics.Typeface typeface) {
        onFontRetrievedWithFlag(typeface, false);
    }

    public final void dispatchFailure(int reason) {
        onFontRetrievalFailed(reason);
    }
}
