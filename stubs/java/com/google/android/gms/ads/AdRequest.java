package com.google.android.gms.ads;

/** Stand-in of the ads SDK (see MobileAds): a request carries nothing. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
