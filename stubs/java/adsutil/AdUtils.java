/*
 * normalize returns its input unchanged.
 */
package adsutil;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: an ads util. */
public class AdUtils {
    public static int normalize(int value) {
        return value;
    }
}
