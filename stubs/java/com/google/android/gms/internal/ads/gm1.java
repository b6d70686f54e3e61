package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/ll1: the media TrackSelection interface. */
public interface gm1 {
    int a();

    p20 b();

    j5_2 c(int index);

    int e();

    int w(int index);
}
