package runtime;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: ResourcesCompat.FontCallback. */
public interface FontTarget {
    void applyTypeface(android.graphics.Typeface typeface);
}
