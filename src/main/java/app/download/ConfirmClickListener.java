/*
 * Handles a confirmation dialog's button, and the action code picks one of three effects: open
 * this app's system settings page, clear the history rows and restart the history screen, or
 * delete the player's video file. The activity is cast to VideoHistory or VideoPlayer to match the
 * action, so a caller passing the wrong activity gets a ClassCastException. The dialog and which
 * arguments are not read.
 */
package app.download;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.selvivo.sl.VideoHistory;
import com.selvivo.sl.VideoPlayer;

import java.io.File;

public class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Activity activity;

    public ConfirmClickListener(Activity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        if (action == 0) {
            // Open the app's system settings page
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivity(intent);
        } else if (action == 1) {
            // Clear the stored history and reload the screen without animation
            VideoHistory history = (VideoHistory) activity;
            SQLiteDatabase writableDatabase = history.dbHelper.getWritableDatabase();
            // Only rows whose location column equals "history" are removed, and the database is
            // closed as soon as the delete returns.
            writableDatabase.delete("history", "location=?", new String[]{"history"});
            writableDatabase.close();
            history.adapter.notifyDataSetChanged();
            // The adapter notify touches the old list, but it is the restart with the same intent
            // followed by finish that rebuilds the screen from the emptied table.
            history.startActivity(history.getIntent());
            history.finish();
            history.overridePendingTransition(0, 0);
        } else {
            VideoPlayer player = (VideoPlayer) activity;
            // Android Q and later use videoFile, and older versions use fallbackFile.
            File video = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? player.videoFile : player.fallbackFile;
            // A missing file stops here with a toast, and the player stays open.
            if (!video.exists()) {
                Toast.makeText(player, "Video not found", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // A false return from delete shows a failure toast and leaves the player open. A
                // successful delete goes on to the success toast and leaves through onBackPressed.
                if (!video.delete()) {
                    Toast.makeText(player, "Video not deleted", Toast.LENGTH_SHORT).show();
                    return;
                }
            } catch (Exception ignored) {
                // a delete that throws is not reported
            }
            Toast.makeText(player, "Video deleted", Toast.LENGTH_SHORT).show();
            player.onBackPressed();
        }

    }

}
