/*
 * Plays one short video in a fragment with ExoPlayer, showing its title and a poster image, and
 * wires back, play, pause, download, share, status and story controls to click listeners. onCreate
 * reads the video URL, poster, title and id from the arguments. y inflates and checks the layout,
 * prepares ad, storage and download state, and attaches the listeners. The lifecycle callbacks
 * build the player on start or resume and pause it on pause and stop, and A releases it.
 * buildMediaSource turns the URL into a progressive source for the player, and getOutputFile picks
 * an .mp4 path named after the video.
 */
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

import com.squareup.picasso.Picasso;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.selvivo.sl.R;

import databinding.PlayerBinding;

import app.controller.DownloadController;

import java.io.File;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.Player;
import com.squareup.picasso.RequestCreator;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;

import app.util.ViewUtils;

import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import androidx.documentfile.provider.DocumentFile;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ShortVideoFragment extends w_2 {

    /**
     * Set in y as title + videoId + "_sl"; for title "Clip" and id "42" it is "Clip42_sl".
     */
    public String fileName;

    /**
     * Null until initializePlayer runs and again after releasePlayer; onResume uses null to decide
     * whether to build a player.
     */
    public ExoPlayer player;
    public PlayerView playerView;
    public ImageView thumbnailView;
    public ImageView playButton;
    public ImageView pauseButton;
    public TextView titleView;

    /**
     * Passed as play-when-ready after prepare, so with its default false the video loads but does
     * not start on its own.
     */
    public boolean muted = false;

    public String videoUrl;
    public String posterUrl;
    public String title;
    public String videoId;

    public PlayerBinding binding;
    /**
     * Set only on Android 10 and up; on older versions it keeps its default false and savedUri
     * stays null.
     */
    public boolean hasSavedUri;
    public DocumentFile savedUri;
    public DownloadController downloadController;

    public ProgressDialog progressDialog;




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle N = getArguments();
        // Without arguments all four fields stay null.
        if (N != null) {
            videoUrl = N.getString("video_url");
            posterUrl = N.getString("poster_url");
            // The title is read from the "title_url" key.
            title = N.getString("title_url");
            videoId = N.getString("video_id");
        }
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {

        // Inflated without attaching to container; the returned root is placed by the caller.
        View v = inflater.inflate(R.layout.fragment_short, container, false);

        // Each required child is looked up in turn, and id always holds the one just tried.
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

                                        binding = new PlayerBinding((ConstraintLayout) v, backButton, downloadK, shortTitle, shortView, shareK, statusK, storyK, thumbnail, 10);
                                        // Found by id under the binding root, which is v itself.
                                        playerView = binding.getRoot().findViewById(R.id.short_view);
                                        thumbnailView = binding.getRoot().findViewById(R.id.thumbnail_view);
                                        // Play and pause are looked up inside the PlayerView's own
                                        // control layout; if either is absent, setting its
                                        // listener below throws NullPointerException.
                                        playButton = playerView.findViewById(R.id.exo_play);
                                        pauseButton = playerView.findViewById(R.id.exo_pause);
                                        titleView = binding.getRoot().findViewById(R.id.short_title);



                                        // With no arguments this becomes "nullnull_sl" through
                                        // string concatenation.
                                        fileName = title + videoId + "_sl";


                                        // An ad is loaded only when the "IADS" flag in the "IAD"
                                        // preferences is true and no ad is already pending.
                                        if (N().getSharedPreferences("IAD", Context.MODE_PRIVATE).getBoolean("IADS", false)) {
                                            if (ViewUtils.pendingAd == null) {
                                                ViewUtils.loadAd(N());
                                            }
                                        }

                                        progressDialog = new ProgressDialog(O(), R.style.AppCompatAlertDialogStyle);

                                        // On Android 10 (API 29) and up, an empty stored "uri"
                                        // string counts as no saved folder; any other value is
                                        // parsed as a tree URI into savedUri.
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                            String uri = N().getSharedPreferences("app", Context.MODE_PRIVATE).getString("uri", "");
                                            if (!uri.isEmpty()) {
                                                savedUri = DocumentFile.fromTreeUri(O(), Uri.parse(uri));
                                                hasSavedUri = true;
                                            } else {
                                                hasSavedUri = false;

                                            }
                                        }


                                        downloadController = new DownloadController(25);


                                        ((ImageView) binding.backButton).setOnClickListener(new PlayerClickListener(this, 0));


                                        // Like back (index 0), each control gets a
                                        // PlayerClickListener bound to this fragment with its own
                                        // index: play 1, pause 2, then download, share, status and
                                        // story 3 to 6.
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
        // Reached when any lookup returns null; because id still holds the failed lookup, the
        // message names the first missing view's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(id)));
    }

    /**
     * Builds a new ExoPlayer with custom buffering, loads videoUrl as a looping progressive source
     * and loads the poster into the thumbnail view; every call creates a fresh player and assigns
     * it to player.
     */
    public final void initializePlayer() {
        // Trim-on-reset is enabled and individual allocations are 2048 bytes.
        DefaultAllocator allocator = new DefaultAllocator(true, 2048);

        Assertions.checkState(!false);
        Assertions.checkState(!false);

        // Buffer limits of the load control: 30s min, 40s max, 0ms to start, 1s after a rebuffer
        Assertions.checkArgument(0 >= 0, "bufferForPlaybackMs cannot be less than 0");
        Assertions.checkArgument(1000 >= 0, "bufferForPlaybackAfterRebufferMs cannot be less than 0");
        // These checks test constants and so always pass; they spell out the required order: start
        // 0 and rebuffer 1000 are each at most min 30000, which is at most max 40000.
        Assertions.checkArgument(30000 >= 0, "minBufferMs cannot be less than bufferForPlaybackMs");
        Assertions.checkArgument(30000 >= 1000, "minBufferMs cannot be less than bufferForPlaybackAfterRebufferMs");
        Assertions.checkArgument(40000 >= 30000, "maxBufferMs cannot be less than minBufferMs");

        Assertions.checkState(!false);
        Assertions.checkState(!false);
        Assertions.checkState(!false);

        // -1 leaves the target buffer size in bytes unset so the load control computes it, time
        // thresholds are not prioritized over the size limit, and no back buffer (0 ms) is kept.
        DefaultLoadControl loadControl = new DefaultLoadControl(allocator, 30000, 40000, 0, 1000, -1, false, 0, false) {};

        ExoPlayer.Builder builderExoplayer = new ExoPlayer.Builder(O());

        // A builder builds only one player.
        builderExoplayer.setLoadControl(loadControl);

        player = builderExoplayer.build();

        playerView.setPlayer(player);
        // REPEAT_MODE_ONE loops the single item indefinitely.
        player.setRepeatMode(Player.REPEAT_MODE_ONE);
        ExoPlayer currentPlayer = player;
        ProgressiveMediaSource mediaSource = buildMediaSource(videoUrl);
        List sources = Collections.singletonList(mediaSource);
        // true resets the position to the start of the new source list.
        currentPlayer.setMediaSources(sources, true);
        currentPlayer.prepare();
        player.setPlayWhenReady(muted);

        titleView.setText(title);
        titleView.setSelected(true);

        RequestCreator request;
        // Above API 25 the poster loads at full size; on API 25 and lower it is resized to 150 by
        // 266 pixels before display.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            request = Picasso.get().load(posterUrl);
        } else {
            request = Picasso.get().load(posterUrl);
            request.resize(150, 266);
        }

        // The placeholder drawable shows until the poster has loaded.
        request.placeholder(R.drawable.placeholder);

        request.into(thumbnailView);

        // Registered last, after the source is set and prepared.
        player.addListener(new PlayerEventListener(this));
    }

    /**
     * Shows the thumbnail over the video and stops playback without releasing; the null checks let
     * it run before the views or the player exist.
     */
    public final void pausePlayer() {
        if (thumbnailView != null) {
            thumbnailView.setVisibility(View.VISIBLE);
        }
        if (player != null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * Pauses first so the thumbnail is visible, then stops and releases; clearing player lets a
     * later onResume build a new one and makes repeat calls do nothing.
     */
    public final void releasePlayer() {
        if (player != null) {
            pausePlayer();
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Builds a user agent of the form name/version (Linux;Android release) ExoPlayerLib/2.18.7,
     * e.g. "App/1.0 (Linux;Android 13) ExoPlayerLib/2.18.7". It then wraps uri in a progressive
     * source that uses the bundled extractors, the default DRM provider and the default error
     * policy.
     */
    public final ProgressiveMediaSource buildMediaSource(String uri) {
        Context context = O();
        Context versionContext = O();
        String appName = o().getString(com.karumi.dexter.R.string.app_name);
        int sdkInt = Util.SDK_INT;
        String versionName = "?";
        try {
            String packageName = versionContext.getPackageName();
            // If the package is not found, versionName keeps "?".
            versionName = versionContext.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        String userAgent = appName + "/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.18.7";

        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, userAgent);
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // Each player id gets a new adapter over the same extractors factory.
        ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
        DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        MediaItem emptyItem = MediaItem.EMPTY;
        MediaItem.Builder itemBuilder = new MediaItem.Builder();
        // A null string gives a null URI, and the built item then has no local configuration.
        itemBuilder.setUri(uri == null ? null : Uri.parse(uri));
        MediaItem mediaItem = itemBuilder.build();
        // fails when no playback URI was set
        mediaItem.localConfiguration.getClass();
        // 1048576 bytes (1 MiB) is the amount loaded between checks on whether loading should
        // continue.
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory, drmProvider, loadErrorPolicy, 1048576).createMediaSource(mediaItem);
    }

    @Override
    public final void onPause() {
        l0 = true;
        super.onPause();
        // Only pauses; the player is kept so playback can continue on resume.
        pausePlayer();
    }

    @Override
    public final void onResume() {
        l0 = true;
        super.onResume();
        // A player is built here only when none exists, as after releasePlayer.
        if (player == null) {
            initializePlayer();
        }
    }

    @Override
    public final void onStart() {
        l0 = true;
        super.onStart();
        // Builds a player on every start, so the onResume that follows finds one and skips its own
        // build.
        initializePlayer();
    }

    @Override
    public final void onStop() {
        l0 = true;
        super.onStop();
        pausePlayer();
    }

    /**
     * Releases the player and drops the title and player view references.
     */
    @Override
    public final void A() {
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
            // On Android 10 and up the path is <external files dir>/Videos/<fileName>.mp4, and the
            // Videos folder is created only if missing.
            final File folder = new File(N().getExternalFilesDir(null) + File.separator + "Videos");
            if (!folder.exists()) {
                newDir = folder.mkdir();
            }

            mediaStorageDir = new File(folder + File.separator + fileName + ".mp4");
        } else {
            // Only the bare name is kept here; its absolute path, resolved against the process
            // working directory, is appended to the chosen folder below.
            File file = new File(fileName + ".mp4");

            try {
                File myDirectory = Environment.getExternalStorageDirectory();
                mediaStorageDir = new File(myDirectory.getAbsolutePath() + File.separator + "Clip Keeper");
                // mkdir returns false when the folder already exists, so newDir reports only a
                // fresh creation.
                newDir = mediaStorageDir.mkdir();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log("Failed to create custom directory. android: " + Build.VERSION.SDK_INT);
                Exception throwable = e;
                FirebaseCrashlytics.getInstance().recordException(throwable);
            }

            // Stays null only if the external storage call above threw; the Downloads directory is
            // then used instead.
            if (mediaStorageDir == null) {

                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator);

                mediaStorageDir = new File(dir.getAbsolutePath());
                newDir = mediaStorageDir.mkdir();
            }

            // With working directory "/" and fileName "Clip42_sl", this gives the folder path
            // followed by "/Clip42_sl.mp4".
            mediaStorageDir = new File(mediaStorageDir.getAbsoluteFile() + file.getAbsolutePath());
        }
        // Logs only when a directory was created during this call.
        if (newDir) {
            Log.d("STORAGE", "Directory: " + newDir);
        }
        return mediaStorageDir;
    }
}
