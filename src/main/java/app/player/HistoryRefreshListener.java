package app.player;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationBarView;
import com.selvivo.sl.Fragments.CategoryFragment;
import com.selvivo.sl.Fragments.DailyFragment;
import com.selvivo.sl.Fragments.HomeFragment;
import com.selvivo.sl.Fragments.SadFragment;
import com.selvivo.sl.Fragments.TrendingFragment;
import com.selvivo.sl.MainActivity;
import com.selvivo.sl.R;
import com.selvivo.sl.ShortPlayer;
import com.selvivo.sl.VideoHistory;

/**
 * Kind 1 is MainActivity's bottom navigation (each tab replaces the fragment in binding.L), kind 2
 * the pull-to-refresh of ShortPlayer and kind 3 that of VideoHistory. RetrofitCallback also makes
 * one with the server's version code for the store's update result, which never arrives here.
 */
public final class HistoryRefreshListener implements NavigationBarView.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener {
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
        activity.getSupportFragmentManager().beginTransaction().replace(activity.binding.L.getId(), fragment).commit();
        return true;
    }

    @Override
    public final void onRefresh() {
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
}
