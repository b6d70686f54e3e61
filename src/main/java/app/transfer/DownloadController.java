package app.transfer;

import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of activity_privacy_policy (the privacy page), not a downloader.
 */
public final class DownloadController {
    public final Object root;
    public final Object webView;
    public final int kind;

    public DownloadController(ConstraintLayout root, WebView webView, int kind) {
        this.root = root;
        this.webView = webView;
        this.kind = kind;
    }
}
