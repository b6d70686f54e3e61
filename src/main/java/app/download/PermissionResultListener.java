/*
 * Receives the outcome of the storage permission request made by StoragePermissionChecker. When
 * every permission is granted it sets the checker's granted flag; otherwise it clears the flag and
 * shows a dialog that cannot be cancelled. A permanent denial gets a SETTING button backed by
 * ConfirmClickListener, while an ordinary denial gets ALLOW backed by LinkClickListener, which
 * receives this listener. Both dialogs have a NOT NOW button backed by DismissListener.
 */
package app.download;

import android.app.Activity;
import android.view.View;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.selvivo.sl.R;

import java.util.List;

import androidx.appcompat.app.AlertDialog;
import app.home.adapters.DismissListener;
import app.player.LinkClickListener;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final StoragePermissionChecker checker;
    public final Activity activity;

    public PermissionResultListener(StoragePermissionChecker checker, Activity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List permission, PermissionToken token) {
        // Continues at once, so the system prompt is shown again without an explanation step
        // first.
        token.continuePermissionRequest();
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        boolean grantedAll = report.areAllPermissionsGranted();

        StoragePermissionChecker checker = this.checker;

        Activity activity = this.activity;

        if (grantedAll) {
            checker.granted = true;

            return;
        }

        boolean deniedPermanently = report.isAnyPermissionPermanentlyDenied();

        // A permanently denied permission can no longer be requested by the app, so this dialog
        // offers SETTING rather than ALLOW.
        if (deniedPermanently) {
            checker.granted = false;

            View layout = activity.getLayoutInflater().inflate(R.layout.permission_layout, null);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity, R.style.AppUpdateAlertDialog);

            alertBuilder.setView(layout);

            alertBuilder.setCancelable(false);

            alertBuilder.setMessage(activity.getResources().getString(R.string.permission_text));

            alertBuilder.setPositiveButton("SETTING", new ConfirmClickListener(activity, 0));

            alertBuilder.setNegativeButton("NOT NOW", new DismissListener(2));

            alertBuilder.show();

        } else {
            // The flag is cleared in both denial branches, so a later requestStoragePermissions
            // call returns false.
            checker.granted = false;

            View layout = activity.getLayoutInflater().inflate(R.layout.permission_layout, null);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity, R.style.AppUpdateAlertDialog);

            alertBuilder.setView(layout);

            alertBuilder.setCancelable(false);

            alertBuilder.setMessage(activity.getResources().getString(R.string.permission_text));

            alertBuilder.setPositiveButton("ALLOW", new LinkClickListener(this, 2, activity));

            alertBuilder.setNegativeButton("NOT NOW", new DismissListener(3));

            alertBuilder.show();
        }
    }
}
