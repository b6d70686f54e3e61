/*
 * Opens the ShortPlayer activity from the trends screen, reaching the fragment through the owner
 * object.
 */
package banner;

import android.content.Intent;
import android.view.View;

import com.selvivo.sl.ShortPlayer;

import app.home.SectionCallback;
import app.home.TrendsFragment;

/**
 * Click on the home shorts poster (kind 3, home_funny): owner is its SectionCallback, and the tap
 * opens the short-video player.
 */
public final class BannerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public BannerClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // owner must be a SectionCallback, or the cast throws ClassCastException. requireContext
        // throws IllegalStateException if the fragment is not attached when the tap arrives.
        TrendsFragment fragment = ((SectionCallback) owner).fragment;
        fragment.startActivity(new Intent(fragment.requireContext(), ShortPlayer.class));
    }
}
