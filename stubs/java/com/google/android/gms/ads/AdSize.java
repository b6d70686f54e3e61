package com.google.android.gms.ads;

/** Stand-in of the ads SDK (see MobileAds): the size of a banner. */
public final class AdSize {
    /**
     * Carries no dimensions.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
