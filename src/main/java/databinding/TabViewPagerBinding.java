/*
 * Holds a tab strip over a ViewPager in a ConstraintLayout root, so the four tab screens share one
 * holder type.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding shared by the tab screens (fragment_home, fragment_daily, fragment_sad,
 * fragment_trending): a tab strip over a pager.
 */
public final class TabViewPagerBinding {
    public final ConstraintLayout root;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final int kind;

    /**
     * Callers pass the views in this order: root, tabs, pager. The int is stored as given.
     */
    public TabViewPagerBinding(ConstraintLayout root, TabLayout tabLayout, ViewPager viewPager, int kind) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.kind = kind;
    }
}
