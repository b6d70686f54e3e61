/*
 * Click handler for the options popup: it either shares a link as text or opens it with a view
 * intent, then dismisses the popup's dialog if there is one.
 */
package app.download;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final OptionsPopupFragment home;
    public final String twitter;

    public final Dialog optionDialog;

    public ActionClickListener(OptionsPopupFragment home, String twitter, Dialog optionDialog, int action) {
        this.action = action;
        this.home = home;
        this.twitter = twitter;
        this.optionDialog = optionDialog;
    }

    @Override
    public void onClick(View v) {
        // Actions 1 and 2 share; 0, 3 and any other value open the link, so in
        // OptionsPopupFragment both the update row (0) and the rating row (3) view the store page.
        if (action == 1 || action == 2) {
            // Share the store link as plain text
            home.startActivity(new Intent().setAction(Intent.ACTION_SEND).setType("text/plain").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Intent.EXTRA_TEXT, "Download App: " + twitter));
        } else {
            home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(twitter)));
        }
        // Dismissal comes after the launch on both paths, and a null dialog is skipped.
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
    }

}
