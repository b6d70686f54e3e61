/*
 * Handles taps on four download-option buttons, one listener per button with its mode fixed at
 * creation. Each tap animates its button and pauses playback. If a full-screen ad is waiting in
 * ViewUtils.pendingAd, the ad is shown with a PendingActionCallback that starts the download after
 * dismissal. Otherwise the download starts at once through the API-specific path. The download
 * type matches the mode for 0 and 1, while mode 2 sends 3 and any other mode sends 2.
 */
package app.player;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.selvivo.sl.R;
import com.selvivo.sl.VideoPlayer;

import app.util.ViewUtils;

public final class VideoOptionListener implements View.OnClickListener {

    public final int max_val;
    public final String fileName;
    public final String fileUrl;
    public final VideoPlayer videoPlayer;

    public VideoOptionListener(VideoPlayer videoPlayer, String fileUrl, String fileName, int mode) {
        this.max_val = mode;
        this.videoPlayer = videoPlayer;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayer videoPlayer = this.videoPlayer;
        Animation animation;
        switch (this.max_val) {
            case 0:
                animation = AnimationUtils.loadAnimation(videoPlayer, R.anim.icon_popup_anim);
                ((ImageButton) videoPlayer.binding.firstButton).startAnimation(animation);
                // Pausing first keeps the video from playing under the ad or the download progress
                // dialog.
                videoPlayer.player.pause();
                // The ad check comes before the API check. When an ad is waiting, the download is
                // left to the callback, which repeats the same API split after the ad closes.
                if (ViewUtils.pendingAd != null) {
                    ViewUtils.pendingAd.setFullScreenContentCallback(new PendingActionCallback(videoPlayer, this.fileUrl, this.fileName, 0));
                    // The method returns right after showing the ad, so nothing downloads now. If
                    // the ad fails to show, the callback only clears the slot and no download runs
                    // for this tap.
                    ViewUtils.pendingAd.show(videoPlayer);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 0, videoPlayer.savedFolder);
                    return;
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 0, videoPlayer.savedFolder);
                    return;
                }
            case 1:
                animation = AnimationUtils.loadAnimation(videoPlayer, R.anim.icon_popup_anim);
                ((ImageButton) videoPlayer.binding.secondButton).startAnimation(animation);
                videoPlayer.player.pause();
                if (ViewUtils.pendingAd != null) {
                    // Callback mode equals this listener's mode, and PendingActionCallback maps it
                    // to the same download type used below.
                    ViewUtils.pendingAd.setFullScreenContentCallback(new PendingActionCallback(videoPlayer, this.fileUrl, this.fileName, 1));
                    ViewUtils.pendingAd.show(videoPlayer);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 1, videoPlayer.savedFolder);
                    return;
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 1, videoPlayer.savedFolder);
                    return;
                }
            case 2:
                animation = AnimationUtils.loadAnimation(videoPlayer, R.anim.icon_popup_anim);
                ((ImageButton) videoPlayer.binding.thirdButton).startAnimation(animation);
                videoPlayer.player.pause();
                if (ViewUtils.pendingAd != null) {
                    // Mode 2 is passed to the callback, which turns it into download type 3,
                    // matching the direct calls in this case.
                    ViewUtils.pendingAd.setFullScreenContentCallback(new PendingActionCallback(videoPlayer, this.fileUrl, this.fileName, 2));
                    ViewUtils.pendingAd.show(videoPlayer);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The third button sends download type 3, not 2, in both API paths.
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 3, videoPlayer.savedFolder);
                    return;
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 3, videoPlayer.savedFolder);
                    return;
                }
            default:
                animation = AnimationUtils.loadAnimation(videoPlayer, R.anim.icon_popup_anim);
                ((ImageButton) videoPlayer.binding.fourthButton).startAnimation(animation);
                videoPlayer.player.pause();
                if (ViewUtils.pendingAd != null) {
                    // Any other mode reaches the callback as 3, which its default case maps to
                    // download type 2, matching the direct calls below.
                    ViewUtils.pendingAd.setFullScreenContentCallback(new PendingActionCallback(videoPlayer, this.fileUrl, this.fileName, 3));
                    ViewUtils.pendingAd.show(videoPlayer);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 2, videoPlayer.savedFolder);
                    return;
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 2, videoPlayer.savedFolder);
                    return;
                }
        }
    }
}
