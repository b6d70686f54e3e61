/*
 * Runs a download that was held back while a full-screen ad was on screen. VideoOptionListener
 * sets this callback on the shared ViewUtils.pendingAd and shows the ad. When the user dismisses
 * it, the same download is started with the same URL, name and mode mapping. Whether the ad is
 * dismissed or fails to show, the shared ad slot is cleared and ViewUtils.finishAd runs. On
 * failure no download is started here.
 */
package app.player;

import android.os.Build;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.selvivo.sl.VideoPlayer;

import app.util.ViewUtils;

public final class PendingActionCallback extends FullScreenContentCallback {

    /**
     * Option index from VideoOptionListener; it selects which download type number is passed on,
     * not always equal to itself.
     */
    public final int max_val;
    public final String fileName;
    public final String fileUrl;
    public final VideoPlayer videoPlayer;

    public PendingActionCallback(VideoPlayer videoPlayer, String fileUrl, String fileName, int mode) {
        this.max_val = mode;
        this.videoPlayer = videoPlayer;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
    }

    /**
     * Nothing needs to happen when the ad appears, because the player was already paused by the
     * tap that showed it.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Modes map to download types as 0 to 0, 1 to 1, 2 to 3 and any other value to 2, the same
        // mapping VideoOptionListener uses when no ad is pending. So a tap on the third option
        // gives type 3 with or without an ad.
        int mode = this.max_val;
        VideoPlayer videoPlayer = this.videoPlayer;
        switch (mode) {
            case 0:
                // API 29 (Q) and up use download with videoFile, and older versions use
                // downloadLegacy with fallbackFile. PlayerEventListener and DeleteVideoListener
                // split the two files the same way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 0, videoPlayer.savedFolder);
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 0, videoPlayer.savedFolder);
                }
                // The static slot is cleared before finishAd runs. VideoOptionListener checks this
                // slot on every tap, so while it stays null, later taps start the download
                // directly instead of going through an ad.
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 1, videoPlayer.savedFolder);
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 1, videoPlayer.savedFolder);
                }
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
            case 2:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 3, videoPlayer.savedFolder);
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 3, videoPlayer.savedFolder);
                }
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    videoPlayer.downloadController.download(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.videoFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 2, videoPlayer.savedFolder);
                } else {
                    videoPlayer.downloadController.downloadLegacy(videoPlayer.progressDialog, videoPlayer, this.fileUrl, this.fileName, videoPlayer.fallbackFile, videoPlayer.fileBaseName, videoPlayer.hasSavedUri, 2, videoPlayer.savedFolder);
                }
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        VideoPlayer videoPlayer = this.videoPlayer;
        switch (this.max_val) {
            case 0:
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
            case 1:
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
            case 2:
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
            default:
                ViewUtils.pendingAd = null;
                ViewUtils.finishAd(videoPlayer);
                return;
        }
    }
}
