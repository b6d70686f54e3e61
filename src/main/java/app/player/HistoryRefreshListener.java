/*
 * One class serves three unrelated callbacks, and each casts host to the type its role needs.
 * Navigation and the update check expect MainActivity, while refresh expects ShortPlayer for kind
 * 2 and VideoHistory otherwise. No role checks kind before casting, so the right instance must be
 * registered only for its own callback.
 */
package app.player;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.selvivo.sl.Fragments.CategoryFragment;
import com.selvivo.sl.Fragments.DailyFragment;
import com.selvivo.sl.Fragments.HomeFragment;
import com.selvivo.sl.Fragments.SadFragment;
import com.selvivo.sl.Fragments.TrendingFragment;
import com.selvivo.sl.MainActivity;
import com.selvivo.sl.R;
import com.selvivo.sl.ShortPlayer;
import com.selvivo.sl.VideoHistory;

import app.home.adapters.DismissListener;

/**
 * Kind 1 is MainActivity's bottom navigation (each tab replaces the fragment in
 * binding.fragmentFrame), kind 2 the pull-to-refresh of ShortPlayer and kind 3 that of
 * VideoHistory. RetrofitCallback also makes one for MainActivity with the server's version code in
 * place of the kind, for the store's update info; each role is reached only through its own
 * interface.
 */
public final class HistoryRefreshListener implements NavigationBarView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener,
        OnSuccessListener<AppUpdateInfo> {
    /**
     * A tab kind for navigation and refresh, but the server's version code for onSuccess. For
     * example, with 42 any store update whose code is 42 or more counts.
     */
    public final int kind;
    public final Object host;

    public HistoryRefreshListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainActivity activity = (MainActivity) host;
        int id = item.getItemId();
        Fragment fragment;
        // Any id not listed, the home tab included, falls through to HomeFragment.
        if (id == R.id.trendingFragment) {
            fragment = new TrendingFragment();
        } else if (id == R.id.dailyFragment) {
            fragment = new DailyFragment();
        } else if (id == R.id.sadFragment) {
            fragment = new SadFragment();
        } else if (id == R.id.categoryFragment) {
            fragment = new CategoryFragment();
        } else {
            fragment = new HomeFragment();
        }
        // Each tap builds a new fragment and replace drops the current one, so a tab's state is
        // not kept. No back-stack entry is added, so the back key does not return to the previous
        // tab.
        activity.getSupportFragmentManager().beginTransaction().replace(activity.binding.fragmentFrame.getId(), fragment).commit();
        // Returning true lets the bar show the tapped item as selected.
        return true;
    }

    @Override
    public final void onRefresh() {
        // Every kind but 2 reaches the default branch, so the host must be VideoHistory there.
        switch (kind) {
            case 2: {
                ShortPlayer player = (ShortPlayer) host;
                // Only queues the request, as in ShortPlayer.onCreate; the spinner stops here.
                player.loadVideos();
                ((SwipeRefreshLayout) player.binding.swipeRefresh).setRefreshing(false);
                return;
            }
            default: {
                // loadHistory stops the spinner itself.
                ((VideoHistory) host).loadHistory();
                return;
            }
        }
    }

    /**
     * The store's update info: an update whose version code is at least the server's (kind) is
     * saved as AVAILABLE, for the options popup's update row, and offered in a dialog.
     */
    @Override
    public final void onSuccess(AppUpdateInfo info) {
        MainActivity main = (MainActivity) host;
        boolean available = info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.availableVersionCode() >= kind;
        // Written even when false, so a true saved by an earlier check is cleared once no update
        // qualifies.
        main.updatePrefs.edit().putBoolean("AVAILABLE", available).apply();
        if (available) {
            // The store address is built from this app's package name.
            String appLink = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
            new AlertDialog.Builder(main, R.style.AppUpdateAlertDialog)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_message)
                    .setPositiveButton("UPDATE", new LinkClickListener(main, 0, appLink))
                    .setNegativeButton("NOT NOW", new DismissListener(1))
                    .show();
        }
    }
}
