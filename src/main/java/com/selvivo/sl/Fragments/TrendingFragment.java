/*
 * Builds a five-tab screen the same way as SadFragment. y inflates fragment_trending, checks the
 * app bar, tab layout and view pager, and stores the last two in a TabViewPagerBinding. K fills a
 * FragmentTabAdapter, attaches it and sets the icons. binding is the state shared between the two
 * steps, so K must follow a successful y, and A clears it to null.
 */
package com.selvivo.sl.Fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selvivo.sl.R;

import app.home.adapters.FragmentTabAdapter;

import app.feed.CoupleFragment;
import app.feed.FeelFragment;
import app.feed.LovesFragment;
import app.feed.NewsFragment;
import app.feed.RomanticFragment;

import java.util.Objects;

import databinding.TabViewPagerBinding;

import app.util.ViewUtils;

public class TrendingFragment extends w_2 {

    /**
     * Index i is the icon for the tab at position i, from 0 (NEW) through 4 (COUPLE), in the order
     * K adds the fragments.
     */
    public final int[] tabIcons = {
            R.drawable.tab_new,
            R.drawable.tab_love,
            R.drawable.tab_romantic,
            R.drawable.tab_feel,
            R.drawable.tab_couple
    };

    public TabViewPagerBinding binding;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_trending, container, false);

        // id reported when a required child view is missing
        int missingId = R.id.trendingAppCompact;
        // Each lookup runs only if the previous one succeeded. missingId is updated first, so the
        // throw names the first missing view.
        if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.trendingAppCompact) != null) {
            missingId = R.id.trendingTabLayout;
            TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(view, R.id.trendingTabLayout);
            if (tabLayout != null) {
                missingId = R.id.trendingViewPager;
                ViewPager viewPager = (ViewPager) ViewUtils.findChildViewById(view, R.id.trendingViewPager);
                if (viewPager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new TabViewPagerBinding(root, tabLayout, viewPager, 1);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void K(View view) {

        FragmentTabAdapter adapter = new FragmentTabAdapter(k());

        // The order of these five calls fixes tab positions 0 to 4, so reordering them means
        // reordering tabIcons too.
        adapter.addFragment(new NewsFragment(), "NEW");
        adapter.addFragment(new LovesFragment(), "LOVE");
        adapter.addFragment(new RomanticFragment(), "ROMANTIC");
        adapter.addFragment(new FeelFragment(), "FEEL");
        adapter.addFragment(new CoupleFragment(), "COUPLE");

        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // This runs after setupWithViewPager has created the tabs. requireNonNull throws if getTabAt
        // returns null for an index.
        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setIcon(tabIcons[0]);
        Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setIcon(tabIcons[1]);
        Objects.requireNonNull(binding.tabLayout.getTabAt(2)).setIcon(tabIcons[2]);
        Objects.requireNonNull(binding.tabLayout.getTabAt(3)).setIcon(tabIcons[3]);
        Objects.requireNonNull(binding.tabLayout.getTabAt(4)).setIcon(tabIcons[4]);

    }

    @Override
    public final void A() {
        // binding stays null from here until y sets it again, so K must not run in between.
        l0 = true;
        binding = null;
    }

}
