package com.selvivo.sl;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import databinding.PrivacyPolicyBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.ViewUtils;

public class PrivacyPolicy extends AppCompatActivity {
    public PrivacyPolicyBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_privacy_policy, null, false);
        // The layout's only required view; without it nothing can be shown, so the lookup fails at
        // once instead of continuing.
        WebView policyPage = (WebView) ViewUtils.findChildViewById(view, R.id.policyPage);
        if (policyPage == null) {
            String resourceName = view.getResources().getResourceName(R.id.policyPage);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new PrivacyPolicyBinding((ConstraintLayout) view, policyPage, 26);
        setContentView((ConstraintLayout) binding.root);

        // Errors from loadUrl are caught and reported rather than rethrown, so a failed load does
        // not close the activity.
        try {
            ((WebView) binding.webView).loadUrl("file:///android_res/raw/privacypolicy.html");
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Failed to load privacy policy page, android: " + Build.VERSION.SDK_INT);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up is treated as back, and true is returned for every menu item.
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return true;
    }
}
