package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the native ad options parcel. */
public class uf {
    public adsclient.VideoOptionsInfo M;

    public uf(adoptions.NativeOptions options) {
    }
}
