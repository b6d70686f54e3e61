/*
 * Removes a downloaded video once the user confirms. The database record is deleted by title, the
 * entry leaves the adapter's list and the adapter is told to refresh. The file itself is deleted
 * only when it still exists.
 */
package app.home.adapters;

import android.content.DialogInterface;

import com.selvivo.sl.Models.DownloadModel;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final File file;
    public final DownloadedVideoAdapter owner;
    public final int position;

    public DeleteConfirmListener(DownloadedVideoAdapter adapter, File file, int position) {
        this.owner = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.owner.getClass();
        if (this.file.exists()) {
            // The title is read before the list removal, since removing first would shift the
            // index onto a different entry.
            this.owner.dbHelper.deleteDownload(((DownloadModel) this.owner.items.get(this.position)).getTitle());
            this.owner.items.remove(this.position);
            this.owner.notifyItemRemoved(this.position);
            // Rows after the removed one are rebound so their listeners get new positions. For
            // example, removing position 1 from five items leaves four and rebinds from index 1.
            this.owner.notifyItemRangeChanged(this.position, this.owner.items.size());
            this.file.delete();
        } else {
            this.owner.dbHelper.deleteDownload(((DownloadModel) this.owner.items.get(this.position)).getTitle());
            this.owner.items.remove(this.position);
            this.owner.notifyItemRemoved(this.position);
            this.owner.notifyItemRangeChanged(this.position, this.owner.items.size());
        }
    }
}
