/*
 * Downloads a URL into a local file on a background thread, showing progress in a dialog, then
 * records the result. onPreExecute takes a partial wake lock and shows the dialog, and
 * doInBackground streams the HTTP body into file and publishes percentages that onProgressUpdate
 * draws. onPostExecute releases the lock and dismisses the dialog; on success it may copy the file
 * into documentTarget, then acts on it according to action and inserts a row into the downloads
 * table. A cancelled task goes to onCancelled instead, which releases the lock and deletes the
 * file.
 */
package app.download;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.PowerManager;
import android.provider.DocumentsContract;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import com.selvivo.sl.db.DatabaseHelper;

import app.controller.DownloadController;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Handles download task.
 */
public final class DownloadTask extends AsyncTask {
    /**
     * Created in onPreExecute and released in onPostExecute or onCancelled, whichever runs; null
     * before the task executes.
     */
    public PowerManager.WakeLock wakeLock;
    public final DownloadController controller;
    public final Activity activity;
    public final Context context;
    public final File file;
    public final String title;
    public final String poster;
    /**
     * Shown in onPreExecute, written from both doInBackground and onProgressUpdate, and set to
     * null once onPostExecute dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * When true, a successful download is also copied into documentTarget, which must then be
     * non-null.
     */
    public final boolean copyToExternal;
    /**
     * Chooses what onPostExecute does with the finished file: 1 and 2 open it through
     * openDownloadedFile in that mode, 3 passes it to handleDownloadedFile, and any other value
     * shows a toast.
     */
    public final int action;
    public final DocumentFile documentTarget;

    public DownloadTask(DownloadController controller, FragmentActivity activity, FragmentActivity context, File file, String title, String poster, ProgressDialog progressDialog, boolean copyToExternal, int action, DocumentFile target) {
        this.controller = controller;

        this.activity = activity;

        this.context = context;

        this.file = file;

        this.title = title;

        this.poster = poster;

        this.progressDialog = progressDialog;

        this.copyToExternal = copyToExternal;

        this.action = action;

        documentTarget = target;
    }

    /**
     * Gets the file-size (in String format) from the long value
     *
     * @param bytes The file size in long bytes format
     *
     * @return Returns the file-size (in String format)
     */
    public static String formatSize(long bytes) {
        // Picks the unit by powers of 1024: 512 gives "512 Byte(s)", 1536 gives 1536/1024 = "1.5
        // KB", 5242880 gives "5 MB". An unknown length of -1 gives "-1 Byte(s)".
        NumberFormat format = new DecimalFormat();

        format.setMaximumFractionDigits(2);

        double doubleBytes = bytes;

        try {
            if (doubleBytes < 1024.0)
                return format.format(bytes) + " Byte(s)";

            if (doubleBytes < 1024.0 * 1024.0)
                return format.format(doubleBytes / 1024.0) + " KB";

            if (doubleBytes < 1024.0 * 1024.0 * 1024.0)
                return format.format(doubleBytes / (1024.0 * 1024.0)) + " MB";

        } catch (Exception ignored) {
        }

        // Reached for sizes of 1 GiB and above, and when formatting throws; prints the plain long
        // without grouping or a unit change.
        return bytes + " Byte(s)";
    }

    @Override
    public final Object doInBackground(Object[] objs) {
        // The execute arguments array must itself be a String[] for this cast to hold; only its
        // first URL is used.
        String sUrl = ((String[]) objs)[0];

        File file = this.file;

        InputStream input = null;

        OutputStream output = null;

        HttpURLConnection httpConnection = null;

        try {
            httpConnection = (HttpURLConnection) new URL(sUrl).openConnection();

            httpConnection.connect();

            // Any status other than 200 ends the task with a non-null message, which onPostExecute
            // treats as a failure, deleting the file.
            if (httpConnection.getResponseCode() != HttpURLConnection.HTTP_OK)
                return "Server returned HTTP " + httpConnection.getResponseCode()
                        + " " + httpConnection.getResponseMessage();

            // Is -1 when the server sends no length or the length exceeds the int range; then no
            // percentage is published.
            int fileLength = httpConnection.getContentLength();

            // download the file
            input = httpConnection.getInputStream();

            // Opening the stream truncates any file already at this path.
            output = new FileOutputStream(file);

            // Reads in 4 KiB chunks; each chunk checks for cancellation, reports progress and is
            // written before the next read.
            byte[] data = new byte[4096];

            long total = 0;

            int count;

            while ((count = input.read(data)) != -1) {
                // Checked once per chunk, so a cancel takes effect only after the current read
                // returns; because the task is cancelled, onCancelled runs instead of
                // onPostExecute.
                if (isCancelled()) {
                    input.close();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (file.exists())
                            file.delete();

                    } else {
                        if (file.exists())
                            file.delete();
                    }

                    return null;
                }

                total += count;

                // With 1048576 of 4194304 bytes read the percentage is 1048576*100/4194304 = 25;
                // total is a long, so the multiply does not overflow.
                if (fileLength > 0) // only if total length is known
                    publishProgress(new Integer[]{(int) (total * 100 / fileLength)});

                // Shows bytes so far over the total, for example "1 MB / 4 MB"; with an unknown
                // length the right side reads "-1 Byte(s)".
                progressDialog.setProgressNumberFormat(formatSize(total) + " / " + formatSize(fileLength));

                output.write(data, 0, count);
            }

        } catch (Exception e) {
            // Any exception, such as a malformed URL or a network error, becomes a non-null result
            // so onPostExecute takes its failure branch.
            return e.toString();

        } finally {
            try {
                if (output != null)
                    output.close();

                if (input != null)
                    input.close();

            } catch (IOException e) {
                // Close failures are only reported to Crashlytics; they do not change the returned
                // result.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Failed to close input/output stream, android: " + Build.VERSION.SDK_INT + "\n" + e));
            }

            // Runs on success, failure and cancellation alike, after the streams are closed.
            if (httpConnection != null)
                httpConnection.disconnect();
        }

        // Null tells onPostExecute that the download finished.
        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Null means success; any string is an error message from doInBackground.
        String result = (String) obj;

        // Releases the lock taken in onPreExecute (onCancelled does so after a cancel).
        wakeLock.release();

        try {
            if (progressDialog.isShowing() && progressDialog != null)
                progressDialog.dismiss();

        } catch (final Exception e) {
        } finally {
            // Cleared even if dismissing threw, so the dialog is not used again.
            progressDialog = null;
        }

        File file = this.file;

        Context context = this.context;

        // On failure the partial file is removed and nothing is recorded in the database.
        if (result != null) {
            Toast.makeText(context, "Download Failed", Toast.LENGTH_LONG).show();

            file.delete();

        } else {
            // Before Android 10 the file is passed to the media scanner so media apps can see it;
            // the listener ignores the callback.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, new MediaScanListener());

            String title = this.title;

            // Reads the finished file back and writes it to a new video/mp4 document named by
            // title under documentTarget. If creating the document throws, the copy is skipped
            // without notice and the rest of the success path still runs.
            if (copyToExternal) {
                File internal = new File(file.getAbsolutePath());

                DocumentFile target = documentTarget;

                Context targetContext = context;

                Uri targetTree = target.getUri();

                Uri targetDocument = null;

                try {
                    targetDocument = DocumentsContract.createDocument(targetContext.getContentResolver(), targetTree, "video/mp4", title);

                } catch (Exception ignored) {
                }

                DocumentFile external = null;

                if (targetDocument != null)
                    external = DocumentFile.fromSingleUri(context, targetDocument);

                if (external != null) {
                    try (InputStream input = new FileInputStream(internal)) {
                        try (OutputStream output = context.getContentResolver().openOutputStream(external.getUri())) {

                            byte[] data = new byte[1024];

                            // Copies in 1 KiB blocks until read returns -1.
                            for (int readBytes; (readBytes = input.read(data)) > 0; )
                                output.write(data, 0, readBytes);

                            input.close();

                            output.flush();

                            output.close();

                        } catch (IOException e) {
                            e.printStackTrace();

                            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Failed to copy file from internal storage to external storage, android: " + Build.VERSION.SDK_INT + "\n" + e));
                        }

                    } catch (IOException e) {
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Failed to copy file, android: " + Build.VERSION.SDK_INT + "\n" + e));
                    }
                }
            }

            // Opened with version 1; the row is written only after the action handling below.
            SQLiteOpenHelper databaseHelper = new DatabaseHelper(activity, 1);

            int action = this.action;

            if (action == 1) {
                DownloadController.openDownloadedFile(activity, file, 1);

            } else if (action == 2) {
                DownloadController.openDownloadedFile(activity, file, 2);

            } else if (action != 3) {
                Toast.makeText(context, "Video Downloaded", Toast.LENGTH_SHORT).show();

            } else {
                DownloadController.handleDownloadedFile(file, activity);
            }

            // The stored video path is the local file path, not the URI of any external copy.
            String href = String.valueOf(file);

            SQLiteDatabase db = databaseHelper.getWritableDatabase();

            ContentValues cv = new ContentValues();

            cv.put("title", title);

            cv.put("poster", poster);

            cv.put("video", href);

            cv.put("location", "download");

            db.insert("downloads", null, cv);

            db.close();
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();

        Context context = this.context;

        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        // A partial lock keeps the CPU running with the screen off until onPostExecute or
        // onCancelled releases it.
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, DownloadTask.class.getName());

        wakeLock.acquire();

        try {
            // An exception from showing, such as when the activity's window is gone, is ignored
            // and the download still proceeds.
            progressDialog.show();

        } catch (final Exception ignored) {
        }
    }

    /** Runs instead of onPostExecute once the download was cancelled; what was written goes. */
    @Override
    public final void onCancelled(Object obj) {
        wakeLock.release();
        // Also covers a cancel that lands after the read loop has ended, when doInBackground
        // returned without deleting the file.
        file.delete();
    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        Integer[] values = (Integer[]) progress;

        super.onProgressUpdate(values);

        try {
            // The bar is set to a 0 to 100 range and made determinate on each update, since
            // percentages arrive only when the content length is known.
            progressDialog.setMax(100);

            progressDialog.setProgress(values[0]);

            progressDialog.setIndeterminate(false);

        } catch (final Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Failed to release progress Bar, android: " + Build.VERSION.SDK_INT + "\n" + e));
        }
    }
}
