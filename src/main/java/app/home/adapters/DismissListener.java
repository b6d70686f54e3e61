package app.home.adapters;

import android.content.DialogInterface;

import com.selvivo.sl.MainActivity;
import com.selvivo.sl.VideoHistory;
import com.selvivo.sl.VideoPlayer;

/**
 * Dialog button handler. Every code, including unknown ones, ends by dismissing the dialog. The
 * static values read per branch do not change that.
 */
public final class DismissListener implements DialogInterface.OnClickListener {
    public final int code;

    public DismissListener(int i) {
        this.code = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (code) {
            case 0:
                dialogInterface.dismiss();
                break;
            case 1:
                int z = MainActivity.ZERO;
                dialogInterface.dismiss();
                break;
            case 2:
                dialogInterface.dismiss();
                break;
            case 3:
                dialogInterface.dismiss();
                break;
            case 4:
                int page = VideoHistory.DEFAULT_FLAG;
                dialogInterface.dismiss();
                break;

            default:
                int position = VideoPlayer.DEFAULT_FLAG;
                dialogInterface.dismiss();
                break;

        }


    }
}
