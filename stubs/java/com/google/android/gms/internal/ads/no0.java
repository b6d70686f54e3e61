package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy com/google/android/gms/internal/ads/oo0: the ads request configuration builder. */
public class no0 {
    public adsclient.AdRequestInfo a;
    public adsclient.AdSizeInfo b;
    public String c;
    public adsclient.VideoOptionsInfo d;
    public boolean e;
    public java.util.ArrayList f;
    public java.util.ArrayList g;
    public uf h;
    public adsclient.RequestConfigInfo i;
    public adoptions.AdManagerViewOptions j;
    public adoptions.PublisherViewOptions k;
    public adsclient.AdLoaderInfo l;
    public int m;
    public xi n;
    public Object o;
    public boolean p;
    public mi0 q;
    public boolean r;
    public adsclient.CallbackInfo s;
}
