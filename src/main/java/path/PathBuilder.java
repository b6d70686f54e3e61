package path;

/**
 * Path joins that the shrunk build moved out of their callers.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    /** Appends a and b to builder and returns the text. */
    public static String build(StringBuilder builder, Object a, Object b) {
        return builder.append(a).append(b).toString();
    }
}
