/*
 * Handles a tap on a stored video's delete button by showing a confirmation dialog. Delete passes
 * the same adapter, file and position on to DeleteConfirmListener. Cancel uses DismissListener to
 * close the dialog.
 */
package app.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import com.selvivo.sl.R;

import java.io.File;

public final class DeleteClickListener implements View.OnClickListener {
    public final File file;
    public final DownloadedVideoAdapter owner;
    /**
     * Adapter position captured at bind time, used later to find the row to remove.
     */
    public final int position;

    public DeleteClickListener(DownloadedVideoAdapter adapter, File file, int position) {
        this.owner = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {


        DownloadedVideoAdapter adapter = this.owner;
        // The dialog layout is inflated without a parent, since a dialog view has none yet.
        View inflate = ((LayoutInflater) adapter.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.delete_video_dialog, (ViewGroup) null);
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity, R.style.DeleteDialogTheme);
        builder.setView(inflate);


        builder.setMessage("Do you want to delete this video?");
        builder.setPositiveButton("DELETE", new DeleteConfirmListener(adapter, file, position));
        builder.setNegativeButton("CANCEL", new DismissListener(0));
        builder.show();
    }
}
