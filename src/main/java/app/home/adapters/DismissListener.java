/*
 * Closes the dialog whose button was pressed; DeleteClickListener uses it with code 0 for its
 * Cancel button.
 */
package app.home.adapters;

import android.content.DialogInterface;

/**
 * Dialog button handler. Every code, including unknown ones, ends by dismissing the dialog.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    /**
     * Only chooses a switch case; the pressed button's index (the i argument) is never read.
     */
    public final int code;

    public DismissListener(int i) {
        this.code = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // Each case runs the same dismiss call, so adding a code changes nothing unless its case
        // is given other work.
        switch (code) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                break;
            case 4:
                dialogInterface.dismiss();
                break;

            default:
                dialogInterface.dismiss();
                break;

        }


    }
}
