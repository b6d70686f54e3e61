/*
 * Exercises VideoPlayer against the served files: streaming playback, seek and play/pause, the
 * download with its progress dialog, deleting a saved copy, the share, status and story hand-offs,
 * and PlayerEventListener's reactions. Static helpers are shared with PermissionTest. open()
 * builds the player's launch intent, download() clicks a button and waits for the progress dialog
 * to close, and rows() dumps the downloads table as pipe-separated lines. setUp clears
 * FileProvider's cached roots before each test, and tearDown closes all activities through
 * AppDriver.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.selvivo.sl.db.DatabaseHelper;
import com.selvivo.sl.db.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.player.PlayerEventListener;

/** The video player, its download and the actions after it (stand-in server's files). */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * ID and TITLE make up the saved file's name, TITLE + ID + "_sl.mp4", giving "Attitude Status
     * 11701_sl.mp4".
     */
    static final String ID = "1701";
    static final String TITLE = "Attitude Status 1";
    /**
     * Read once from a path relative to the working directory; a missing file fails the class's
     * static setup with an AssertionError as its cause.
     */
    static final byte[] SERVED = read("stubs/server/files/status.mp4");
    private Context app;
    private String video;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        app = RuntimeEnvironment.getApplication();
        video = RetrofitInstance.apiUrl + "files/status.mp4";
        forgetFileProviderRoots();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** FileProvider keeps the folders it saw first for the whole run; each test has its own. */
    static void forgetFileProviderRoots() {
        // sCache is a private static map, so it is reached by reflection; a later test would
        // otherwise build content URIs against an earlier test's folders.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    /** Opens the player with the extras a video list's tap (ItemClickListener) gives it. */
    static VideoPlayer open(String video) throws Exception {
        // isFile false marks a stream URL, for which the player shows download and hides delete.
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("vidId", ID).putExtra("title", TITLE)
                .putExtra("poster", RetrofitInstance.apiUrl + "files/poster.png")
                .putExtra("video", video).putExtra("isFile", false));
    }

    static byte[] read(String path) {
        try {
            return Files.readAllBytes(Paths.get(path));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The rows of the downloads table: title, poster, video, location. */
    static String rows(Context context) {
        StringBuilder out = new StringBuilder();
        // Opens the helper only for this query. Try-with-resources closes the cursor before the
        // database is closed.
        DatabaseHelper db = new DatabaseHelper(context, 1);
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT title, poster, video, location FROM downloads", null)) {
            while (c.moveToNext()) {
                // Each row becomes "title|poster|video|location" plus a newline; an empty table
                // gives "", which the failure tests compare against.
                out.append(c.getString(0)).append('|').append(c.getString(1)).append('|')
                        .append(c.getString(2)).append('|').append(c.getString(3)).append('\n');
            }
        }
        db.close();
        return out.toString();
    }

    /** Clicks a button of the player and waits until the download has ended (its dialog gone). */
    static void download(VideoPlayer player, int button) throws Exception {
        // The dialog is captured before the click so the same ProgressDialog is seen to show and
        // then hide.
        Dialog progress = player.progressDialog;
        player.findViewById(button).performClick();
        assertTrue(progress.isShowing());
        // Waits with a limit of 10000; the assert after it turns a timeout into a clear failure.
        AppDriver.settleUntil(() -> !progress.isShowing(), 10000);
        assertFalse(progress.isShowing());
    }

    @Test
    public void playsTheStreamAndDownloadsIt() throws Exception {
        VideoPlayer player = open(video);
        // The media item's URI is the stream URL exactly as given, and playWhenReady is set
        // without any user action.
        assertEquals(Uri.parse(video), player.player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.player.getPlayWhenReady());
        assertNotEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        assertEquals(TITLE, ((TextView) player.findViewById(R.id.videoTitle)).getText().toString());
        assertEquals(View.VISIBLE, player.findViewById(R.id.download).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.delete).getVisibility());
        // the served file is read and played: the poster over the video goes
        AppDriver.settleUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, 10000);
        // The poster is hidden only once the player reaches READY, so the wait above must come
        // first.
        assertEquals(View.GONE, player.findViewById(R.id.videoThumbnail).getVisibility());

        download(player, R.id.download);
        // Downloading pauses playback.
        assertFalse(player.player.getPlayWhenReady());
        assertEquals("Video Downloaded", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(SERVED, Files.readAllBytes(player.videoFile.toPath()));
        // Stream downloads go to the Videos folder in app-specific external storage. The row's
        // title is the file name without ".mp4", and its location is "download".
        assertEquals(new File(app.getExternalFilesDir(null), "Videos/" + TITLE + ID + "_sl.mp4"), player.videoFile);
        assertEquals(TITLE + ID + "_sl|" + RetrofitInstance.apiUrl + "files/poster.png|" + player.videoFile + "|download\n",
                rows(app));
    }

    @Test
    public void backSeekAndPlayPause() throws Exception {
        VideoPlayer player = open(video);
        AppDriver.settleUntil(() -> player.player.getPlaybackState() == Player.STATE_READY, 10000);
        // Paused first so the position cannot move between the seek checks.
        player.findViewById(R.id.exo_pause).performClick();
        assertFalse(player.player.getPlayWhenReady());
        long start = player.player.getCurrentPosition();
        View fwd = player.findViewById(R.id.fwd);
        View rev = player.findViewById(R.id.rev);
        // The first tap leaves the position unchanged; only the second one seeks.
        fwd.performClick();
        assertEquals(start, player.player.getCurrentPosition());
        fwd.performClick();
        // 5 s on, or the end of this 2 s video
        assertEquals(Math.min(start + 5000, player.player.getDuration() - 1), player.player.getCurrentPosition());
        rev.performClick();
        // Like fwd, the second tap seeks back 5 s: 1999 - 5000 is clamped to 0.
        rev.performClick();
        // 5 s back, not before the start
        assertEquals(0, player.player.getCurrentPosition());
        player.findViewById(R.id.exo_play).performClick();
        assertTrue(player.player.getPlayWhenReady());

        // The back button finishes the activity and leaves the player idle.
        player.findViewById(R.id.backbtn).performClick();
        assertTrue(player.isFinishing());
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
    }

    @Test
    public void savedCopyPlaysAndIsDeleted() throws Exception {
        // Written where a stream download of the same video would land, with the same contents.
        File saved = new File(app.getExternalFilesDir(null), "Videos/" + TITLE + ID + "_sl.mp4");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), SERVED);
        // as the downloads list opens a saved video
        VideoPlayer player = AppDriver.open(new Intent(app, VideoPlayer.class)
                .putExtra("title", TITLE + ID + "_sl").putExtra("poster", RetrofitInstance.apiUrl + "files/poster.png")
                .putExtra("video", saved.getPath()).putExtra("isFile", true));
        assertEquals(Uri.parse("file://" + saved), player.player.getCurrentMediaItem().localConfiguration.uri);
        assertEquals(View.GONE, player.findViewById(R.id.download).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.delete).getVisibility());

        player.findViewById(R.id.delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to delete this video?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Confirming runs posted work, so the looper is settled before checking that the file is
        // gone, the toast shown and the player finishing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(0);
        assertFalse(saved.exists());
        assertEquals("Video deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(player.isFinishing());
    }

    @Test
    public void failedOrCancelledDownloadLeavesNoFileAndNoRow() throws Exception {
        // missing.mp4 is not served, so the download fails with a toast, no leftover file and no
        // row.
        VideoPlayer player = open(RetrofitInstance.apiUrl + "files/missing.mp4");
        download(player, R.id.download);
        assertEquals("Download Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(player.videoFile.exists());
        assertEquals("", rows(app));

        // Cancel in the progress dialog, pressed before the last chunk arrives and handled after it:
        // the dialog goes, the wake lock is let go and the written file too. The download is held
        // until the press is queued, as a fast local download could otherwise end before it.
        VideoPlayer cancelled = open(video);
        ProgressDialog progress = cancelled.progressDialog;
        List<Runnable> held = new ArrayList<>();
        // Swapping the AsyncTask executor captures the download task in held instead of running
        // it. The finally restores the executor even if the click throws, so later tasks run
        // normally.
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        try {
            cancelled.findViewById(R.id.download).performClick();
        } finally {
            ShadowPausedAsyncTask.reset();
        }
        // Cancel is pressed while the task has not run yet, so its handling is queued on the main
        // looper first.
        progress.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The held task runs on its own thread and is joined, so the whole file is written before
        // the queued cancel is handled; the file existing right afterwards proves that order.
        Thread download = new Thread(held.get(0));
        download.start();
        download.join();
        assertTrue(cancelled.videoFile.exists());
        // The cancel is handled only when the looper settles: the wake lock is released, the
        // dialog closes, the file is removed and no row is added.
        AppDriver.settleUntil(() -> !ShadowPowerManager.getLatestWakeLock().isHeld(), 5000);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertFalse(progress.isShowing());
        assertFalse(cancelled.videoFile.exists());
        assertEquals("", rows(app));
    }

    @Test
    public void shareStatusAndStoryHandTheDownloadOn() throws Exception {
        VideoPlayer player = open(video);
        String name = TITLE + ID + "_sl.mp4";

        // The share button downloads the file, then starts a chooser around an ACTION_SEND of
        // video/mp4. Its stream is a FileProvider URI with authority com.selvivo.sl.provider whose
        // last segment is the file name.
        download(player, R.id.share);
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.selvivo.sl.provider", stream.getScheme() + "://" + stream.getAuthority());
        assertEquals(name, stream.getLastPathSegment());

        // The status button sends the same content URI to one fixed package.
        download(player, R.id.status);
        Intent status = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, status.getAction());
        assertEquals("com.whatsapp", status.getPackage());
        assertEquals(stream, status.getParcelableExtra(Intent.EXTRA_STREAM));

        // The story button passes the URI as the intent's data rather than as an extra.
        download(player, R.id.story);
        Intent story = shadowOf(player).getNextStartedActivity();
        assertEquals("com.instagram.share.ADD_TO_STORY", story.getAction());
        assertEquals("video/mp4", story.getType());
        assertEquals(stream, story.getData());

        // All three taps download to the same file, and each adds its own row. Unlike the download
        // button, none of them shows a toast.
        assertArrayEquals(SERVED, Files.readAllBytes(player.videoFile.toPath()));
        assertEquals(3, rows(app).split("\n").length);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void playerEventsShowTheirEffects() throws Exception {
        VideoPlayer player = open(video);
        // Built directly with the open player so its callbacks can be called by hand instead of
        // waiting for real playback events.
        PlayerEventListener events = new PlayerEventListener(player, "poster", ID, TITLE, video);
        View playerView = player.findViewById(R.id.exoPlayerView);
        // BUFFERING keeps the screen on; READY turns it off and hides the poster.
        events.onPlaybackStateChanged(Player.STATE_BUFFERING);
        assertTrue(playerView.getKeepScreenOn());
        events.onPlaybackStateChanged(Player.STATE_READY);
        assertEquals(View.GONE, player.findViewById(R.id.videoThumbnail).getVisibility());
        assertFalse(playerView.getKeepScreenOn());
        // After a seek to 1000, ENDED returns to 0 and pauses.
        player.player.seekTo(1000);
        events.onPlaybackStateChanged(Player.STATE_ENDED);
        assertEquals(0, player.player.getCurrentPosition());
        assertFalse(player.player.getPlayWhenReady());

        // With a network available, an IO error shows the "Video is not found" snackbar, and its
        // action replies with a "Report Submit" toast.
        PlaybackException error = new PlaybackException("x", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
        events.onPlayerError(error);
        AppDriver.settle(100);
        View report = snackbarText(player, "Video is not found. Report us");
        ((View) report.getParent()).findViewById(R.id.snackbar_action).performClick();
        assertEquals("Report Submit", ShadowToast.getTextOfLatestToast());

        // With no active network, the same error shows the connection message instead.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        events.onPlayerError(error);
        AppDriver.settle(100);
        snackbarText(player, "Check your Internet connection.");

        // a saved copy that fails to play is offered for deletion
        player.videoFile.createNewFile();
        // Once videoFile exists, an error offers deletion instead of a snackbar, and confirming
        // deletes the file and closes the player.
        events.onPlayerError(error);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This video was not downloaded properly.\nDelete video and download again.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(0);
        assertFalse(player.videoFile.exists());
        assertTrue(player.isFinishing());
    }

    /** The snackbar text view on the player's screen that shows text. */
    static View snackbarText(VideoPlayer player, String text) {
        // Searches from the decor view, which holds every view of the player's window, the
        // snackbar's among them.
        View found = find(player.getWindow().getDecorView(), text);
        assertNotNull("no snackbar: " + text, found);
        return found;
    }

    /**
     * Depth-first search that returns the first view with the snackbar_text id and exactly the
     * given text, or null.
     */
    static View find(View view, String text) {
        if (view.getId() == R.id.snackbar_text
                && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
