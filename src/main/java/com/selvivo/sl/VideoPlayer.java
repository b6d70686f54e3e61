/*
 * Plays one video passed in through intent extras, preferring a copy saved on the device and
 * otherwise streaming it through a cache-backed progressive media source. onCreate binds the views
 * and builds an ExoPlayer with a custom load control. It then works out where a saved copy would
 * live: an app-specific Videos folder on Android 10 and above, shared external storage below.
 * After choosing the source, it wires the playback, download, delete and sharing buttons to
 * listener objects that receive this activity. playbackStarted records whether the local copy was
 * loaded and decides which of the download and delete buttons is visible; the player is paused in
 * onStop and released in onBackPressed and onDestroy.
 */
package com.selvivo.sl;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.player.PlayerButtonListener;
import app.player.PlayerEventListener;
import app.player.VideoOptionListener;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.selvivo.sl.SLFile.SimpleCacheStorage;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import databinding.PlayerBinding;

import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;

import media.BufferedSource;

import com.google.android.exoplayer2.util.Assertions;

import util.FileUtils;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import path.PathBuilder;

import app.util.ViewUtils;

import app.controller.DownloadController;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;

import java.io.File;
import java.util.Objects;

public class VideoPlayer extends AppCompatActivity {
    /**
     * Video name without the .mp4 extension; the saved-copy path on either API branch is built
     * from it.
     */
    public String fileBaseName;
    /**
     * Set from mkdir, which returns false when the folder already existed, so true means this run
     * created it.
     */
    public boolean dirCreated;
    /**
     * videoFile is used on Android 10 and above and fallbackFile below; each branch of onCreate
     * fills only its own one.
     */
    public File videoFile, fallbackFile;
    /**
     * True only when the saved copy was handed to the player without an exception; every streaming
     * path leaves it false.
     */
    public boolean playbackStarted;
    public long resumePosition = 0L;
    public DownloadController downloadController;
    public ExoPlayer player;
    public PlayerBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Filled only on Android 10 and above, from the tree URI kept under the preference key uri;
     * hasSavedUri tells whether one was stored.
     */
    public DocumentFile savedFolder;
    public boolean hasSavedUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
        ConstraintLayout root = (ConstraintLayout) view;

        // Each required child is looked up in turn; the first one missing is reported below.
        int id = R.id.delete;
        // Labelled block: any null lookup breaks out to the throw at the end, with id naming the
        // view that was missing.
        bindViews:
        {
            ImageButton deleteButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.delete);
            if (deleteButton == null) {
                break bindViews;
            }
            id = R.id.download;
            ImageButton downloadButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.download);
            if (downloadButton == null) {
                break bindViews;
            }
            id = R.id.exoPlayerView;
            PlayerView playerView = (PlayerView) ViewUtils.findChildViewById(view, R.id.exoPlayerView);
            if (playerView == null) {
                break bindViews;
            }
            id = R.id.share;
            ImageButton shareButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.share);
            if (shareButton == null) {
                break bindViews;
            }
            id = R.id.status;
            ImageButton statusButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.status);
            if (statusButton == null) {
                break bindViews;
            }
            id = R.id.story;
            ImageButton storyButton = (ImageButton) ViewUtils.findChildViewById(view, R.id.story);
            if (storyButton == null) {
                break bindViews;
            }
            id = R.id.videoLayout;
            ConstraintLayout videoLayout = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.videoLayout);
            if (videoLayout == null) {
                break bindViews;
            }

            binding = new PlayerBinding(root, root, deleteButton, downloadButton, playerView,
                    shareButton, statusButton, storyButton, videoLayout, 9);
            setContentView(binding.getRoot());

            // Hides the status bar for full-screen playback.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            downloadController = new DownloadController(25);
            progressDialog =
                    new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

            // Extras from the launching intent. isFile defaults to false when absent, so a caller
            // that omits it gets the streaming file name.
            final String vidId = getIntent().getStringExtra("vidId");
            final String videoTitle = getIntent().getStringExtra("title");
            final String vid = getIntent().getStringExtra("video");
            final String posterUrl = getIntent().getStringExtra("poster");
            final boolean isFile = getIntent().getBooleanExtra("isFile", false);

            // The poster loads asynchronously into the thumbnail inside the player view, with a
            // placeholder shown until it arrives.
            RequestCreator builder = Picasso.get().load(posterUrl);
            builder.placeholder(R.drawable.placeholder);

            ImageView videoThumbnail = ((PlayerView) binding.playerView).findViewById(R.id.videoThumbnail);
            builder.into(videoThumbnail);

            // The allocator trims its memory on reset and hands out 512-byte segments.
            DefaultAllocator allocator = new DefaultAllocator(true, 512);

            // Buffer limits in ms are checked before the load control is created
            Assertions.checkState(true);
            Assertions.checkState(true);
            // Each check compares the constants passed to the load control below, so every one
            // holds as written; a constant changed below is not re-checked unless its matching
            // check changes too.
            Assertions.checkArgument(0 >= 0, "bufferForPlaybackMs cannot be less than 0");
            Assertions.checkArgument(2000 >= 0, "bufferForPlaybackAfterRebufferMs cannot be less than 0");
            Assertions.checkArgument(20000 >= 0, "minBufferMs cannot be less than bufferForPlaybackMs");
            Assertions.checkArgument(20000 >= 2000, "minBufferMs cannot be less than bufferForPlaybackAfterRebufferMs");
            Assertions.checkArgument(40000 >= 20000, "maxBufferMs cannot be less than minBufferMs");
            Assertions.checkState(true);
            Assertions.checkState(true);
            Assertions.checkState(true);

            // The trailing {} makes an anonymous subclass, which lets this class reach the
            // protected constructor. In order: keep 20000 to 40000 ms buffered, start after 0 ms,
            // resume after a rebuffer once 2000 ms is buffered, target bytes -1, time limits over
            // size, no back buffer, not kept from a keyframe.
            DefaultLoadControl loadControl = new DefaultLoadControl(
                    allocator,
                    20000,
                    40000,
                    0,
                    2000,
                    -1,
                    true, 0, false) {};

            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);

            playerBuilder.setLoadControl(loadControl);

            // Create the player with that load control; the builder can only be used once
            player = playerBuilder.build();

            ((PlayerView) binding.playerView).setPlayer(player);

            // A local file's title already carries the extension, e.g. "clip.mp4" becomes "clip".
            // replace removes every ".mp4" in the title, and a null title leaves fileBaseName
            // null.
            if (isFile) {
                if (videoTitle != null) {
                    fileBaseName = videoTitle.replace(".mp4", "");
                }
            } else {

                // Streamed videos get a name that FileUtils.concat builds from the title, the
                // video id and the fixed suffix _sl.
                fileBaseName = FileUtils.concat(videoTitle, vidId, "_sl");
            }

            // Android 10 and above keep copies in a Videos folder under the app-specific external
            // files directory, which needs no storage permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File downloads = new File(PathBuilder.build(new StringBuilder().append(this.getExternalFilesDir(null)), File.separator, "Videos"));

                if (!downloads.exists()) {
                    dirCreated = downloads.mkdir();
                }

                videoFile = new File(PathBuilder.build(new StringBuilder().append(downloads).append(File.separator), fileBaseName, ".mp4"));

            } else {

                File sl = null;

                // Relative path from the base name alone; its absolute form is appended to the
                // storage folder path below.
                File loc = new File(PathBuilder.build(new StringBuilder(), fileBaseName, ".mp4"));

                // Older versions use a folder directly under the shared external storage root.
                try {

                    File downloads =
                            Environment.getExternalStorageDirectory();
                    sl =
                            new File(
                                    downloads.getAbsolutePath()
                                            + File.separator
                                            + "Status Lagao");

                    dirCreated = sl.mkdir();
                } catch (Exception e) {

                    FirebaseCrashlytics.getInstance()

                            .log("Failed to create custom directory. android: " + Build.VERSION.SDK_INT);

                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                // sl stays null only if an exception was thrown before it was assigned; the public
                // Downloads directory is then used instead.
                if (sl == null) {
                    File localDirectory =
                            new File(
                                    android.os.Environment.getExternalStoragePublicDirectory(
                                                    Environment.DIRECTORY_DOWNLOADS)
                                            + File.separator);
                    sl = new File(localDirectory.getAbsolutePath());
                    dirCreated = sl.mkdir();
                }
                // Folder path and loc's absolute path are joined by plain string concatenation,
                // with no separator added between them.
                fallbackFile = new File(sl.getAbsoluteFile() + loc.getAbsolutePath());
            }

            // Logs only when mkdir reported a newly created folder.
            if (dirCreated) {
                Log.d("STORAGE", "Directory: " + true);
            }

            // A saved copy plays from storage; otherwise the video is streamed from its URL
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (videoFile.exists()) {
                    try {
                        // The scheme is prefixed by hand because videoFile's string form is a bare
                        // path.
                        Uri fileUri = Uri.parse("file" + "://" + videoFile);
                        MediaItem.Builder itemBuilder = new MediaItem.Builder();
                        itemBuilder.setUri(fileUri);
                        player.setMediaItem(itemBuilder.build());
                        player.prepare();

                        playbackStarted = true;
                    } catch (Exception e) {
                        // If loading the saved file throws, the stream URL is used instead and
                        // Crashlytics records the cause.
                        player.setMediaSource(createMediaSource(vid), false);
                        playbackStarted = false;
                        FirebaseCrashlytics.getInstance()

                                .log("File exist but failed to play, android: " + Build.VERSION.SDK_INT);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    try {
                        // createMediaSource returns null for a null URL. The call is wrapped so a
                        // failure here only prints a stack trace.
                        player.setMediaSource(createMediaSource(vid), false);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    playbackStarted = false;
                }
            } else {
                if (fallbackFile.exists()) {
                    try {
                        // Unlike the Android 10 branch, the path is parsed here without a file
                        // scheme.
                        Uri fileUri = Uri.parse(String.valueOf(fallbackFile));
                        MediaItem.Builder itemBuilder = new MediaItem.Builder();
                        itemBuilder.setUri(fileUri);
                        player.setMediaItem(itemBuilder.build());
                        player.prepare();

                        playbackStarted = true;
                    } catch (Exception e) {
                        player.setMediaSource(createMediaSource(vid), false);
                        FirebaseCrashlytics.getInstance()

                                .log("File exist but failed to play, android: " + Build.VERSION.SDK_INT);

                        FirebaseCrashlytics.getInstance().recordException(e);

                        playbackStarted = false;
                    }
                } else {
                    player.setMediaSource(createMediaSource(vid), false);
                    playbackStarted = false;
                }
            }

            // prepare starts loading whichever source the branches above set, and playWhenReady
            // starts playback once enough is buffered.
            player.setPlayWhenReady(true);
            player.prepare();

            SharedPreferences interstitialSharedPreferences =
                    getSharedPreferences("IAD", MODE_PRIVATE);
            // Both keys default to off. The interstitial is shown only when IADS is true and
            // ViewUtils.pendingAd is null.
            boolean show = interstitialSharedPreferences.getBoolean("IADS", false);

            if (show && ViewUtils.pendingAd == null) {

                ViewUtils.showInterstitial(this);
            }

            // The stored tree URI is read only on Android 10 and above; the empty default means
            // none was saved.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                SharedPreferences prefs =
                        getSharedPreferences("app", MODE_PRIVATE);
                String uriString = prefs.getString("uri", "");
                if (!uriString.isEmpty()) {
                    savedFolder = DocumentFile.fromTreeUri(this, Uri.parse(uriString));
                    hasSavedUri = true;
                } else {
                    hasSavedUri = false;
                }
            }

            // A loaded local copy shows delete instead of download; streaming shows download.
            if (playbackStarted) {
                ((ImageButton) binding.downloadButton).setVisibility(View.GONE);
                ((ImageButton) binding.deleteButton).setVisibility(View.VISIBLE);
            } else {
                ((ImageButton) binding.downloadButton).setVisibility(View.VISIBLE);
                ((ImageButton) binding.deleteButton).setVisibility(View.GONE);
            }

            TextView movieTitle = ((PlayerView) binding.playerView).findViewById(R.id.videoTitle);
            movieTitle.setText(videoTitle);
            // Selecting the TextView is what lets marquee ellipsizing scroll a long title.
            movieTitle.setSelected(true);

            ImageView backBtn = ((PlayerView) binding.playerView).findViewById(R.id.backbtn);

            // The back, forward, rewind, play, pause and delete controls each get a
            // PlayerButtonListener with this activity and a distinct integer from 0 to 5.
            backBtn.setOnClickListener(
                    new PlayerButtonListener(this, 0));

            FrameLayout fwd = ((PlayerView) binding.playerView).findViewById(R.id.fwd);
            FrameLayout rev = ((PlayerView) binding.playerView).findViewById(R.id.rev);

            fwd.setOnClickListener(
                    new PlayerButtonListener(this, 1));

            rev.setOnClickListener(
                    new PlayerButtonListener(this, 2));

            // exo_play and exo_pause are looked up on the activity rather than the player view, so
            // they must be reachable from the content view.
            findViewById(R.id.exo_play)
                    .setOnClickListener(
                            new PlayerButtonListener(this, 3));

            findViewById(R.id.exo_pause)
                    .setOnClickListener(
                            new PlayerButtonListener(this, 4));

            // The event listener gets the poster, id, title and URL. The VideoOptionListener
            // objects below get the URL, poster and integers 0 to 3 for download, share, story and
            // status.
            player.addListener(
                    new PlayerEventListener(this, posterUrl, vidId, videoTitle, vid));

            ((ImageButton) binding.deleteButton).setOnClickListener(
                    new PlayerButtonListener(this, 5));

            ((ImageButton) binding.downloadButton).setOnClickListener(
                    new VideoOptionListener(this, vid, posterUrl, 0));

            ((ImageButton) binding.shareButton).setOnClickListener(
                    new VideoOptionListener(this, vid, posterUrl, 1));

            ((ImageButton) binding.storyButton).setOnClickListener(
                    new VideoOptionListener(this, vid, posterUrl, 2));

            ((ImageButton) binding.statusButton).setOnClickListener(
                    new VideoOptionListener(this, vid, posterUrl, 3));
            return;
        }
        // Reached only by a break from the labelled block; id then names the first missing view.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Builds a single-file progressive source for url, or returns null when url is null. Reads go
     * through a BufferedSource whose source is the application's shared cache and whose nextSource
     * is an HTTP factory. The application object must be a SimpleCacheStorage, or the cast throws
     * ClassCastException.
     */
    public ProgressiveMediaSource createMediaSource(String url) {
        if (url != null) {

            BufferedSource factory = new BufferedSource();
            factory.source = ((SimpleCacheStorage) this.getApplicationContext()).cache;
            DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            // Sent as the User-Agent header on each HTTP request.
            httpDataSourceFactory.setUserAgent("Status Lagao");
            factory.nextSource = httpDataSourceFactory;
            factory.position = 2;

            DefaultExtractorsFactory extractors = new DefaultExtractorsFactory();
            // Each player gets an adapter over the same default extractor set, which picks the
            // container format from the data.
            ProgressiveMediaExtractor.Factory extractorsFactory =
                    playerId -> new BundledExtractorsAdapter(extractors);

            DefaultDrmSessionManagerProvider drmFactory = new DefaultDrmSessionManagerProvider();

            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();

            MediaItem emptyItem = MediaItem.EMPTY;
            MediaItem.Builder itemBuilder = new MediaItem.Builder();
            itemBuilder.setUri(Uri.parse(url));
            MediaItem mediaItem = itemBuilder.build();
            // A MediaItem built with a URI has a localConfiguration, so this check fails fast only
            // if that ever stops holding.
            Objects.requireNonNull(mediaItem.localConfiguration);

            // The last argument, 1048576 bytes (1 MiB), is how much the source loads between
            // checks on whether to keep loading.
            return new ProgressiveMediaSource.Factory(


                    factory,

                    extractorsFactory,

                    drmFactory,

                    loadErrorHandlingPolicy,

                    1048576).createMediaSource(mediaItem);
        } else {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            if (progressDialog.isShowing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Cleared in finally so the dialog reference is dropped even if isShowing or dismiss
            // threw.
            progressDialog = null;
        }

        // The player is released whatever its state. The stop that follows is wrapped
        // because it may run on a released player.
        if (player != null) {
            player.release();
        }

        if (null != player) {
            try {
                player.stop();

            } catch (Exception e) {

            }
        }

        // Ends the activity after cleanup; onDestroy repeats the same dialog and player steps.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (progressDialog.isShowing()) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ignored) {
        } finally {
            progressDialog = null;
        }

        if (player != null) {
            try {
                // Wrapped so an exception from release cannot escape onDestroy.
                player.release();
            } catch (Exception ignore) {

            }
        }

        if (null != player) {
            try {
                player.stop();

            } catch (Exception e) {

            }
        }

        finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only pauses; the player is not released here, so it keeps its state while the activity
        // is in the background.
        if (player.isPlaying()) {

            try {
                player.pause();

            } catch (Exception e) {

            }
        }
    }
}
