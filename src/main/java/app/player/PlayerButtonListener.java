/*
 * Drives the player's on-screen buttons, with the mode fixed per button when the listener is
 * created. Mode 0 closes the screen, 1 and 2 seek 5 seconds on a quick double tap, 3 plays, 4
 * pauses, and any other mode asks for confirmation before deleting the video. The double-tap modes
 * share videoPlayer.resumePosition as the time of the last unpaired tap.
 */
package app.player;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;

import com.selvivo.sl.R;
import com.selvivo.sl.VideoPlayer;

import app.download.ConfirmClickListener;
import app.home.adapters.DismissListener;


import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PlayerButtonListener implements View.OnClickListener {

    public final int max_val;
    public final VideoPlayer videoPlayer;

    public PlayerButtonListener(VideoPlayer videoPlayer, int mode) {
        this.max_val = mode;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onClick(View view) {
        // Default seek target, kept when stepping back would go below zero.
        long seekPosition = 0;
        VideoPlayer videoPlayer = this.videoPlayer;
        switch (this.max_val) {
            case 0:
                videoPlayer.onBackPressed();
                return;
            case 1: {
                // A second tap within 300 ms skips forward 5 seconds
                long elapsed = System.currentTimeMillis() - videoPlayer.resumePosition;
                // Example: a tap at time 1000 stores 1000, and a tap at 1200 gives an elapsed time
                // of 200, which is under 300, so it seeks. A tap at 1400 instead gives 400, which
                // only stores the new time.
                if (elapsed >= 300) {
                    videoPlayer.resumePosition = System.currentTimeMillis();
                    return;
                }
                // Resetting to 0 makes the elapsed time huge on the next tap, so a third quick tap
                // starts a new pair instead of seeking again.
                videoPlayer.resumePosition = 0;
                ExoPlayer player = videoPlayer.player;
                player.seekTo(player.getCurrentPosition() + 5000);
                return;
            }
            case 2: {
                // A second tap within 300 ms skips back 5 seconds, not before the start
                long elapsed = System.currentTimeMillis() - videoPlayer.resumePosition;
                if (elapsed >= 300) {
                    videoPlayer.resumePosition = System.currentTimeMillis();
                    return;
                }
                videoPlayer.resumePosition = 0;
                // Example: at 3000 ms this gives -2000, so seekPosition stays 0 and playback jumps
                // to the start. At 8000 ms it seeks to 3000.
                long currentPosition = videoPlayer.player.getCurrentPosition() - 5000;
                ExoPlayer player = videoPlayer.player;
                if (currentPosition >= 0) {
                    seekPosition = player.getCurrentPosition() - 5000;
                }
                player.seekTo(seekPosition);
                return;
            }
            case 3: {
                // Playing resumes and the pause icon gets the popup animation, with exo_pause and
                // exo_play being the two ExoPlayer controller toggle buttons.
                videoPlayer.player.setPlayWhenReady(true);
                Animation animation = AnimationUtils.loadAnimation(videoPlayer, R.anim.icon_popup_anim);
                videoPlayer.findViewById(R.id.exo_pause).setAnimation(animation);
                return;
            }
            case 4: {
                videoPlayer.player.pause();
                Animation animation = AnimationUtils.loadAnimation(videoPlayer, R.anim.icon_popup_anim);
                videoPlayer.findViewById(R.id.exo_play).setAnimation(animation);
                return;
            }
            default: {
                Animation animation = AnimationUtils.loadAnimation(videoPlayer, R.anim.icon_popup_anim);
                ((ImageButton) videoPlayer.binding.deleteButton).startAnimation(animation);
                // Playback is paused before the dialog opens so it does not keep running behind
                // it.
                videoPlayer.player.pause();
                View dialogView = videoPlayer.getLayoutInflater().inflate(R.layout.delete_video_dialog, null);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(videoPlayer, R.style.DeleteDialogTheme);
                builder.setView(dialogView);
                builder.setMessage("Do you want to delete this video?");
                // Confirmation is handled by ConfirmClickListener in mode 2, and CANCEL by
                // DismissListener in mode 5.
                builder.setPositiveButton("DELETE", new ConfirmClickListener(videoPlayer, 2));
                builder.setNegativeButton("CANCEL", new DismissListener(5));
                builder.show();
                return;
            }
        }
    }
}
