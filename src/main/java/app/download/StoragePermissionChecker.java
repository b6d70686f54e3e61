/*
 * Requests both external storage permissions through Dexter below Android 10 and returns granted,
 * which PermissionResultListener sets.
 */
package app.download;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.karumi.dexter.Dexter;

/**
 * Handles Storage Permissions.
 */
public final class StoragePermissionChecker {
    public boolean granted;

    public final boolean requestStoragePermissions(Activity context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            Dexter.withContext(context).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new PermissionResultListener(this, context)).check();

        // The check completes asynchronously, so this returns an earlier result; it is false at
        // first.
        return granted;
    }
}
