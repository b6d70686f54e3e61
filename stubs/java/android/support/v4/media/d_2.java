package android.support.v4.media;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/o00: the media MediaItem.Builder. */
public class d_2 {
    public String a;
    public android.net.Uri f;

    public d_2(int kind) {
    }

    public com.google.android.gms.internal.ads.gl b() {
        return new com.google.android.gms.internal.ads.gl();
    }
}
