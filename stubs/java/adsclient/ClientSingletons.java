/*
 * Each flag read returns an empty string.
 */
package adsclient;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the ads client singletons and their flag reader. */
public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();
    public final ClientSingletons flags = this;

    public Object a(Object flag) {
        return "";
    }
}
