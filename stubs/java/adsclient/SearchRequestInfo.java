package adsclient;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the search ad request parcel. */
public class SearchRequestInfo {
}
