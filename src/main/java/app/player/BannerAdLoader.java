/*
 * Each run creates a fresh banner AdView, puts it into the container in place of any earlier one
 * and starts loading an ad.
 */
package app.player;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.selvivo.sl.MainActivity;


/**
 * Posted by RetrofitCallback (kind 24) once ads are on: loads a banner ad into MainActivity's
 * banner container (binding.adFrame).
 */
public final class BannerAdLoader implements Runnable {
    /**
     * Handed as is to setAdUnitId for every banner this class creates.
     */
    public static final String BANNER_UNIT = "banner";

    public final int kind;
    public final RetrofitCallback callback;

    public BannerAdLoader(int kind, RetrofitCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The host must be MainActivity, which also serves as the context of the new AdView.
        MainActivity main = (MainActivity) callback.host;
        FrameLayout container = main.binding.adFrame;
        AdView adView = new AdView(main);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_UNIT);
        // Clearing first means repeated runs leave exactly one banner in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
