/*
 * Sends the buttons of a short-video page to the fragment's player and its download controller.
 * Each button gets its own instance, fixed by mode. The player, dialog, URLs, output file and
 * saved-URI state are read from the ShortVideoFragment fields at click time, so they must be set
 * before the first tap.
 */
package app.shortvideo;

import android.os.Build;
import android.view.View;

/**
 * The buttons of a short video page: 0 back, 1 play, 2 pause, 3 download, 4 share, 5 status,
 * 6 story. The last four download the video first, with the codes of VideoOptionListener.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final ShortVideoFragment fragment;
    public final int mode;

    public PlayerClickListener(ShortVideoFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        ShortVideoFragment f = this.fragment;
        switch (mode) {
            case 0:
                f.requireActivity().onBackPressed();
                return;
            case 1:
                // player is null-checked on every path, so a tap before the player exists does not
                // change playback.
                if (f.player != null) {
                    f.player.setPlayWhenReady(true);
                }
                return;
            case 2:
                if (f.player != null) {
                    f.player.pause();
                }
                return;
            // Every mode above 2 lands here, and the video is always paused before the download
            // starts.
            default:
                if (f.player != null) {
                    f.player.pause();
                }
                // 3 download (code 0), 4 share (1), 5 status (2), 6 story (3)
                int code = mode - 3;
                // Example: mode 5 gives code 2 (status). Android 10 (API 29, Q) and later use
                // download, and older releases use downloadLegacy. Both get the same arguments in
                // the same order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    f.downloadController.download(f.progressDialog, f.requireActivity(), f.videoUrl, f.posterUrl, f.getOutputFile(), f.fileName, f.hasSavedUri, code, f.savedUri);
                } else {
                    f.downloadController.downloadLegacy(f.progressDialog, f.requireActivity(), f.videoUrl, f.posterUrl, f.getOutputFile(), f.fileName, f.hasSavedUri, code, f.savedUri);
                }
        }
    }
}
