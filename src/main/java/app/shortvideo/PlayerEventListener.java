/*
 * Keeps a short page's views in step with the ExoPlayer state. Reaching the ready state removes
 * the poster, and playback starting or stopping turns keep-screen-on on or off for the player
 * view.
 */
package app.shortvideo;

import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * Player callbacks of a short video page: the poster is hidden once the video is ready, and the
 * screen stays on while it plays.
 */
public final class PlayerEventListener implements Player.Listener {
    public final ShortVideoFragment fragment;

    public PlayerEventListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Only STATE_READY acts here; buffering or ended leave the poster unchanged. GONE also
        // takes the poster out of the layout. A null view is skipped.
        if (state == Player.STATE_READY && fragment.thumbnailView != null) {
            fragment.thumbnailView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
        // This also fires with false on pause or end, so the screen may sleep again.
        if (fragment.playerView != null) {
            fragment.playerView.setKeepScreenOn(playing);
        }
    }
}
