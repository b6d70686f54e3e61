/*
 * Checks the downloads and history screens against the SQLite tables behind them. Each test seeds
 * rows through DatabaseHelper, then opens DownloadActivity or VideoHistory through AppDriver. The
 * checks cover newest-first ordering, taps that start VideoPlayer with file or URL extras, and
 * delete or clear-all behind a confirmation dialog. They also cover empty-table layouts and
 * downloads whose file has vanished. Tables are read back with raw queries after each action, so
 * the tests check what is stored, not only what is shown.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.selvivo.sl.db.DatabaseHelper;
import com.selvivo.sl.db.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

/** Downloads, history and the rules of their tables (DatabaseHelper). */
@RunWith(RobolectricTestRunner.class)
public class LocalListsTest {
    /**
     * The application serves as the Context for the files directory and every DatabaseHelper.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /** A finished download, written as DownloadTask writes it; the file exists when asked. */
    private File download(String title, boolean withFile) throws Exception {
        // Named after the title in the app's files directory, so downloads with distinct titles
        // get distinct files.
        File file = new File(app.getFilesDir(), title + ".mp4");
        if (withFile) {
            // Three bytes are enough for the file to exist; with withFile false the row points at
            // a file that is missing.
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        }
        ContentValues cv = new ContentValues();
        cv.put("title", title);
        cv.put("poster", RetrofitInstance.apiUrl + "files/poster.png");
        cv.put("video", String.valueOf(file));
        cv.put("location", "download");
        // Helper kind 1 is used for every read and write of the downloads table in these tests,
        // and kind 2 for history.
        SQLiteDatabase db = new DatabaseHelper(app, 1).getWritableDatabase();
        db.insert("downloads", null, cv);
        db.close();
        return file;
    }

    /** A watched video, recorded as a tap in a video list records it. */
    private void watched(String title, String date, String id) throws InterruptedException {
        // The video URL is stored Base64-encoded; the replay test expects VideoPlayer to receive
        // it decoded, so this encoding must match what the history screen decodes.
        String video = Base64.getEncoder().encodeToString(
                (RetrofitInstance.apiUrl + "files/status.mp4").getBytes(StandardCharsets.UTF_8));
        // The time is fixed, while date and id vary per call, so two rows can share a title and id
        // and differ only by date.
        new DatabaseHelper(app, 2).addHistory(title, "Love Status", RetrofitInstance.apiUrl + "files/poster.png", video,
                "10:00:00 AM", date, id);
        Thread.sleep(5); // rows are told apart by the moment they were added
    }

    private int count(int kind, String table) {
        // Counts all rows of the named table; try-with-resources closes the cursor.
        try (Cursor c = new DatabaseHelper(app, kind).getReadableDatabase().rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    private <T extends android.app.Activity> T open(Class<T> screen) throws Exception {
        T activity = AppDriver.open(new Intent(app, screen));
        // A short settle lets the screen load its list before the assertions run.
        AppDriver.settle(300);
        return activity;
    }

    private static AlertDialog confirm(String message) {
        // Takes the most recently shown dialog, so it must be called right after the tap that
        // opens the confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void downloadsNewestFirstPlayAndDeleteWithConfirmation() throws Exception {
        File older = download("Love Status 1", true);
        File newer = download("Love Status 2", true);
        DownloadActivity activity = open(DownloadActivity.class);
        RecyclerView list = activity.findViewById(R.id.downloadRecyclerView);
        // The row inserted second sits at position 0, so the list runs newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        View top = CategoryScreenTest.row(list, 0);
        assertEquals("Love Status 2", ((TextView) top.findViewById(R.id.stored_video_title)).getText().toString());
        // downloadLayout is the empty-state view and stays hidden while rows exist.
        assertEquals(View.GONE, activity.findViewById(R.id.downloadLayout).getVisibility());

        top.performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals(String.valueOf(newer), play.getStringExtra("video"));
        assertEquals("Love Status 2", play.getStringExtra("title"));
        // isFile true marks a local file path; the history replay passes false for a URL.
        assertTrue(play.getBooleanExtra("isFile", false));

        top.findViewById(R.id.stored_delete).performClick();
        AlertDialog dialog = confirm("Do you want to delete this video?");
        // Before the positive button is pressed, neither the file nor the row has been removed.
        assertTrue(newer.exists());
        assertEquals(2, count(1, "downloads"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
        // Confirming removes the tapped row's file and its table row only; the older download
        // keeps both.
        assertFalse(newer.exists());
        assertTrue(older.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        try (Cursor c = new DatabaseHelper(app, 1).getReadableDatabase().rawQuery("SELECT title FROM downloads", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Love Status 1", c.getString(0));
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void historyReplayDeleteRowAndClearAll() throws Exception {
        // Formatted as dd-MM-yyyy like the seeded dates, so rows dated today are shown as Today.
        String today = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
        // The same title and id are watched on a past date and today, then another video today;
        // each call sleeps so the rows get distinct added times.
        watched("Love Status 1", "01-01-2020", "201");
        watched("Love Status 1", today, "201");
        watched("Sad Status 3", today, "503");
        VideoHistory activity = open(VideoHistory.class);
        RecyclerView list = activity.findViewById(R.id.historyViewer);
        assertEquals(3, list.getAdapter().getItemCount());
        View top = CategoryScreenTest.row(list, 0);
        // The row added last is listed first.
        assertEquals("Sad Status 3", ((TextView) top.findViewById(R.id.historyVideoTitle)).getText().toString());
        assertEquals("Today", ((TextView) top.findViewById(R.id.historyVideoDate)).getText().toString());
        // Dates other than today are shown as stored.
        assertEquals("01-01-2020",
                ((TextView) CategoryScreenTest.row(list, 2).findViewById(R.id.historyVideoDate)).getText().toString());

        CategoryScreenTest.row(list, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("503", play.getStringExtra("vidId"));
        // The Base64 value written by watched reaches the player decoded.
        assertEquals(RetrofitInstance.apiUrl + "files/status.mp4", play.getStringExtra("video"));
        assertFalse(play.getBooleanExtra("isFile", true));

        // Deleting one viewing of a video watched twice leaves the other one.
        CategoryScreenTest.row(list, 1).findViewById(R.id.historyDelete).performClick();
        AppDriver.settle(100);
        // Row 1 is today's viewing of Love Status 1; the remaining rows show that only that
        // viewing went and the 01-01-2020 one with the same title and id stayed.
        assertEquals(2, list.getAdapter().getItemCount());
        try (Cursor c = new DatabaseHelper(app, 2).getReadableDatabase().rawQuery("SELECT title, date FROM history", null)) {
            assertEquals(2, c.getCount());
            assertTrue(c.moveToFirst());
            assertEquals("Love Status 1", c.getString(0));
            assertEquals("01-01-2020", c.getString(1));
        }

        // The menu handler is called directly with a RoboMenuItem rather than through the menu.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.clear_history));
        AlertDialog dialog = confirm("Do you want to clear all History?");
        // The table is untouched until the positive button is pressed.
        assertEquals(2, count(2, "history"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
        assertEquals(0, count(2, "history"));
        // After clearing, the screen finishes and starts VideoHistory again; AppDriver.next picks
        // up the new one, which shows the empty layout.
        assertTrue(activity.isFinishing());
        VideoHistory reopened = AppDriver.next(activity);
        AppDriver.settle(300);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.noHistoryLayout).getVisibility());
    }

    @Test
    public void emptyTablesShowTheEmptyLayouts() throws Exception {
        DownloadActivity downloads = open(DownloadActivity.class);
        assertEquals(0, ((RecyclerView) downloads.findViewById(R.id.downloadRecyclerView)).getAdapter().getItemCount());
        // downloadLayout becomes visible when the table has no rows.
        assertEquals(View.VISIBLE, downloads.findViewById(R.id.downloadLayout).getVisibility());
        VideoHistory history = open(VideoHistory.class);
        assertEquals(0, ((RecyclerView) history.findViewById(R.id.historyViewer)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, history.findViewById(R.id.noHistoryLayout).getVisibility());
        // The history screen shows both noHistoryLayout and text_history when empty.
        assertEquals(View.VISIBLE, history.findViewById(R.id.text_history).getVisibility());
    }

    @Test
    public void downloadWhoseFileIsGoneLeavesTheTableWhenShown() throws Exception {
        download("Love Status 1", true);
        download("Love Status 2", false);
        // Opening the screen by itself must delete the row whose file is missing, leaving only the
        // download whose file still exists.
        open(DownloadActivity.class);
        try (Cursor c = new DatabaseHelper(app, 1).getReadableDatabase().rawQuery("SELECT title FROM downloads", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Love Status 1", c.getString(0));
            assertEquals(1, c.getCount());
        }
    }
}
