/*
 * Builds a progress dialog with a Cancel button and starts a DownloadTask for one video URL. Below
 * Android 10 the start waits for storage permission. For a saved file, the static helpers turn it
 * into a FileProvider content address with read access granted. They then pass it to a share
 * chooser, WhatsApp or an Instagram story intent, and show a toast when no app can take it. The
 * running task is kept in downloadTask, and the Cancel button's CancelDownloadListener is built
 * with this controller.
 */
package app.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import app.download.CancelDownloadListener;
import app.download.DownloadTask;
import app.download.StoragePermissionChecker;

import java.io.File;

/**
 * Downloads a video into its file with a progress dialog (DownloadTask), and hands a saved file
 * on. Action codes: 0 only a toast, 1 share, 2 status, 3 story.
 */
public final class DownloadController {
    public final int kind;
    /**
     * Set by each download call, so it refers to the most recent task only and is null until the
     * first download.
     */
    public AsyncTask downloadTask;

    public DownloadController(int kind) {
        this.kind = kind;
    }

    /**
     * Downloads url into file; the poster and title go into the downloads table. With hasSavedUri
     * the file is also copied into the folder the user picked (target).
     */
    public final void download(ProgressDialog progressDialog, FragmentActivity activity, String url, String poster, File file, String title, boolean hasSavedUri, int action, DocumentFile target) {
        progressDialog.setMessage("Downloading...");
        progressDialog.setIndeterminate(true);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // The dialog can't be dismissed with the back key or an outside tap, so the Cancel button
        // is the only way out while the task runs.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new CancelDownloadListener(this, 0));
        // The task is stored in the field before execute, so the cancel listener built above finds
        // it as soon as the dialog is shown.
        downloadTask = new DownloadTask(this, activity, activity, file, title, poster, progressDialog, hasSavedUri, action, target);
        // An AsyncTask instance can be executed only once, which is why every download builds a
        // new task; the URL is its single parameter.
        downloadTask.execute(new String[]{url});
    }

    /**
     * Below Android 10 the file goes to shared storage, so the download starts only once the
     * storage permission is granted; until then the checker asks for it.
     */
    public final void downloadLegacy(ProgressDialog progressDialog, FragmentActivity activity, String url, String poster, File file, String title, boolean hasSavedUri, int action, DocumentFile target) {
        // When the checker returns false nothing starts here, so the download has to be requested
        // again after the user grants access.
        if (new StoragePermissionChecker().requestStoragePermissions(activity)) {
            download(progressDialog, activity, url, poster, file, title, hasSavedUri, action, target);
        }
    }

    /** Code 1 offers the saved video to any app (share), code 2 to WhatsApp (status). */
    public static void openDownloadedFile(Activity activity, File file, int code) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri(activity, file));
        // The grant lets the receiving app open this content address without any storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every code other than 2, including 0 and 3, goes to the chooser branch.
        if (code == 2) {
            // With the package set, only WhatsApp can take the intent; if it is absent,
            // startActivity throws and start shows the toast.
            intent.setPackage("com.whatsapp");
            start(activity, intent, "WhatsApp is not installed");
        } else {
            start(activity, Intent.createChooser(intent, "Share via"), "No app can share this video");
        }
    }

    /** Offers the saved video to Instagram as a story. */
    public static void handleDownloadedFile(File file, Activity activity) {
        Intent intent = new Intent("com.instagram.share.ADD_TO_STORY");
        intent.setDataAndType(contentUri(activity, file), "video/mp4");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, "Instagram is not installed");
    }

    /** The file as a content:// address that other apps may read (see res/xml/provider_paths). */
    public static Uri contentUri(Activity activity, File file) {
        // The authority has to match the provider declared for this package. getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }

    /**
     * Only ActivityNotFoundException is caught and shown as the given message; any other exception
     * from startActivity propagates to the caller.
     */
    private static void start(Activity activity, Intent intent, String missing) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, missing, Toast.LENGTH_SHORT).show();
        }
    }
}
