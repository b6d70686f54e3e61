/*
 * Files a Crashlytics non-fatal report with the device API level and the video's id, title and URL
 * when the Report snackbar action is tapped, then confirms with a short toast.
 */
package app.player;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ReportVideoListener implements View.OnClickListener {

    public final int max_val;
    public final PlayerEventListener owner;
    /**
     * The id, title and URL are copied from PlayerEventListener when the snackbar is built and are
     * used only in the report text.
     */
    public final String videoId;
    public final String videoTitle;
    public final String videoUrl;

    public ReportVideoListener(PlayerEventListener playerEventListener, String videoId, String videoTitle, String videoUrl, int mode) {
        this.max_val = mode;
        this.owner = playerEventListener;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void onClick(View view) {
        PlayerEventListener playerEventListener = this.owner;
        // Mode 0 comes from the API 29+ branch and mode 1 from the older one, but both branches
        // file the same report.
        switch (this.max_val) {
            case 0:
                // The exception is created only to carry the message. It is never thrown, and
                // recordException sends it as a non-fatal entry.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Video is not playing from server. Below data of video\nDevice API: " + Build.VERSION.SDK_INT + "\n || Video Id: " + this.videoId + "\n || Video Title: " + this.videoTitle + "\n || Video Url: " + this.videoUrl + "\n"));
                Toast.makeText(playerEventListener.videoPlayer, "Report Submit", Toast.LENGTH_SHORT).show();
                return;
            default:
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Video is not playing from server. Below data of video\nDevice API: " + Build.VERSION.SDK_INT + "\n || Video Id: " + this.videoId + "\n || Video Title: " + this.videoTitle + "\n || Video Url: " + this.videoUrl + "\n"));
                Toast.makeText(playerEventListener.videoPlayer, "Report Submit", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
