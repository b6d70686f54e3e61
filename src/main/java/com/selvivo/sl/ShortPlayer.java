/*
 * Runs a full-screen pager of short videos inside a pull-to-refresh root. onCreate binds the
 * ViewPager2, hides the action bar and creates the Retrofit API, then requests "funnyvideo" items,
 * passing the response to a RetrofitCallback in mode 2 that receives this activity. Page changes
 * go to a ShortPageCallback and pull-to-refresh to a HistoryRefreshListener, both in mode 2.
 * playerAdapter is not assigned here. onStop and onDestroy release its players only when it has
 * been set, and onDestroy also clears its fragment and video collections.
 */
package com.selvivo.sl;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.shortvideo.ShortPageCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.player.HistoryRefreshListener;
import app.player.RetrofitCallback;
import app.home.adapters.ShortsPagerAdapter;
import app.shortvideo.ShortVideoFragment;
import androidx.appcompat.app.AppCompatActivity;

import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.db.RetrofitInstance;

import databinding.ShortPlayerBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.ViewUtils;

public class ShortPlayer extends AppCompatActivity {
    public ShortPlayerBinding binding;
    public final ArrayList items = new ArrayList<>();
    /**
     * Null until assigned outside this class; every use below checks for null first.
     */
    public ShortsPagerAdapter playerAdapter;
    public APIInterfaces apiService;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_short_player, null, false);
        ViewPager2 pager = (ViewPager2) ViewUtils.findChildViewById(view, R.id.short_player_pager);
        if (pager == null) {
            String resourceName = view.getResources().getResourceName(R.id.short_player_pager);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The inflated root is itself the SwipeRefreshLayout, so it is passed both as the binding
        // root and as its refresh view.
        SwipeRefreshLayout rootLayout = (SwipeRefreshLayout) view;
        binding = new ShortPlayerBinding(rootLayout, pager, rootLayout, 18, 0);
        setContentView((SwipeRefreshLayout) binding.root);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        // Throws if the theme provides no support action bar, since the player expects one to
        // hide.
        Objects.requireNonNull(getSupportActionBar()).hide();
        apiService = RetrofitInstance.getRetrofit().create(APIInterfaces.class);
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
        // enqueue returns at once, so the spinner switched on above is switched off again
        // immediately, before any response arrives.
        loadVideos();
        ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
        ViewPager2 viewPager = (ViewPager2) binding.pager;
        // Register the page change callback on the pager
        viewPager.registerOnPageChangeCallback(new ShortPageCallback(2, this));

        ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new HistoryRefreshListener(2, this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (null != playerAdapter)
            try {
                // Any exception while releasing is swallowed so onStop always finishes.
                playerAdapter.releasePlayers();
            } catch (Exception ignored) { }
    }

    public final void loadVideos() {
        // Asks for "funnyvideo" with arguments "0", "500" and "3" sent as strings;
        // RetrofitCallback in mode 2 handles the result for this activity.
        apiService.getNewData(RetrofitInstance.baseUrl, "funnyvideo", String.valueOf(0), String.valueOf(500), String.valueOf(3)).enqueue(new RetrofitCallback(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (null != playerAdapter)
            try {
                // Walks the fragment references by index with valueAt and releases each live
                // fragment's player, skipping null entries.
                for (int i = 0; i < playerAdapter.fragmentRefs.size(); i++) {
                    ShortVideoFragment fragment = (ShortVideoFragment) playerAdapter.fragmentRefs.valueAt(i);
                    if (fragment != null) {
                        fragment.releasePlayer();
                    }
                }
                // Both collections are emptied after release, so the adapter keeps no fragments or
                // videos once the activity is destroyed.
                playerAdapter.fragmentRefs.clear();
                playerAdapter.videos.clear();
            } catch (Exception ignored) { }
    }
}
