package holder;

/** Stand-in for a library internal used by the library copy app/textappearance: a CollapsingTextHelper holder. */
public class FontHolder {
    public Object target;
}
