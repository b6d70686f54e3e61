package text;

/** Stand-in for a library internal used by the library copy app/textappearance: CollapsingTextHelper. */
public interface TypefaceTarget {
    boolean updateTypeface(android.graphics.Typeface typeface);

    void refresh(boolean force);
}
