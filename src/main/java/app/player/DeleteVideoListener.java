/*
 * Handles the DELETE button of the dialog that PlayerEventListener shows when a downloaded video
 * fails to play. The mode picks which of the VideoPlayer's two files is removed, and either way
 * the player screen is then closed through onBackPressed.
 */
package app.player;

import android.content.DialogInterface;
import android.widget.Toast;

import com.selvivo.sl.VideoPlayer;

/**
 * Answers the delete dialog shown by PlayerEventListener.onPlayerError. Mode 0 matches the API 29+
 * path and its videoFile, and any other mode matches fallbackFile.
 */
public final class DeleteVideoListener implements DialogInterface.OnClickListener {

    public final int max_val;
    public final PlayerEventListener owner;

    public DeleteVideoListener(PlayerEventListener playerEventListener, int mode) {
        this.max_val = mode;
        this.owner = playerEventListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PlayerEventListener playerEventListener = this.owner;
        VideoPlayer videoPlayer;
        switch (this.max_val) {
            case 0:
                videoPlayer = playerEventListener.videoPlayer;
                // File.delete returns false when the file is missing or cannot be removed, so the
                // toast appears only on success, while the screen closes in both cases.
                if (videoPlayer.videoFile.delete()) {
                    Toast.makeText(videoPlayer, "Video Deleted", Toast.LENGTH_SHORT).show();
                }
                videoPlayer.onBackPressed();
                return;
            default:
                videoPlayer = playerEventListener.videoPlayer;
                if (videoPlayer.fallbackFile.delete()) {
                    Toast.makeText(videoPlayer, "Video Deleted", Toast.LENGTH_SHORT).show();
                }
                videoPlayer.onBackPressed();
                return;
        }
    }
}
