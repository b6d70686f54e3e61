/*
 * Holds the views of the privacy page, a WebView inside a ConstraintLayout root, so callers reach
 * them as fields without looking them up.
 */
package databinding;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_privacy_policy (the privacy page).
 */
public final class PrivacyPolicyBinding {
    public final ConstraintLayout root;
    public final WebView webView;
    public final int kind;

    public PrivacyPolicyBinding(ConstraintLayout root, WebView webView, int kind) {
        this.root = root;
        this.webView = webView;
        this.kind = kind;
    }
}
