/*
 * Inflates activity_main and collects its three required views. If any one is missing, it fails at
 * once with that view's resource name.
 */
package com.selvivo.sl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvivo.sl.R;

import app.util.ViewUtils;

/**
 * View binding of activity_main: the banner-ad frame, the frame that holds the tab fragments and
 * the bottom navigation.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final FrameLayout adFrame;
    public final FrameLayout fragmentFrame;
    public final BottomNavigationView navView;

    public ActivityMainBinding(ConstraintLayout root, FrameLayout adFrame, FrameLayout fragmentFrame, BottomNavigationView navView) {
        this.root = root;
        this.adFrame = adFrame;
        this.fragmentFrame = fragmentFrame;
        this.navView = navView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // No parent is given, so nothing is attached yet; the caller must place getRoot() on
        // screen itself.
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the id being looked up, so a failed lookup names that view. Example: if
        // adFrame is found and fragmentFrame is missing, id is R.id.fragmentFrame when the
        // exception is thrown.
        int id = R.id.adFrame;
        FrameLayout adFrame = (FrameLayout) ViewUtils.findChildViewById(view, id);
        if (adFrame != null) {
            id = R.id.fragmentFrame;
            FrameLayout fragmentFrame = (FrameLayout) ViewUtils.findChildViewById(view, id);
            if (fragmentFrame != null) {
                id = R.id.navView;
                BottomNavigationView navView = (BottomNavigationView) ViewUtils.findChildViewById(view, id);
                if (navView != null) {
                    // The inflated root must itself be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new ActivityMainBinding((ConstraintLayout) view, adFrame, fragmentFrame, navView);
                }
            }
        }
        // The nested checks stop at the first missing view, and later ids are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public View getRoot() {
        return root;
    }
}
