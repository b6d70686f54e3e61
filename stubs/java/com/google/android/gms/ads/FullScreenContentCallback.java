package com.google.android.gms.ads;

/** Stand-in of the ads SDK (see MobileAds): told when a full-screen ad shows or closes. */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
