package styleable;

/** Stand-in for a library internal used by the library copy app/textappearance: the material text appearance styleables. */
public class StyleableAttrs {
    public static final int[] TEXT_APPEARANCE = com.google.android.material.R.styleable.TextAppearance;
    public static final int[] LETTER_SPACING = com.google.android.material.R.styleable.MaterialTextAppearance;
}
