package app.shortvideo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.w_2;

import bb.a0_2;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.ads.mj1;
import com.selvivo.sl.R;

import workscheduling.PlayerBinding;

import download.DownloadController;

import java.io.File;
import java.util.Collections;
import java.util.List;

import p5.q_2;
import p5.u;

import codec.f1_2;
import codec.h0_2;
import codec.m_2;
import codec.s0_2;
import codec.v_2;

import r5.i0_2;

import r9.g_2;

import s4.t0_2;

import u3.i_2;
import u3.s_2;

import v3.j_2;

import util.ViewUtils;

/**
 * Hosts one short video: reads its details from the arguments, plays it with an ExoPlayer
 * instance, shows a poster until playback starts, and wires the back, play, pause, download,
 * share, status and story buttons.
 */
public class ShortVideoFragment extends w_2 {

    public String fileName;

    public h0_2 player;
    public PlayerView playerView;
    public ImageView thumbnailView;
    public ImageView playButton;
    public ImageView pauseButton;
    public TextView titleView;

    public boolean muted = false;

    public String videoUrl;
    public String posterUrl;
    public String title;
    public String videoId;

    public PlayerBinding binding;
    public boolean hasSavedUri;
    public androidx.activity.result.c_2 savedUri;
    public DownloadController errorHelper;

    public ProgressDialog progressDialog;


    public static final int DEFAULT_FLAGS = 0 | 0 | 0 | 0 | 0;


    @Override
    public final void x(Bundle savedInstanceState) {
        // Without arguments the four fields stay null. Note the title comes from the "title_url"
        // key.
        super.x(savedInstanceState);
        if (N != null) {
            videoUrl = N.getString("video_url");
            posterUrl = N.getString("poster_url");
            title = N.getString("title_url");
            videoId = N.getString("video_id");
        }
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        View v = inflater.inflate(R.layout.fragment_short, container, false);

        // id always holds the last looked-up id, so the exception at the end names the first view
        // that was not found.
        int id = R.id.back_button;
        ImageView backButton = ViewUtils.findChildView(v, id);
        if (backButton != null) {
            id = R.id.sdownload;
            ImageButton downloadK = ViewUtils.findChildView(v, id);
            if (downloadK != null) {
                id = R.id.short_title;
                TextView shortTitle = ViewUtils.findChildView(v, id);
                if (shortTitle != null) {
                    id = R.id.short_view;
                    PlayerView shortView = ViewUtils.findChildView(v, id);
                    if (shortView != null) {
                        id = R.id.sshare;
                        ImageButton shareK = ViewUtils.findChildView(v, id);
                        if (shareK != null) {
                            id = R.id.sstatus;
                            ImageButton statusK = ViewUtils.findChildView(v, id);
                            if (statusK != null) {
                                id = R.id.sstory;
                                ImageButton storyK = ViewUtils.findChildView(v, id);
                                if (storyK != null) {
                                    id = R.id.thumbnail_view;
                                    ImageView thumbnail = ViewUtils.findChildView(v, id);
                                    if (thumbnail != null) {

                                        // Built only after every required child view was found.
                                        // Any missing view skips this and ends in the exception
                                        // below.
                                        binding = new PlayerBinding((ConstraintLayout) v, backButton, downloadK, shortTitle, shortView, shareK, statusK, storyK, thumbnail, 10);
                                        playerView = binding.getRoot().findViewById(R.id.short_view);
                                        thumbnailView = binding.getRoot().findViewById(R.id.thumbnail_view);
                                        // Play and pause are looked up inside the player view, not
                                        // the fragment root.
                                        playButton = playerView.findViewById(R.id.exo_play);
                                        pauseButton = playerView.findViewById(R.id.exo_pause);
                                        titleView = binding.getRoot().findViewById(R.id.short_title);



                                        // A null title or videoId becomes the text "null" here.
                                        // For example, title "Dance" and videoId "42" give
                                        // "Dance42_sl".
                                        fileName = title + videoId + "_sl";


                                        // An ad is requested only when the IADS flag is set and no
                                        // ad instance is held yet.
                                        if (N().getSharedPreferences("IAD", 0).getBoolean("IADS", false)) {
                                            if (ViewUtils.adInstance == null) {
                                                ViewUtils.loadAd(N());
                                            }
                                        }

                                        progressDialog = new ProgressDialog(O(), R.style.AppCompatAlertDialogStyle);

                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            // An empty string means no saved location. Below
                                            // Android 10 hasSavedUri keeps its default of false.
                                            String uri = N().getSharedPreferences("app", 0).getString("uri", "");
                                            if (!uri.isEmpty()) {
                                                savedUri = androidx.activity.result.c_2.m(O(), Uri.parse(uri));
                                                hasSavedUri = true;
                                            } else {
                                                hasSavedUri = false;

                                            }
                                        }


                                        errorHelper = new DownloadController(25);


                                        ((ImageView) binding.backButton).setOnClickListener(new PlayerClickListener(this, 0));


                                        // The second argument selects the action: 0 back, 1 play,
                                        // 2 pause, 3 download, 4 share, 5 status, 6 story.
                                        playButton.setOnClickListener(new PlayerClickListener(this, 1));
                                        pauseButton.setOnClickListener(new PlayerClickListener(this, 2));


                                        ((ImageButton) binding.downloadButton).setOnClickListener(new PlayerClickListener(this, 3));

                                        ((ImageButton) binding.shareButton).setOnClickListener(new PlayerClickListener(this, 4));

                                        ((ImageButton) binding.statusButton).setOnClickListener(new PlayerClickListener(this, 5));

                                        ((ImageButton) binding.storyButton).setOnClickListener(new PlayerClickListener(this, 6));

                                        return binding.getRoot();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    public final void initializePlayer() {
        q_2 allocator = new q_2(2048);

        g_2.x(!false);
        g_2.x(!false);

        // Buffer limits of the load control: 30s min, 40s max, 0ms to start, 1s after a rebuffer
        m_2.a(0, 0, "bufferForPlaybackMs", "0");
        m_2.a(1000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        m_2.a(30000, 0, "minBufferMs", "bufferForPlaybackMs");
        m_2.a(30000, 1000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        m_2.a(40000, 30000, "maxBufferMs", "minBufferMs");

        g_2.x(!false);
        g_2.x(!false);
        g_2.x(!false);

        // These values must match the checks above: 30000 min, 40000 max, 0 to start, 1000 after
        // rebuffer.
        m_2 loadControl = new m_2(allocator, 30000, 40000, 0, 1000, -1, false);

        v_2 builderExoplayer = new v_2(O());

        // The check expects the builder unused. t is set just before the player is built.
        g_2.x(!builderExoplayer.t);
        builderExoplayer.f = new q3.s_2(0, loadControl);

        g_2.x(!builderExoplayer.t);
        builderExoplayer.t = true;
        player = new h0_2(builderExoplayer);

        playerView.setPlayer(player);
        player.V(1);
        h0_2 currentPlayer = player;
        t0_2 mediaSource = buildMediaSource(videoUrl);
        currentPlayer.d0();
        currentPlayer.d0();
        List sources = Collections.singletonList(mediaSource);
        currentPlayer.d0();
        // The list holds exactly one source, built from videoUrl.
        currentPlayer.T(sources, true);
        currentPlayer.N();
        player.U(muted);

        titleView.setText(title);
        titleView.setSelected(true);

        a0_2 request;
        // Only on API 25 and below does the request get the extra 150, 266 setting. Otherwise both
        // branches build the same request.
        if (Build.VERSION.SDK_INT > 25) {
            request = bb.u.d().f(posterUrl);
        } else {
            request = bb.u.d().f(posterUrl);
            request.b.a(150, 266);
        }

        request.a(R.drawable.placeholder);

        request.b(thumbnailView);

        player.l.a(new PlayerEventListener(this));
    }

    /**
     * Shows the poster over the video and stops playback. The null checks let this run before the
     * view exists and after release.
     */
    public final void pausePlayer() {
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.VISIBLE);
        }
        if (player != null) {
            player.U(false);
            player.F();
        }
    }

    /**
     * Pauses before releasing and then clears the field, so a later resume path that checks for
     * null builds a new player.
     */
    public final void releasePlayer() {
        if (player != null) {
            pausePlayer();
            player.X();
            player.O();
            player = null;
        }
    }

    public final t0_2 buildMediaSource(String uri) {
        Context context = O();
        Context versionContext = O();
        // The version falls back to "?" when package info cannot be read.
        String appName = o().getString(com.karumi.dexter.R.string.app_name);
        int sdkInt = i0_2.a;
        String versionName = "?";
        try {
            String packageName = versionContext.getPackageName();
            versionName = versionContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // For example, app name "App", version "1.2" on Android 13 gives "App/1.2 (Linux;Android
        // 13) ExoPlayerLib/2.18.7".
        String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.18.7";

        u dataSourceFactory = new u(context, userAgent);
        j_2 extractorsFactory = new j_2();
        r0.c_2 extractorFactory = new r0.c_2(19, extractorsFactory);
        i_2 drmProvider = new i_2();
        mj1 loadErrorPolicy = new mj1();
        f1_2 emptyItem = f1_2.N;
        s0_2 itemBuilder = new s0_2();
        itemBuilder.b = uri == null ? null : Uri.parse(uri);
        f1_2 mediaItem = itemBuilder.a();
        // fails when no playback URI was set
        mediaItem.I.getClass();
        s_2 drmSessionManager = drmProvider.b(mediaItem);
        return new t0_2(mediaItem, dataSourceFactory, extractorFactory, drmSessionManager, loadErrorPolicy, 1048576);
    }

    @Override
    public final void E() {
        l0 = true;
        pausePlayer();
    }

    @Override
    public final void G() {
        l0 = true;
        // A player is built only if none exists, so a player that is only paused keeps its state.
        if (player == null) {
            initializePlayer();
        }
    }

    @Override
    public final void I() {
        l0 = true;
        initializePlayer();
    }

    @Override
    public final void J() {
        l0 = true;
        pausePlayer();
    }

    @Override
    public final void z() {
        // Besides releasing the player, this drops the view references so they are not held after
        // the view is gone.
        l0 = true;
        releasePlayer();
        if (titleView != null) {
            titleView = null;
        }
        if (playerView != null) {
            playerView = null;
        }
    }


    // Android 10+ uses app-specific storage, older versions a public folder
    public final File getOutputFile() {
        File mediaStorageDir = null;
        boolean newDir = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final File folder = new File(N().getExternalFilesDir(null) + File.separator + "Videos");
            if (!folder.exists()) {
                newDir = folder.mkdir();
            }

            // For example, fileName "Dance42_sl" gives <app files dir>/Videos/Dance42_sl.mp4.
            mediaStorageDir = new File(folder + File.separator + fileName + ".mp4");
        } else {
            File file = new File(fileName + ".mp4");

            try {
                File myDirectory = Environment.getExternalStorageDirectory();
                mediaStorageDir = new File(myDirectory.getAbsolutePath() + File.separator + "Clip Keeper");
                // mkdir returns false when the folder already exists, so newDir only reports a
                // fresh creation and is used just for logging.
                newDir = mediaStorageDir.mkdir();
            } catch (Exception e) {
                n9.c_2.a().b("Failed to create custom directory. android: " + Build.VERSION.SDK_INT);
                Exception throwable = e;
                n9.c_2.a().c(throwable);
            }

            // Only null when building the "Clip Keeper" path threw before the assignment. A
            // failing mkdir leaves the path set.
            if (mediaStorageDir == null) {

                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator);

                mediaStorageDir = new File(dir.getAbsolutePath());
                newDir = mediaStorageDir.mkdir();
            }

            mediaStorageDir = new File(mediaStorageDir.getAbsoluteFile() + file.getAbsolutePath());
        }
        if (newDir) {
            Log.d("STORAGE", "Directory: " + newDir);
        }
        return mediaStorageDir;
    }
}
