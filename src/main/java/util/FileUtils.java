package util;

/**
 * String joins that the shrunk build moved out of their callers.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** a + b + c; a null part reads "null", as in string concatenation. */
    public static String concat(Object a, Object b, Object c) {
        return "" + a + b + c;
    }
}
