/*
 * Holds two unrelated static helpers: a child-view search used by the hand-written bindings, and
 * interstitial state in which each successful load stores its ad in pendingAd for later display.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * View lookups for the hand-written view bindings, and the app's interstitial ad: the one loaded
 * ad waits in pendingAd until a download button shows it.
 */
public final class ViewUtils {
    public static final String INTERSTITIAL_UNIT = "interstitial";
    /**
     * Shared by every screen. It is null until the first load succeeds, and each later successful
     * load replaces it.
     */
    public static InterstitialAd pendingAd;

    private ViewUtils() {
    }

    /** The first view with the given id inside root's children, or null (a generated binding's lookup). */
    public static View findChildViewById(View root, int id) {
        // A view that is not a group has no children to search, so the result is null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById also matches the child itself, so a direct child with the id is found,
            // but the root is never matched. Children are searched in index order, and the first
            // hit wins.
            View child = group.getChildAt(i).findViewById(id);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Typed like the generated binding's lookup, so callers assign it without a cast. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildView(View root, int id) {
        // A wrong T is not caught here; it fails with ClassCastException where the caller assigns
        // the result.
        return (T) findChildViewById(root, id);
    }

    /** Starts the ads SDK. */
    public static void init(Context context) {
        MobileAds.initialize(context);
    }

    /** Requests an interstitial; once one has loaded it waits in pendingAd. */
    public static void loadAd(Context context) {
        // Loading is asynchronous, and only success is handled, so a failed load leaves the
        // earlier pendingAd in place. INTERSTITIAL_UNIT is passed as the ad unit id.
        InterstitialAd.load(context, INTERSTITIAL_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                pendingAd = ad;
            }
        });
    }

    public static void finishAd(Context context) {
        loadAd(context);
    }

    public static void showInterstitial(Context context) {
        loadAd(context);
    }
}
