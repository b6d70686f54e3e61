package com.google.android.gms.ads;

/** Stand-in of the ads SDK (see MobileAds). */
public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
