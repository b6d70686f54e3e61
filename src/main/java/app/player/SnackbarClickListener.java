/*
 * Click handler for which kinds 0 and 1 both show a snackbar at the clicked view, asking the user
 * to pick the folder for downloaded videos. Other kinds only read OptionsPopupFragment.NO_FLAG and
 * do nothing else.
 */
package app.player;

import android.view.View;

import app.download.OptionsPopupFragment;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarClickListener implements View.OnClickListener {
    public final int kind;

    public SnackbarClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Snackbar snackbar = Snackbar.make(view, "Select Folder Where you want to save New Downloaded Videos", Snackbar.LENGTH_INDEFINITE);
                // setDuration replaces LENGTH_INDEFINITE, so the snackbar hides itself after 5000
                // ms.
                snackbar.setDuration(5000);
                snackbar.show();
                return;
            }

            case 1: {
                Snackbar snackbar = Snackbar.make(view, "Select Folder Where you want to save New Downloaded Videos", Snackbar.LENGTH_INDEFINITE);
                snackbar.setDuration(5000);
                snackbar.show();
                return;
            }
            default: {
                int noFlag = OptionsPopupFragment.NO_FLAG;
                return;
            }
        }
    }
}
