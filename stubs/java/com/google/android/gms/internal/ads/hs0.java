package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/o00: the media Util.areEqual. */
public class hs0 {
    public static boolean b(Object first, Object second) {
        return java.util.Objects.equals(first, second);
    }
}
