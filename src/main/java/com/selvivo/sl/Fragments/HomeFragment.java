/*
 * Builds a two-tab screen in y from fragment_home. After finding the app bar, tab layout and view
 * pager, it binds them, adds two fragments to a FragmentTabAdapter, links the tabs to the pager
 * and sets each tab's icon by position. A missing view makes y throw with that view's resource
 * name.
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

import app.home.LatestFragment;
import app.home.TrendsFragment;

import java.util.Objects;

import databinding.TabViewPagerBinding;

import app.util.ViewUtils;

public class HomeFragment extends w_2{

    /**
     * Position 0 (tab_home) goes on the tab labelled HOME, which shows a TrendsFragment. Position
     * 1 (tab_trend) goes on TRENDING, which shows a LatestFragment.
     */
    public final int[] tabIcons = {
            R.drawable.tab_home,
            R.drawable.tab_trend
    };

    public TabViewPagerBinding binding;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // id reported when a required child view is missing
        int missingId = R.id.homeAppCompact;
        // missingId is moved ahead of each lookup, so the throw below reports the first view that
        // was absent. The app bar is checked but not kept.
        if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.homeAppCompact) != null) {
            missingId = R.id.homeTabLayout;
            TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(view, R.id.homeTabLayout);
            if (tabLayout != null) {
                missingId = R.id.homeViewPager;
                ViewPager viewPager = (ViewPager) ViewUtils.findChildViewById(view, R.id.homeViewPager);
                if (viewPager != null) {
                    binding = new TabViewPagerBinding((ConstraintLayout) view, tabLayout, viewPager, 0);

                    FragmentTabAdapter adapter = new FragmentTabAdapter(k());

                    // The two addFragment calls fix tab positions 0 and 1, which tabIcons and the
                    // getTabAt calls follow.
                    adapter.addFragment(new TrendsFragment(), "HOME");
                    adapter.addFragment(new LatestFragment(), "TRENDING");

                    binding.viewPager.setAdapter(adapter);
                    // Placed after setAdapter so the tabs exist before getTabAt reads them.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    // requireNonNull throws if getTabAt returns null for the given index.
                    Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setIcon(tabIcons[0]);
                    Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setIcon(tabIcons[1]);

                    return binding.root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

}
