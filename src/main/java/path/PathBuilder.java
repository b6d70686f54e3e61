/*
 * Joins two values onto a caller's StringBuilder and returns the text.
 */
package path;

/**
 * Path joins for the video player's saved files.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    /** Appends a and b to builder and returns the text. */
    public static String build(StringBuilder builder, Object a, Object b) {
        // The caller's builder keeps the appended text after the call.
        return builder.append(a).append(b).toString();
    }
}
