package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/ll: the ads banner callback interface. */
public interface ml {
    void p(adsclient.ErrorInfo error);
}
