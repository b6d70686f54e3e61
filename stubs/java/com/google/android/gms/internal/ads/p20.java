package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/ll1: the media TrackGroup. */
public class p20 {
    public j5_2[] c = new j5_2[0];
}
