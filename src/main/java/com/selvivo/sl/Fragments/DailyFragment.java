/*
 * Builds a six-tab screen entirely inside y. It inflates fragment_daily, checks that the app bar,
 * tab layout and view pager exist, wraps them in a TabViewPagerBinding, and fills a
 * FragmentTabAdapter with six fragments. The adapter is attached to the pager, the tab layout is
 * set up from the pager, and then each tab gets its icon from tabIcons by position. A missing view
 * makes y throw.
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

import app.deities.GaneshaFragment;
import app.deities.HanumanFragment;
import app.deities.KrishnaFragment;
import app.deities.MahadevFragment;
import app.deities.RadhaKrishnaFragment;
import app.deities.SaiBabaFragment;

import java.util.Objects;

import databinding.TabViewPagerBinding;

import app.util.ViewUtils;

public class DailyFragment extends w_2{
    /**
     * Index-matched to the order in which the adapter adds fragments. Indices 2 and 4 both use
     * tab_krishna, so the KRISHNA and RADHA KRISHNA tabs show the same icon.
     */
    public final int[] tabIcons = {
            R.drawable.tab_mahadev,
            R.drawable.tab_hanuman,
            R.drawable.tab_krishna,
            R.drawable.tab_ganesha,
            R.drawable.tab_krishna,
            R.drawable.tab_sai
    };

    public TabViewPagerBinding binding;

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_daily, container, false);

        // id reported when a required child view is missing
        int missingId = R.id.dailyAppCompact;
        // The app bar is only checked for presence and not stored. missingId always names the
        // first view that is absent.
        if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.dailyAppCompact) != null) {
            missingId = R.id.dailyTabLayout;
            TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(view, R.id.dailyTabLayout);
            if (tabLayout != null) {
                missingId = R.id.dailyViewPager;
                ViewPager viewPager = (ViewPager) ViewUtils.findChildViewById(view, R.id.dailyViewPager);
                if (viewPager != null) {
                    binding = new TabViewPagerBinding((ConstraintLayout) view, tabLayout, viewPager, 0);

                    // The order of the addFragment calls fixes the tab positions: MAHADEV is 0 and
                    // SAI BABA is 5.
                    FragmentTabAdapter adapter = new FragmentTabAdapter(k());

                    adapter.addFragment(new MahadevFragment(), "MAHADEV");
                    adapter.addFragment(new HanumanFragment(), "HANUMAN");
                    adapter.addFragment(new KrishnaFragment(), "KRISHNA");
                    adapter.addFragment(new GaneshaFragment(), "GANESHA");
                    adapter.addFragment(new RadhaKrishnaFragment(), "RADHA KRISHNA");
                    adapter.addFragment(new SaiBabaFragment(), "SAI BABA");

                    binding.viewPager.setAdapter(adapter);
                    // This must run after setAdapter, because setupWithViewPager builds the tabs
                    // from the pager's adapter. Without it, getTabAt below would find no tabs.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);

                    // requireNonNull throws NullPointerException if getTabAt returns null for an index.
                    // The indices 0 to 5 must match the six fragments added.
                    Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setIcon(tabIcons[0]);
                    Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setIcon(tabIcons[1]);
                    Objects.requireNonNull(binding.tabLayout.getTabAt(2)).setIcon(tabIcons[2]);
                    Objects.requireNonNull(binding.tabLayout.getTabAt(3)).setIcon(tabIcons[3]);
                    Objects.requireNonNull(binding.tabLayout.getTabAt(4)).setIcon(tabIcons[4]);
                    Objects.requireNonNull(binding.tabLayout.getTabAt(5)).setIcon(tabIcons[5]);

                    return binding.root;
                }
            }
        }
        // Thrown instead of returning, so y never returns null. The message carries the resource
        // name for missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
