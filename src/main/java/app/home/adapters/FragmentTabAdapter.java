/*
 * Supplies tab pages and their titles to a ViewPager from two parallel lists. addFragment appends
 * to both at once, so a page and its title share the same index. getItem and getPageTitle then
 * read them by position.
 */
package app.home.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;


public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    public final ArrayList fragments;
    public final ArrayList fragmentTitles;
    public boolean enabled;

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = new ArrayList();
        this.fragmentTitles = new ArrayList();
    }

    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    @Override
    public final Fragment getItem(int position) {
        // Positions run from 0 to getCount() minus 1; any other value throws
        // IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return (CharSequence) fragmentTitles.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID; the pager container needs an id because fragment tags are built from
        // it.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
