package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the ads flag registry. */
public class wd {
    public static final Object A2 = new Object();
}
