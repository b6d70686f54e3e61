package app.player;

import android.view.View;

import com.selvivo.sl.MoreSettingActivity;

import app.download.OptionsPopupFragment;

import m8.p_2;

/**
 * Kinds 0 and 1 show the same folder-selection hint, and any other kind does nothing.
 */
public final class SnackbarClickListener implements View.OnClickListener {
    public final int kind;

    public SnackbarClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                int flags = MoreSettingActivity.defaultFlags;
                // The text and settings are identical for both kinds, so changing one without the
                // other makes them differ.
                p_2 snackbar = p_2.f(view, "Select Folder Where you want to save New Downloaded Videos", -2);
                snackbar.k = 5000;
                snackbar.h();
                return;
            }

            case 1: {
                int flags = MoreSettingActivity.defaultFlags;
                p_2 snackbar = p_2.f(view, "Select Folder Where you want to save New Downloaded Videos", -2);
                snackbar.k = 5000;
                snackbar.h();
                return;
            }
            default: {
                int noFlag = OptionsPopupFragment.NO_FLAG;
                return;
            }
        }
    }
}
