package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/ll1: the track selection format comparator. */
public class kl1 {
    /**
     * Ranks every pair equal.
     */
    public static final java.util.Comparator H = (first, second) -> 0;
}
