/*
 * The source argument is ignored.
 */
package adconfig;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the ads request options. */
public class RequestOptions {
    public RequestOptions(Object source) {
    }
}
