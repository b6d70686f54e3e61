package app.player;

import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;

import com.google.android.exoplayer2.ui.PlayerView;
import com.selvivo.sl.R;
import com.selvivo.sl.VideoPlayer;

import java.util.List;

import m8.p_2;

import codec.b2_2;
import codec.c2_2;
import codec.d2_2;
import codec.e2_2;
import codec.f1_2;
import codec.h1_2;
import codec.q_2;
import codec.r_2;
import codec.w2_2;
import codec.z1_2;

import s5.a0_2;

/**
 * Reacts to player callbacks for one video. Only E, S and j have bodies, and every other callback
 * ignores its event.
 */
public final class PlayerEventListener implements d2_2 {

    public final String posterUrl;
    public final String videoId;
    public final String videoTitle;
    public final String videoUrl;
    public final VideoPlayer videoPlayer;

    public PlayerEventListener(VideoPlayer videoPlayer, String posterUrl, String videoId, String videoTitle, String videoUrl) {
        this.videoPlayer = videoPlayer;
        this.posterUrl = posterUrl;
        this.videoId = videoId;
        this.videoTitle = videoTitle;
        this.videoUrl = videoUrl;
    }

    @Override
    public final void A(int value, e2_2 first, e2_2 second) {
    }

    @Override
    public final void B() {
    }

    @Override
    public final void C(r_2 error) {
    }

    @Override
    public final void D(b2_2 value) {
    }

    @Override
    public final void E(int state) {
        VideoPlayer videoPlayer = this.videoPlayer;
        // State 3 hides the thumbnail overlay; 8 is View.GONE.
        if (state == 3) {
            ((PlayerView) videoPlayer.binding.playerView).findViewById(R.id.videoThumbnail).setVisibility(8);
        }
        if (state == 4) {
            // Rewind to the start and stop once playback has ended
            videoPlayer.player.k(5, 0L);
            videoPlayer.player.U(false);
        }
        // The screen is kept on only for states other than 1, 3 and 4, for example 2. S writes the
        // same flag, so whichever of E and S runs last decides it.
        boolean keepScreenOn = (state == 1 || state == 4 || state == 3) ? false : true;
        ((PlayerView) videoPlayer.binding.playerView).setKeepScreenOn(keepScreenOn);
    }

    @Override
    public final void F(f1_2 item, int value) {
    }

    @Override
    public final void G(a0_2 value) {
    }

    @Override
    public final void H(w2_2 value) {
    }

    @Override
    public final void J(boolean enabled) {
    }

    @Override
    public final void K(c2_2 value) {
    }

    @Override
    public final void L(int first, int second) {
    }

    @Override
    public final void M(i4.b_2 value) {
    }

    @Override
    public final void P(int value, boolean enabled) {
    }

    @Override
    public final void R(q_2 value) {
    }

    @Override
    public final void S(boolean active) {
        ((PlayerView) this.videoPlayer.binding.playerView).setKeepScreenOn(active);
    }

    @Override
    public final void b(int value) {
    }

    @Override
    public final void d(int value) {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void j(r_2 error) {
        // The branch picks the file for this API level: videoFile on 29 and up, fallbackFile
        // below, matching the download paths.
        int sdkInt = Build.VERSION.SDK_INT;
        VideoPlayer videoPlayer = this.videoPlayer;
        z7.b_2 builder;
        DeleteVideoListener deleteVideoListener;
        p_2 snackbar;
        ReportVideoListener reportVideoListener;
        if (sdkInt >= 29) {
            // A file already on disk that still fails to play is treated as a bad download. The
            // dialog offers only DELETE, and DeleteVideoListener mode 0 points at this same file.
            if (videoPlayer.videoFile.exists()) {
                n9.c_2.a().b("Video downloaded but unable to play error, android: " + sdkInt);
                View inflate = videoPlayer.getLayoutInflater().inflate(R.layout.video_not_support_dialog, null);
                builder = new z7.b_2(videoPlayer, R.style.DeleteDialogTheme);
                g.f_2 params = builder.a;
                params.e = inflate;
                params.f = "This video was not downloaded properly.\nDelete video and download again.";
                params.k = false;
                deleteVideoListener = new DeleteVideoListener(this, 0);
                builder.c("DELETE", deleteVideoListener);
                builder.a();
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) videoPlayer.getSystemService("connectivity");
            // getActiveNetworkInfo returns null when there is no active network, so the null check
            // has to come before isConnectedOrConnecting.
            boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
            // Offline errors show only a short message and return before any report is logged or
            // offered.
            if (!connected) {
                p_2.f(videoPlayer.binding.getRoot(), "Check your Internet connection.", 0).h();
                return;
            }
            n9.c_2.a().c(new RuntimeException("Video not found exception. APP VERSION: \n Device API: " + sdkInt + "\n Poster URL: " + this.posterUrl));
            // Unlike the offline message, this snackbar uses -2 as its duration and gets a Report
            // action added after the branch.
            snackbar = p_2.f(videoPlayer.binding.getRoot(), "Video is not found. Report us", -2);
            snackbar.k = 10000;
            reportVideoListener = new ReportVideoListener(this, this.videoId, this.videoTitle, this.videoUrl, 0);
        } else {
            if (videoPlayer.fallbackFile.exists()) {
                n9.c_2.a().b("Video downloaded but unable to play error, android: " + sdkInt);
                View inflate = videoPlayer.getLayoutInflater().inflate(R.layout.video_not_support_dialog, null);
                builder = new z7.b_2(videoPlayer, R.style.DeleteDialogTheme);
                g.f_2 params = builder.a;
                params.e = inflate;
                params.f = "This video was not downloaded properly.\nDelete video and download again.";
                params.k = false;
                deleteVideoListener = new DeleteVideoListener(this, 1);
                builder.c("DELETE", deleteVideoListener);
                builder.a();
                return;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) videoPlayer.getSystemService("connectivity");
            boolean connected = connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
            if (!connected) {
                p_2.f(videoPlayer.binding.getRoot(), "Check your Internet connection.", 0).h();
                return;
            }
            n9.c_2.a().c(new RuntimeException("Video not found exception. APP VERSION: \n Device API: " + sdkInt + "\n Poster URL: " + this.posterUrl));
            snackbar = p_2.f(videoPlayer.binding.getRoot(), "Video is not found. Report us", -2);
            snackbar.k = 10000;
            reportVideoListener = new ReportVideoListener(this, this.videoId, this.videoTitle, this.videoUrl, 1);
        }
        // Only the online not-found path reaches here, since the dialog and offline paths have
        // already returned.
        snackbar.g("Report", reportVideoListener);
        snackbar.h();
    }

    @Override
    public final void o(int value) {
    }

    @Override
    public final void p(d5.c_2 value) {
    }

    @Override
    public final void q(boolean enabled) {
    }

    @Override
    public final void s() {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u(boolean enabled) {
    }

    @Override
    public final void v(List list) {
    }

    @Override
    public final void w(z1_2 value) {
    }

    @Override
    public final void x(int value, boolean enabled) {
    }

    @Override
    public final void y(int value, boolean enabled) {
    }

    @Override
    public final void z(h1_2 value) {
    }
}
