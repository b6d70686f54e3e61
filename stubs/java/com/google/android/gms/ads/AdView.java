package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in of the ads SDK (see MobileAds): a banner view that stays empty, as no ad ever loads. */
public final class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Empty here; the real view fetches ads.
     */
    public void loadAd(AdRequest request) {
    }
}
