package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/o00: the media LiveConfiguration. */
public class jg {
}
