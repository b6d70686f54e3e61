/*
 * Checks the storage-permission request that comes before a video download when the app sees
 * Android 9. setUp sets SDK_INT to 28 before AppDriver starts and opens the player on the served
 * status.mp4; tearDown closes everything, then sets SDK_INT back to 35. Each test taps download,
 * and answer() then takes the DexterActivity the player started, checks it asked for both storage
 * permissions and feeds it a result. dialog() checks the dialog a denial leaves: its message, its
 * "NOT NOW" button and a positive label that depends on the kind of denial.
 */
package com.selvivo.sl;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.karumi.dexter.DexterActivity;
import com.selvivo.sl.db.RetrofitInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;

/**
 * Below Android 10 a download first asks for storage (Dexter), and the answers' dialogs. The
 * host stays Android 15 (the only SDK whose native parts exist on Arm and x86 alike); the app is
 * told it runs on Android 9 through Build.VERSION.SDK_INT.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /**
     * The order matters: assertArrayEquals compares the requested permissions position by
     * position, and the same array is passed back as the result's permissions.
     */
    static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private Application app;
    private VideoPlayer player;

    @Before
    public void setUp() throws Exception {
        // Set before AppDriver.start so the app reads 28 from the start.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        AppDriver.start();
        app = RuntimeEnvironment.getApplication();
        player = PlayerTest.open(RetrofitInstance.apiUrl + "files/status.mp4");
    }

    @After
    public void tearDown() {
        AppDriver.closeAll();
        // SDK_INT is a static field, so it is put back after every test; left at 28 it would carry
        // into later tests in the same JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /** Answers the permission request of the Dexter screen the player started last. */
    private void answer(int result) throws Exception {
        DexterActivity dexter = AppDriver.next(player);
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Takes the system permission screen's intent off the queue so it is not mistaken for a
        // later start.
        shadowOf(dexter).getNextStartedActivity();  // the system's permission screen
        // Both permissions get the same result, and the request code is taken from the recorded
        // request so Dexter matches its own request.
        dexter.onRequestPermissionsResult(request.requestCode, STORAGE, new int[]{result, result});
        AppDriver.settle(0);
    }

    /**
     * Uses the latest dialog. The positive label is "ALLOW" after a denial with rationale and
     * "SETTING" after a permanent one.
     */
    private AlertDialog dialog(String positive) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.permission_text),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(positive, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("NOT NOW", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        return dialog;
    }

    @Test
    public void asksBeforeTheDownloadAndDownloadsOnceGranted() throws Exception {
        player.findViewById(R.id.download).performClick();
        // The permission request comes before any download starts, so the progress dialog is not
        // shown yet.
        assertFalse(player.progressDialog.isShowing());
        answer(PERMISSION_GRANTED);
        // A granted answer leads to no dialog at all.
        assertNull(ShadowDialog.getLatestDialog());

        // granted now: the next tap downloads at once, into shared storage
        shadowOf(app).grantPermissions(STORAGE);
        // the file's name is taken as relative to the working directory: "/" on a device, where
        // this folder is the "Status Lagao" folder the player made; here it is the build's
        player.fallbackFile.getParentFile().mkdirs();
        PlayerTest.download(player, R.id.download);
        assertNull(shadowOf(player).getNextStartedActivity());
        assertEquals("Video Downloaded", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(PlayerTest.SERVED, Files.readAllBytes(player.fallbackFile.toPath()));
        // The saved path was handed to the media scanner, and the downloads row records the file
        // with location "download".
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(player.fallbackFile.getPath()));
        assertTrue(PlayerTest.rows(app).contains("|" + player.fallbackFile + "|download"));
    }

    @Test
    public void deniedShowsTheRationaleWhoseAllowAsksAgain() throws Exception {
        // With a rationale expected for both permissions, the denial is not permanent, so the
        // dialog offers ALLOW.
        for (String permission : STORAGE) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        player.findViewById(R.id.download).performClick();
        answer(PERMISSION_DENIED);
        dialog("ALLOW").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(0);
        // answer() expects a new DexterActivity, so this line fails unless ALLOW started a second
        // request.
        answer(PERMISSION_GRANTED);  // ALLOW asked again: a new request to answer
    }

    @Test
    public void permanentlyDeniedOffersTheSettings() throws Exception {
        // No rationale is set here, so the denial counts as permanent and the dialog offers
        // SETTING.
        player.findViewById(R.id.download).performClick();
        answer(PERMISSION_DENIED);
        dialog("SETTING").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(0);
        // SETTING opens the app-details settings screen for this package, addressed with a
        // "package:" URI.
        Intent settings = shadowOf(player).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.parse("package:" + app.getPackageName()), settings.getData());
    }
}
