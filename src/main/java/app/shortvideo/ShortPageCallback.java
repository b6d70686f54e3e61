/*
 * Reacts to page swipes in the ShortPlayer pager. It records the current page in its
 * ShortsPagerAdapter and turns playback on only for that page's fragment.
 */
package app.shortvideo;

import androidx.viewpager2.widget.ViewPager2;

import app.home.adapters.ShortsPagerAdapter;

import com.selvivo.sl.ShortPlayer;

/**
 * The app's page-change callback of ShortPlayer (kind 2): only the page in view plays, also when
 * its fragment is made later.
 */
public final class ShortPageCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final ShortPlayer player;

    public ShortPageCallback(int kind, ShortPlayer player) {
        this.kind = kind;
        this.player = player;
    }

    @Override
    public final void onPageSelected(int position) {
        ShortsPagerAdapter adapter = player.playerAdapter;
        // Before the adapter is set there is nothing to update, so the swipe is ignored.
        if (adapter == null) {
            return;
        }
        // currentPage is stored before the loop so that a fragment created later can check itself
        // against it. Example: with 4 fragments and position 2, indexes 0, 1 and 3 get false and
        // index 2 gets true.
        adapter.currentPage = position;
        for (int i = 0; i < adapter.fragments.size(); i++) {
            adapter.setPlaybackActive(i, i == position);
        }
    }
}
