/*
 * Cancels the controller's running download from a dialog button: onClick casts the controller's
 * downloadTask to DownloadTask and calls cancel(true), interrupting the task.
 */
package app.download;

import android.content.DialogInterface;

import app.controller.DownloadController;

/**
 * A class which represents action listener for canceling downloads
 */
public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final int which;

    public final DownloadController downloader;

    public CancelDownloadListener(DownloadController downloader, int which) {
        this.which = which;

        this.downloader = downloader;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // Every value of which falls through to the same cancel branch, so which does not change
        // the behaviour.
        switch (which) {
            default:
            case 0:
                ((DownloadTask) downloader.downloadTask).cancel(true);

                break;
        }
    }
}
