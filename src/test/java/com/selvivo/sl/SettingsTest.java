/*
 * Covers the main screen's options popup, MoreSettingActivity and the PrivacyPolicy page. setUp
 * launches MainActivity through AppDriver and lets it settle. openPopup taps the toolbar's third
 * item and returns the dialog it shows, and tap clicks a popup row, checks that the popup closed
 * and returns the intent that row started. Tests that change static state, such as SDK_INT or the
 * fields used for the update offer, restore it in finally so later tests in the same JVM start
 * clean.
 */
package com.selvivo.sl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The options popup, the settings screen and the privacy policy page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The store page address the app uses for rating, sharing and updating. Tests compare it with
     * data strings and share text.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.selvivo.sl";
    private Context app;
    /**
     * Reassigned when the night-mode switch recreates the activity; the old reference would point
     * at the destroyed instance.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppDriver.start();
        app = RuntimeEnvironment.getApplication();
        main = (MainActivity) AppDriver.launch();
        AppDriver.settle(500);
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Taps the toolbar's third item and returns the popup it shows. */
    private Dialog openPopup() {
        // The item is taken by position, so reordering the menu changes what this taps.
        main.onOptionsItemSelected(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().getItem(2));
        shadowOf(Looper.getMainLooper()).idle();
        // The popup fragment is read from main's contextMenuSheet field.
        Dialog popup = main.contextMenuSheet.getDialog();
        assertTrue(popup.isShowing());
        return popup;
    }

    @Test
    public void popupDarkSwitchChangesNightModeAndSavedChoice() throws Exception {
        Dialog popup = openPopup();
        SwitchMaterial toggle = popup.findViewById(R.id.popup_check_mode);
        TextView label = popup.findViewById(R.id.dark_mode_text);
        assertFalse(toggle.isChecked());
        assertEquals(app.getString(R.string.popup_dark_mode), label.getText().toString());
        // The switch sets the delegate's local night mode at once, saves true and flips the label
        // to the light-mode text.
        toggle.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, main.getDelegate().getLocalNightMode());
        assertTrue(prefs("darkMode").getBoolean("modeCheckBox", false));
        assertEquals(app.getString(R.string.popup_light_mode), label.getText().toString());

        // The night mode recreates the main screen; the popup comes back with the new choice.
        shadowOf(Looper.getMainLooper()).idle();
        main = (MainActivity) AppDriver.resumed();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The recreated activity's fragment manager restores the popup under the tag
        // "CONTEXT_MENU", and its switch reflects the saved choice.
        popup = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CONTEXT_MENU")).getDialog();
        toggle = popup.findViewById(R.id.popup_check_mode);
        assertTrue(toggle.isChecked());
        assertEquals(app.getString(R.string.popup_light_mode),
                ((TextView) popup.findViewById(R.id.dark_mode_text)).getText().toString());
        toggle.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, main.getDelegate().getLocalNightMode());
        assertFalse(prefs("darkMode").getBoolean("modeCheckBox", true));
        // Lets the second recreation finish before tearDown runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a popup row and returns what it started; the popup closes. */
    private Intent tapPopupRow(int row) {
        return tap(openPopup(), row);
    }

    /**
     * Every row closes the popup before this returns the started intent.
     */
    private Intent tap(Dialog popup, int row) {
        popup.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void popupRowsOpenTheirScreensAndIntents() throws Exception {
        // rows and screens are paired by index; the top and list versions of downloads and history
        // open the same screens.
        int[] rows = {R.id.popup_downloads, R.id.popup_top_download, R.id.popup_history, R.id.popup_top_history,
                R.id.popup_setting};
        Class<?>[] screens = {DownloadActivity.class, DownloadActivity.class, VideoHistory.class, VideoHistory.class,
                MoreSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), tapPopupRow(rows[i]).getComponent().getClassName());
        }
        // Both share rows send "Download App: " followed by the store address.
        for (int row : new int[] {R.id.popup_share_app, R.id.popup_top_share}) {
            Intent share = tapPopupRow(row);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("Download App: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        }
        Intent rate = tapPopupRow(R.id.popup_rate_app);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());
    }

    /** Starts the app anew on a device whose store offers this app's update with the version code given. */
    private void launchWithStoreOffering(int versionCode) throws Exception {
        s8.b_2.H = null;
        s8.l_2.store = new x8.e_2(new AppUpdateInfo(UpdateAvailability.UPDATE_AVAILABLE, versionCode));
        main = (MainActivity) AppDriver.launch();
        AppDriver.settle(1000);
    }

    @Test
    public void storeUpdateAtServerVersionShowsDialogAndPopupRow() throws Exception {
        try {
            // home_admob's row gives the server's version code 1: a store version below it is no update.
            launchWithStoreOffering(0);
            assertFalse(prefs("UPDATE").getBoolean("AVAILABLE", true));
            assertNull(ShadowDialog.getLatestDialog());
            assertEquals(View.GONE, openPopup().findViewById(R.id.popup_update).getVisibility());

            launchWithStoreOffering(1);
            assertTrue(prefs("UPDATE").getBoolean("AVAILABLE", false));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // shows() requires the title text to be actually on screen, not just present in the
            // layout.
            assertTrue(shows(dialog.getWindow().getDecorView(), app.getString(R.string.update_title)));
            // The positive button opens the store page and closes the dialog.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(STORE, store.getDataString());

            // With the update flagged, the popup shows both the update row and its divider, and
            // the row opens the store page.
            Dialog popup = openPopup();
            assertEquals(View.VISIBLE, popup.findViewById(R.id.popup_update).getVisibility());
            assertEquals(View.VISIBLE, popup.findViewById(R.id.popup_update_divider).getVisibility());
            assertEquals(STORE, tap(popup, R.id.popup_update).getDataString());
        } finally {
            // Restored even when an assertion fails, so later tests do not carry these values.
            s8.l_2.store = null;
            s8.b_2.H = null;
        }
    }

    private MoreSettingActivity openSettings() throws Exception {
        // The settings screen is opened from the intent the popup's setting row started.
        return AppDriver.open(tapPopupRow(R.id.popup_setting));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsRowsActAsTheirCodeSays() throws Exception {
        // 1536 * 1024 bytes is shown as "1.5 MB", so the size counts files in cache subfolders and
        // divides by 1024.
        File big = new File(app.getCacheDir(), "test/big.bin");
        assertTrue(big.getParentFile().mkdirs());
        Files.write(big.toPath(), new byte[1536 * 1024]);
        MoreSettingActivity settings = openSettings();
        assertEquals("1.0", text(settings, R.id.thisAppVersion));
        assertEquals("1.5 MB", text(settings, R.id.cacheSize));

        // Each row's intent is matched by prefix: its component's class for screens, otherwise its
        // data string, so rate gives the store URL and contact and bug report give "mailto:".
        int[] rows = {R.id.rateTheApp, R.id.contactUs, R.id.bugReport, R.id.privacyPage, R.id.your_history, R.id.your_downloads};
        String[] started = {STORE, "mailto:", "mailto:", PrivacyPolicy.class.getName(), VideoHistory.class.getName(),
                DownloadActivity.class.getName()};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertTrue(started[i], (intent.getComponent() != null ? intent.getComponent().getClassName()
                    : intent.getDataString()).startsWith(started[i]));
        }
        // The share row wraps the send intent in a chooser, and its text is the bare store
        // address, not the popup's "Download App: " text.
        settings.findViewById(R.id.shareTheApp).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        settings.findViewById(R.id.appVersionClick).performClick();
        assertEquals("Version 1.0", ShadowToast.getTextOfLatestToast());

        // Clearing deletes the cached file and the label reads "0 Bytes".
        settings.findViewById(R.id.clearCache).performClick();
        assertFalse(big.exists());
        assertEquals("0 Bytes", text(settings, R.id.cacheSize));
    }

    @Test
    public void settingsFolderPickShowsTheFolderAndResetClearsIt() throws Exception {
        StorageManager storage = (StorageManager) app.getSystemService(Context.STORAGE_SERVICE);
        // Registers a primary, emulated storage volume so StorageManager reports one while the
        // settings screen is open.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated", app.getFilesDir(), "Internal",
                UserHandle.getUserHandleForUid(0), "mounted").setIsPrimary(true).setIsEmulated(true).build());
        MoreSettingActivity settings = openSettings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.folderAccess).getVisibility());
        assertEquals("No Folder Selected", text(settings, R.id.folder_name));
        settings.findViewById(R.id.videoLocationInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(settings.getWindow().getDecorView(), "Select Folder Where you want to save New Downloaded Videos"));

        settings.findViewById(R.id.selectFolder).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // 9999 is the request code the result is delivered under.
        assertEquals(9999, pick.requestCode);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.intent.getAction());
        // The picker starts at the DCIM folder of primary storage.
        assertEquals("content://com.android.externalstorage.documents/document/primary%3ADCIM",
                pick.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString());

        // Each tree's document id is turned into a label: "primary:DCIM/Status" gives
        // "DCIM/Status" and "1A2B-3C4D:Movies" gives "SD card/Movies". The full tree URI is saved
        // under "app"/"uri", replacing the previous one.
        String[] trees = {"primary%3ADCIM%2FStatus", "1A2B-3C4D%3AMovies"};
        String[] labels = {"DCIM/Status", "SD card/Movies"};
        for (int i = 0; i < trees.length; i++) {
            Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/" + trees[i]);
            shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(tree));
            assertEquals(labels[i], text(settings, R.id.folder_name));
            assertEquals(tree.toString(), prefs("app").getString("uri", ""));
        }
        // The saved folder is shown again when the screen opens.
        settings.finish();
        settings = openSettings();
        assertEquals("SD card/Movies", text(settings, R.id.folder_name));
        // Reset shows the default text and stores "" under the key rather than removing it, which
        // the null default on the check below makes visible.
        settings.findViewById(R.id.resetFolder).performClick();
        assertEquals("No Folder Selected", text(settings, R.id.folder_name));
        assertEquals("", prefs("app").getString("uri", null));
    }

    @Test
    public void settingsBelowAndroid10OfferNoFolderChoice() throws Exception {
        // Android 9 as the app sees it; the host stays on Android 15, whose native parts exist on
        // every machine.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // SDK_INT is restored in finally even if an assertion fails.
        try {
            MoreSettingActivity settings = openSettings();
            assertEquals(View.GONE, settings.findViewById(R.id.folderAccess).getVisibility());
            settings.findViewById(R.id.selectFolder).performClick();
            // Peeks rather than takes: either nothing was started or it was not a folder pick, and
            // no toast appeared.
            ShadowActivity.IntentForResult last = shadowOf(settings).peekNextStartedActivityForResult();
            assertTrue(last == null || !Intent.ACTION_OPEN_DOCUMENT_TREE.equals(last.intent.getAction()));
            assertNull(ShadowToast.getLatestToast());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /**
     * Depth-first: a matching TextView that is hidden yields false, and the search goes on to its
     * siblings.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void privacyPageLoadsTheRawPolicyIntoItsWebView() throws Exception {
        MoreSettingActivity settings = openSettings();
        settings.findViewById(R.id.privacyPage).performClick();
        // The activity the privacy row started is the policy screen.
        PrivacyPolicy policy = AppDriver.next(settings);
        WebView page = policy.findViewById(R.id.policyPage);
        // The WebView loads the raw resource through an android_res URL. The resource itself is
        // then looked up by name and checked to hold HTML.
        assertEquals("file:///android_res/raw/privacypolicy.html", shadowOf(page).getLastLoadedUrl());
        int raw = app.getResources().getIdentifier("privacypolicy", "raw", app.getPackageName());
        try (InputStream html = app.getResources().openRawResource(raw)) {
            assertTrue(new String(html.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }
}
