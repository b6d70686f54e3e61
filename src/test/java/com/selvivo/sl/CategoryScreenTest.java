/*
 * Tests the category screen and the notification screen against the local API. The category test
 * covers the first page of 20, paging to 24 at the end, swipe reload and a tap that opens the
 * player and writes one history row. Other tests show the empty-table and unreachable-API panels,
 * and the notification rows, whose taps act by type. Each test starts the server first and
 * destroys the activities it leaves alive afterwards.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvivo.sl.db.DatabaseHelper;
import com.selvivo.sl.db.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

/** One category's videos (CategoryActivity) and the notifications (NotificationActivity). */
@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    /**
     * The screen's title comes from the "vidTitle" extra and its table from "uName". 1.5 s is
     * allowed for the first page to arrive.
     */
    private static CategoryActivity openCategory(String title, String table) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class);
        CategoryActivity activity = AppDriver.open(intent.putExtra("vidTitle", title).putExtra("uName", table));
        AppDriver.settle(1500);
        return activity;
    }

    /**
     * setRefreshing(true) only shows the spinner and does not call the listener. The listener is
     * read from SwipeRefreshLayout's private field and called directly, as a user's pull would do.
     */
    private static void swipe(SwipeRefreshLayout layout) {
        layout.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** The row at the position, scrolled into view. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        // The view holder exists only once the row is laid out. Settling after the scroll makes
        // the lookup non-null for rows that were off screen.
        list.scrollToPosition(position);
        AppDriver.settle(50);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void categoryGridPagesReloadsAndPlaysWithHistory() throws Exception {
        CategoryActivity activity = openCategory("Love Status", "lovest");
        RecyclerView list = activity.findViewById(R.id.categoryViewers);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.categorySwipe);
        assertEquals("Love Status", activity.getSupportActionBar().getTitle());
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        // At the list's end the next page (the table's last 4 rows) is appended.
        list.scrollBy(0, 100000);
        AppDriver.settle(1500);
        // 20 rows plus the 4 from the second page. The "no videos" panel stays hidden because rows
        // exist.
        assertEquals(24, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.findViewById(R.id.noVideosFound).getVisibility());

        swipe(swipe);
        AppDriver.settle(1500);
        // After the swipe, the grid shows only the first 20 rows again, and the spinner is off
        // once the reply has arrived.
        assertEquals(20, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());

        row(list, 0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        assertEquals("201", play.getStringExtra("vidId"));
        assertEquals("Love Status 1", play.getStringExtra("title"));
        // The played address is the API base plus the file path, and "isFile" is false because the
        // video is streamed, not local.
        assertEquals(RetrofitInstance.apiUrl + "files/status.mp4", play.getStringExtra("video"));
        assertFalse(play.getBooleanExtra("isFile", true));
        try (Cursor c = new DatabaseHelper(activity, 2).getReadableDatabase()
                .rawQuery("SELECT title, category, videoid FROM history", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("Love Status 1", c.getString(0));
            assertEquals("Love Status", c.getString(1));
            assertEquals("201", c.getString(2));
            // Exactly one history row confirms that the tap recorded the video once.
            assertEquals(1, c.getCount());
        }
    }

    @Test
    public void emptyTableAndUnreachableApiShowTheirLayouts() throws Exception {
        CategoryActivity empty = openCategory("Nothing", "no_such_table");
        // A table with no rows shows the "no videos" panel, not the network panel, and the spinner
        // ends.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.noVideosFound).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.noNetCatLinear).getVisibility());
        assertFalse(((SwipeRefreshLayout) empty.findViewById(R.id.categorySwipe)).isRefreshing());
        // Once a page arrives, the panel gives way to the grid.
        empty.loadVideos(0, 20, "lovest");
        AppDriver.settle(1500);
        assertEquals(20, empty.videoList.size());
        assertEquals(View.GONE, empty.findViewById(R.id.noVideosFound).getVisibility());

        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening on it,
        // so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // apiUrl is static, so this change also holds for the NotificationActivity opened below.
        RetrofitInstance.apiUrl = "http://localhost:" + closedPort + "/";
        CategoryActivity offline = openCategory("Love Status", "lovest");
        assertEquals(View.VISIBLE, offline.findViewById(R.id.noNetCatLinear).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.noVideosFound).getVisibility());
        assertFalse(((SwipeRefreshLayout) offline.findViewById(R.id.categorySwipe)).isRefreshing());

        NotificationActivity notes = AppDriver.open(new Intent(offline, NotificationActivity.class));
        AppDriver.settle(1500);
        // The refused connection shows the notification screen's network panel and hides its list.
        assertEquals(View.VISIBLE, notes.findViewById(R.id.notiInternet_layout).getVisibility());
        assertEquals(View.GONE, notes.findViewById(R.id.notificationRefresh).getVisibility());
    }

    @Test
    public void notificationsListAndTapsActByType() throws Exception {
        NotificationActivity activity = AppDriver.open(
                new Intent(RuntimeEnvironment.getApplication(), NotificationActivity.class));
        AppDriver.settle(1500);
        RecyclerView list = activity.findViewById(R.id.recentRecyclerViewer);
        SwipeRefreshLayout swipe = activity.findViewById(R.id.notificationRefresh);
        // The server returns four notifications. In order, they are an update, a rating, a share
        // and a category.
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
        assertEquals(View.GONE, activity.findViewById(R.id.notiInternet_layout).getVisibility());

        // The update and rate rows both open the store page built from the package name. The share
        // row sends that address as text.
        String store = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
        row(list, 0).performClick();
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, update.getAction());
        assertEquals(store, update.getDataString());
        row(list, 1).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        row(list, 2).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Download App: " + store, share.getStringExtra(Intent.EXTRA_TEXT));
        row(list, 3).performClick();
        Intent category = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("New Love Status added", category.getStringExtra("vidTitle"));
        // A category notification opens CategoryActivity with the notice's text as title and its
        // table as "uName".
        assertEquals("lovest", category.getStringExtra("uName"));
        // the rate row's view, reused for the category row, loses the promotion background
        RecyclerView.ViewHolder rateRow = list.findViewHolderForAdapterPosition(1);
        assertNotNull(rateRow.itemView.getBackground());
        // Binding the rate row's holder to position 3 checks that the adapter clears the
        // background. Otherwise the recycled view would keep the promotion look.
        list.getAdapter().bindViewHolder(rateRow, 3);
        assertNull(rateRow.itemView.getBackground());

        // The code's swipe only stops the spinner; the list stays as loaded.
        swipe(swipe);
        AppDriver.settle(200);
        assertFalse(swipe.isRefreshing());
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
