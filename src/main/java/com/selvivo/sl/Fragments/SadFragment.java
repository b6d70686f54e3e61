/*
 * Sets up a four-tab screen in two steps. y inflates fragment_sad, checks its three views and
 * stores the tab layout and pager in a TabViewPagerBinding. K later builds the fragment adapter,
 * links the tabs to the pager and assigns icons. K reads binding, so it depends on y having run
 * first, and A sets binding back to null along with setting l0.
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

import app.mood.AloneFragment;
import app.mood.EmotionalFragment;
import app.mood.VerySadFragment;

import java.util.Objects;

import databinding.TabViewPagerBinding;

import app.util.ViewUtils;

public class SadFragment extends w_2 {

    /**
     * Non-null only between a successful y and the next A. K dereferences it, so calling K while
     * it is null throws NullPointerException.
     */
    public TabViewPagerBinding binding;

    /**
     * Matched by position to the added fragments. Index 2, tab_breakup, goes on the BREAKUP tab,
     * which shows a VerySadFragment.
     */
    public final int[] tabIcons = {
            R.drawable.tab_sad,
            R.drawable.tab_alone,
            R.drawable.tab_breakup,
            R.drawable.tab_emotional
    };

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_sad, container, false);

        // id reported when a required child view is missing
        int missingId = R.id.sadAppCompact;
        if ((AppBarLayout) ViewUtils.findChildViewById(view, R.id.sadAppCompact) != null) {
            missingId = R.id.sadTabLayout;
            TabLayout tabLayout = (TabLayout) ViewUtils.findChildViewById(view, R.id.sadTabLayout);
            if (tabLayout != null) {
                missingId = R.id.sadViewPager;
                ViewPager viewPager = (ViewPager) ViewUtils.findChildViewById(view, R.id.sadViewPager);
                if (viewPager != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // Passes 1 as the last binding argument where DailyFragment and HomeFragment
                    // pass 0, and leaves the tab setup to K.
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

        // app.mood.SadFragment is a different class from this one. The qualified name avoids the clash
        // with the same simple name.
        adapter.addFragment(new app.mood.SadFragment(), "SAD");
        adapter.addFragment(new AloneFragment(), "ALONE");
        adapter.addFragment(new VerySadFragment(), "BREAKUP");
        adapter.addFragment(new EmotionalFragment(), "EMOTIONAL");

        binding.viewPager.setAdapter(adapter);
        // setAdapter must come first so that setupWithViewPager has pages to turn into tabs.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The getTabAt indices 0 to 3 must match the four fragments added above. requireNonNull throws on
        // a null result.
        Objects.requireNonNull(binding.tabLayout.getTabAt(0)).setIcon(tabIcons[0]);
        Objects.requireNonNull(binding.tabLayout.getTabAt(1)).setIcon(tabIcons[1]);
        Objects.requireNonNull(binding.tabLayout.getTabAt(2)).setIcon(tabIcons[2]);
        Objects.requireNonNull(binding.tabLayout.getTabAt(3)).setIcon(tabIcons[3]);

    }

    @Override
    public final void A() {
        // After this, binding stays null until y runs again.
        l0 = true;
        binding = null;
    }
}
