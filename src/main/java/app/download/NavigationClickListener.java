/*
 * Click handler that opens one of three screens from the options popup, then dismisses the popup's
 * dialog if there is one.
 */
package app.download;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.selvivo.sl.DownloadActivity;
import com.selvivo.sl.MoreSettingActivity;
import com.selvivo.sl.VideoHistory;

public class NavigationClickListener implements View.OnClickListener {

    public final int target;
    public final OptionsPopupFragment home;

    public final Dialog optionDialog;

    public NavigationClickListener(OptionsPopupFragment home, Dialog optionDialog, int target) {
        this.target = target;
        this.home = home;
        this.optionDialog = optionDialog;
    }

    @Override
    public void onClick(View v) {
        // Targets come in pairs because the popup wires both a header icon and a menu row to each
        // screen: 0 and 2 open downloads, 1 and 3 open history, and 4 or any other value opens
        // settings.
        if (target == 0 || target == 2) {
            // requireActivity throws IllegalStateException once the fragment is detached, so this
            // only works while the popup is attached.
            home.startActivity(new Intent(home.requireActivity(), DownloadActivity.class));
            if (optionDialog != null) {
                optionDialog.dismiss();
            }
        } else if (target == 1 || target == 3) {
            home.startActivity(new Intent(home.requireActivity(), VideoHistory.class));
            if (optionDialog != null) {
                optionDialog.dismiss();
            }
        } else {
            home.startActivity(new Intent(home.requireActivity(), MoreSettingActivity.class));
            if (optionDialog != null) {
                optionDialog.dismiss();
            }
        }
    }

}
