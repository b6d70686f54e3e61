package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the should-delay-banner-rendering listener proxy. */
public class eh implements gh {
    public eh(android.os.IBinder binder) {
    }
}
