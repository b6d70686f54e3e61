/*
 * Sends one link to another app when clicked: kind 0 passes it to whichever app views that link,
 * and any other kind puts it in a plain-text send intent shown behind the system chooser.
 */
package app.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Kind 0 opens the store link (rate the app), kind 1 shares it as text.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final Activity activity;
    public final String link;
    public final int kind;

    public ShareClickListener(Activity activity, String link, int kind) {
        this.activity = activity;
        this.link = link;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is tested, so every other kind, not just 1, shares. If no installed app handles
        // the view intent, startActivity throws ActivityNotFoundException.
        if (kind == 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            // The chooser, titled "Share via", lets the user pick the target app every time.
            activity.startActivity(Intent.createChooser(intent, "Share via"));
        }
    }
}
