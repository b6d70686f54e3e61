package app.home.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.r0_2;
import androidx.fragment.app.w_2;
import androidx.fragment.app.x0;

import java.util.ArrayList;

import pager.PagerAdapterBase;

/**
 * Pager adapter over fragments added with addFragment. fragments and fragmentTitles are parallel
 * lists: index i of one belongs to index i of the other.
 */
public final class FragmentTabAdapter extends PagerAdapterBase {
    public final r0_2 fragmentManager;
    public androidx.fragment.app.a_2 currentTransaction = null;
    public w_2 currentFragment = null;
    public final ArrayList fragments;
    public final ArrayList fragmentTitles;
    public boolean enabled;

    public FragmentTabAdapter(r0_2 fm) {
        this.fragmentManager = fm;
        this.fragments = new ArrayList();
        this.fragmentTitles = new ArrayList();
    }

    /**
     * Add fragments in tab order. getCount follows the size of the fragment list.
     */
    public final void addFragment(w_2 fragment, String title) {
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    @Override
    public final void destroyFragment(w_2 fragment) {
        // One pending transaction is reused across calls and created only on first use.
        if (currentTransaction == null) {
            r0_2 manager = this.fragmentManager;
            manager.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(manager);
        }
        androidx.fragment.app.a_2 transaction = currentTransaction;
        transaction.getClass();
        r0_2 attachedManager = fragment.a0;
        // A fragment with no manager, or with the same manager as the transaction's q, may be
        // detached. Any other fragment makes this throw IllegalStateException.
        if (attachedManager == null || attachedManager == transaction.q) {
            // Queue a detach of the fragment
            transaction.b(new x0(6, fragment));
            // Forgets currentFragment when the detached fragment is the current one.
            if (fragment.equals(this.currentFragment)) {
                this.currentFragment = null;
                return;
            }
            return;
        }
        throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID. A ViewPager without an id is rejected before any update starts.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
