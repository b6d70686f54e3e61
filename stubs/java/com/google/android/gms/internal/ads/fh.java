package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the should-delay-banner-rendering listener stub. */
public class fh {
    public static int H;
}
