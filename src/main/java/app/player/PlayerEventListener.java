/*
 * Listens to one video's player and turns its state changes and errors into UI. Ready hides the
 * thumbnail overlay, the end rewinds and stops, and the keep-screen-on flag follows buffering and
 * playing. On an error it checks the local file for this API level (videoFile from 29,
 * fallbackFile before). If the file is there, a non-cancelable dialog asks for deletion through
 * DeleteVideoListener. Otherwise, when offline, a snackbar asks the user to check the connection.
 * When online, a Crashlytics report is logged and a snackbar offers a Report action through
 * ReportVideoListener.
 */
package app.player;

import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selvivo.sl.R;
import com.selvivo.sl.VideoPlayer;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Reacts to player callbacks for one video. Only onPlaybackStateChanged, onIsPlayingChanged and
 * onPlayerError have bodies, and every other callback ignores its event.
 */
public final class PlayerEventListener implements Player.Listener {

    /**
     * Used only in the Crashlytics message from onPlayerError, while the id, title and URL are
     * handed on to ReportVideoListener.
     */
    public final String posterUrl;
    public final String videoId;
    public final String videoTitle;
    public final String videoUrl;
    /**
     * The owning player screen, and the source of the player, the binding and both file paths that
     * the callbacks read.
     */
    public final VideoPlayer videoPlayer;

    public PlayerEventListener(VideoPlayer videoPlayer, String posterUrl, String videoId, String videoTitle, String videoUrl) {
        this.videoPlayer = videoPlayer;
        this.posterUrl = posterUrl;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo first, Player.PositionInfo second, int value) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters value) {
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        VideoPlayer videoPlayer = this.videoPlayer;
        // Once ready, the thumbnail overlay is hidden.
        if (state == Player.STATE_READY) {
            ((PlayerView) videoPlayer.binding.playerView).findViewById(R.id.videoThumbnail).setVisibility(View.GONE);
        }
        if (state == Player.STATE_ENDED) {
            // Rewind to the start and stop once playback has ended
            videoPlayer.player.seekTo(0L);
            // Clearing playWhenReady leaves the player paused at 0 instead of starting again when
            // it next becomes ready.
            videoPlayer.player.setPlayWhenReady(false);
        }
        // The screen is kept on only while buffering. onIsPlayingChanged writes the same flag, so
        // whichever of the two runs last decides it.
        boolean keepScreenOn = (state == Player.STATE_IDLE || state == Player.STATE_ENDED
                || state == Player.STATE_READY) ? false : true;
        ((PlayerView) videoPlayer.binding.playerView).setKeepScreenOn(keepScreenOn);
    }

    @Override
    public final void onMediaItemTransition(MediaItem item, int value) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize value) {
    }

    @Override
    public final void onTracksChanged(Tracks value) {
    }

    @Override
    public final void onIsLoadingChanged(boolean enabled) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands value) {
    }

    @Override
    public final void onSurfaceSizeChanged(int first, int second) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes value) {
    }

    @Override
    public final void onDeviceVolumeChanged(int value, boolean enabled) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo value) {
    }

    /**
     * Keeps the screen on for exactly as long as the player reports that it is actually playing.
     */
    @Override
    public final void onIsPlayingChanged(boolean active) {
        ((PlayerView) this.videoPlayer.binding.playerView).setKeepScreenOn(active);
    }

    @Override
    public final void onRepeatModeChanged(int value) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int value) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // 29 is the Q level used elsewhere to pick videoFile over fallbackFile, and the two
        // branches below differ only in that file and in the modes passed to the listeners.
        int sdkInt = Build.VERSION.SDK_INT;
        VideoPlayer videoPlayer = this.videoPlayer;
        MaterialAlertDialogBuilder builder;
        DeleteVideoListener deleteVideoListener;
        Snackbar snackbar;
        ReportVideoListener reportVideoListener;
        if (sdkInt >= 29) {
            // A local file that exists means the failure came from playing a downloaded copy, not
            // from the network, so deletion is offered instead of a report.
            if (videoPlayer.videoFile.exists()) {
                FirebaseCrashlytics.getInstance().log("Video downloaded but unable to play error, android: " + sdkInt);
                View inflate = videoPlayer.getLayoutInflater().inflate(R.layout.video_not_support_dialog, null);
                builder = new MaterialAlertDialogBuilder(videoPlayer, R.style.DeleteDialogTheme);
                builder.setView(inflate);
                builder.setMessage("This video was not downloaded properly.\nDelete video and download again.");
                // The dialog's only button is DELETE, and it cannot be dismissed with back or an
                // outside tap, so the user has to delete the file.
                builder.setCancelable(false);
                deleteVideoListener = new DeleteVideoListener(this, 0);
                builder.setPositiveButton("DELETE", deleteVideoListener);
                builder.show();
                return;
            }
            // getActiveNetworkInfo returns null when there is no active network, so the null test
            // must come before isConnectedOrConnecting.
            ConnectivityManager connectivityManager = (ConnectivityManager) videoPlayer.getSystemService("connectivity");
            boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
            if (!connected) {
                Snackbar.make(videoPlayer.binding.getRoot(), "Check your Internet connection.", Snackbar.LENGTH_LONG).show();
                return;
            }
            // Recorded as a non-fatal exception, so the app keeps running while the event still
            // reaches Crashlytics.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Video not found exception. APP VERSION: \n Device API: " + sdkInt + "\n Poster URL: " + this.posterUrl));
            snackbar = Snackbar.make(videoPlayer.binding.getRoot(), "Video is not found. Report us", Snackbar.LENGTH_INDEFINITE);
            // The explicit 10000 ms duration replaces LENGTH_INDEFINITE, so the Report action
            // disappears after 10 seconds.
            snackbar.setDuration(10000);
            reportVideoListener = new ReportVideoListener(this, this.videoId, this.videoTitle, this.videoUrl, 0);
        } else {
            if (videoPlayer.fallbackFile.exists()) {
                FirebaseCrashlytics.getInstance().log("Video downloaded but unable to play error, android: " + sdkInt);
                View inflate = videoPlayer.getLayoutInflater().inflate(R.layout.video_not_support_dialog, null);
                builder = new MaterialAlertDialogBuilder(videoPlayer, R.style.DeleteDialogTheme);
                builder.setView(inflate);
                builder.setMessage("This video was not downloaded properly.\nDelete video and download again.");
                builder.setCancelable(false);
                deleteVideoListener = new DeleteVideoListener(this, 1);
                builder.setPositiveButton("DELETE", deleteVideoListener);
                builder.show();
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) videoPlayer.getSystemService("connectivity");
            boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
            if (!connected) {
                Snackbar.make(videoPlayer.binding.getRoot(), "Check your Internet connection.", Snackbar.LENGTH_LONG).show();
                return;
            }
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Video not found exception. APP VERSION: \n Device API: " + sdkInt + "\n Poster URL: " + this.posterUrl));
            snackbar = Snackbar.make(videoPlayer.binding.getRoot(), "Video is not found. Report us", Snackbar.LENGTH_INDEFINITE);
            snackbar.setDuration(10000);
            reportVideoListener = new ReportVideoListener(this, this.videoId, this.videoTitle, this.videoUrl, 1);
        }
        // Reached only when no local file exists and the device is online; both API branches share
        // this step.
        snackbar.setAction("Report", reportVideoListener);
        snackbar.show();
    }

    @Override
    public final void onAudioSessionIdChanged(int value) {
    }

    @Override
    public final void onCues(CueGroup value) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    /**
     * The list overload of onCues is also left empty, next to the CueGroup one.
     */
    @Override
    public final void onCues(List list) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata value) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean enabled, int value) {
    }

    @Override
    public final void onPlayerStateChanged(boolean enabled, int value) {
    }

    @Override
    public final void onPlaylistMetadataChanged(MediaMetadata value) {
    }
}
