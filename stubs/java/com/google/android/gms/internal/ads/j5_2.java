package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/ll1: the media Format. */
public class j5_2 {
}
