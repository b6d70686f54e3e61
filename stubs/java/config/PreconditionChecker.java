package config;

/** Stand-in for a library internal used by the library copy app/textappearance: TypefaceUtils.maybeCopyWithFontWeightAdjustment. */
public class PreconditionChecker {
    /**
     * Always null, even with a font weight adjustment.
     */
    public static android.graphics.Typeface adjustForConfiguration(android.content.res.Configuration configuration, android.graphics.Typeface typeface) {
        return null;
    }
}
