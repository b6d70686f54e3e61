/*
 * Joins three values into one string in the order given.
 */
package util;

/**
 * String joins for the video player's file names.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** a + b + c; a null part reads "null", as in string concatenation. */
    public static String concat(Object a, Object b, Object c) {
        // Starting with "" makes the + build a string, so a, b and c are never added as numbers.
        return "" + a + b + c;
    }
}
