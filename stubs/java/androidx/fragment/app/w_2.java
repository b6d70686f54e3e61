package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Alias of androidx Fragment under the short names that the fragments call: each hook and getter
 * hands on to the real Fragment.
 */
public class w_2 extends Fragment {
    /** Set by the fragments' onDestroyView hooks; the real Fragment keeps its own "super called" flag. */
    public boolean l0;

    /** onCreateView without the saved state. */
    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onViewCreated without the saved state. */
    public void K(View view) {
    }

    /** onDestroyView, after the Fragment's own. */
    public void A() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        K(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
    }

    public final Context l() {
        return getContext();
    }

    public final Resources o() {
        return getResources();
    }

    public final FragmentActivity N() {
        return requireActivity();
    }

    public final Context O() {
        return requireContext();
    }

    public final FragmentActivity j() {
        return getActivity();
    }

    public final boolean r() {
        return isAdded();
    }

    public final FragmentManager k() {
        return getChildFragmentManager();
    }

    public final void T(Intent intent) {
        startActivity(intent);
    }
}
