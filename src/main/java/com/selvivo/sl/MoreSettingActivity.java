/*
 * Builds the settings screen and keeps its cache-size and video-folder displays current. onCreate
 * looks up every view of the layout and wires each row to a click listener: share,
 * settings-action, version or snackbar. It shows the version name and cache size, and shows the
 * folder URI stored under key "uri" in the private "app" preferences. onActivityResult handles
 * request code 9999: it persists read access to the returned tree URI, stores it under that key
 * and refreshes the folder label. updateCacheSize sums the internal and external cache directories
 * through the recursive getDirectorySize. deleteDirectory is a static recursive delete.
 */
package com.selvivo.sl;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.player.SettingsClickListener;
import app.player.ShareClickListener;
import app.player.SnackbarClickListener;

import databinding.MoreSettingBinding;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Objects;

import app.version.VersionClickListener;

import app.util.ViewUtils;

public class MoreSettingActivity extends AppCompatActivity {
    /**
     * Null until every view lookup in onCreate succeeds; updateCacheSize and onActivityResult both
     * write into it, so they rely on onCreate having completed.
     */
    public MoreSettingBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_more_setting, null, false);
        // id always holds the view being looked up, set before each lookup, so a break out of the
        // block reports the first view that came back null.
        int id = R.id.appVersionClick;
        // Bind the layout's views; a missing view ends in an exception naming its id
        missingId:
        {
            LinearLayout appVersionClick = (LinearLayout) ViewUtils.findChildViewById(view, R.id.appVersionClick);
            if (appVersionClick == null) break missingId;
            id = R.id.bugReport;
            LinearLayout bugReport = (LinearLayout) ViewUtils.findChildViewById(view, R.id.bugReport);
            if (bugReport == null) break missingId;
            id = R.id.cacheSize;
            TextView cacheSize = (TextView) ViewUtils.findChildViewById(view, R.id.cacheSize);
            if (cacheSize == null) break missingId;
            id = R.id.clearCache;
            LinearLayout clearCache = (LinearLayout) ViewUtils.findChildViewById(view, R.id.clearCache);
            if (clearCache == null) break missingId;
            id = R.id.contactUs;
            LinearLayout contactUs = (LinearLayout) ViewUtils.findChildViewById(view, R.id.contactUs);
            if (contactUs == null) break missingId;
            id = R.id.explainInDetails;
            ConstraintLayout explainInDetails = (ConstraintLayout) ViewUtils.findChildViewById(view, R.id.explainInDetails);
            if (explainInDetails == null) break missingId;
            id = R.id.folderAccess;
            CardView folderAccess = (CardView) ViewUtils.findChildViewById(view, R.id.folderAccess);
            if (folderAccess == null) break missingId;
            id = R.id.folder_name;
            TextView folderName = (TextView) ViewUtils.findChildViewById(view, R.id.folder_name);
            if (folderName == null) break missingId;
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewUtils.findChildViewById(view, R.id.imageView);
            if (imageView == null) break missingId;
            id = R.id.imageView3;
            ImageView imageView3 = (ImageView) ViewUtils.findChildViewById(view, R.id.imageView3);
            if (imageView3 == null) break missingId;
            id = R.id.imageView5;
            ImageView imageView5 = (ImageView) ViewUtils.findChildViewById(view, R.id.imageView5);
            if (imageView5 == null) break missingId;
            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewUtils.findChildViewById(view, R.id.linearLayout2);
            if (linearLayout2 == null) break missingId;
            id = R.id.privacyPage;
            LinearLayout privacyPage = (LinearLayout) ViewUtils.findChildViewById(view, R.id.privacyPage);
            if (privacyPage == null) break missingId;
            id = R.id.rateTheApp;
            LinearLayout rateTheApp = (LinearLayout) ViewUtils.findChildViewById(view, R.id.rateTheApp);
            if (rateTheApp == null) break missingId;
            id = R.id.resetFolder;
            TextView resetFolder = (TextView) ViewUtils.findChildViewById(view, R.id.resetFolder);
            if (resetFolder == null) break missingId;
            id = R.id.selectFolder;
            MaterialButton selectFolder = (MaterialButton) ViewUtils.findChildViewById(view, R.id.selectFolder);
            if (selectFolder == null) break missingId;
            id = R.id.shareTheApp;
            LinearLayout shareTheApp = (LinearLayout) ViewUtils.findChildViewById(view, R.id.shareTheApp);
            if (shareTheApp == null) break missingId;
            id = R.id.textView;
            TextView textView = (TextView) ViewUtils.findChildViewById(view, R.id.textView);
            if (textView == null) break missingId;
            id = R.id.thisAppVersion;
            TextView thisAppVersion = (TextView) ViewUtils.findChildViewById(view, R.id.thisAppVersion);
            if (thisAppVersion == null) break missingId;
            id = R.id.videoLocationInfo;
            ImageButton videoLocationInfo = (ImageButton) ViewUtils.findChildViewById(view, R.id.videoLocationInfo);
            if (videoLocationInfo == null) break missingId;
            id = R.id.your_downloads;
            LinearLayout yourDownloads = (LinearLayout) ViewUtils.findChildViewById(view, R.id.your_downloads);
            if (yourDownloads == null) break missingId;
            id = R.id.your_history;
            LinearLayout yourHistory = (LinearLayout) ViewUtils.findChildViewById(view, R.id.your_history);
            if (yourHistory == null) break missingId;

            // Built only after all 22 lookups are non-null; the root is cast to ConstraintLayout,
            // so the layout's top element must be one.
            binding = new MoreSettingBinding((ConstraintLayout) view, appVersionClick, bugReport, cacheSize, clearCache,
                    contactUs, explainInDetails, folderAccess, folderName, imageView,
                    imageView3, imageView5, linearLayout2, privacyPage, rateTheApp,
                    resetFolder, selectFolder, shareTheApp, textView, thisAppVersion,
                    videoLocationInfo, yourDownloads, yourHistory);
            setContentView(binding.root);
            // Store link built from the running package name, e.g. package com.selvivo.sl gives
            // ...details?id=com.selvivo.sl; the same text goes to the rate listener (mode 0) and
            // the share listener (mode 1).
            String message = "https://play.google.com/store/apps/details?id=" + getPackageName();

            binding.rateTheApp.setOnClickListener(new ShareClickListener(MoreSettingActivity.this,message,0));
            binding.shareTheApp.setOnClickListener(new ShareClickListener(MoreSettingActivity.this,message,1));

            // The folder-access card is shown only on Android 10 (API 29, Q) and later; on older
            // versions it keeps the visibility set in the layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
             binding.folderAccess.setVisibility(View.VISIBLE);
            }

            // Each settings row gets the same listener type with a different integer code, and
            // that class decides the action per code; codes 0 and 5 to 7 are assigned further
            // down.
            binding.contactUs.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this,1));
            binding.bugReport.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this,2));
            binding.privacyPage.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this,3));
            binding.yourHistory.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this,4));

            PackageInfo info = null;
            try {
                // Reads this app's own package info with no extra flags, only to get the version
                // name shown on the screen and passed to VersionClickListener.
                info = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            String versionName = info.versionName;
            binding.thisAppVersion.setText(versionName);

            // Must run after binding is assigned, because it writes its result into
            // binding.cacheSize.
            updateCacheSize();

            binding.clearCache.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this, 5));
            binding.appVersionClick.setOnClickListener(new VersionClickListener(5, versionName));
            binding.yourDownloads.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this, 6));

            binding.selectFolder.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this, 7));
            // An empty string is the default, meaning no folder has been picked yet, which is
            // shown as "No Folder Selected".
            String folderUri = getSharedPreferences("app", MODE_PRIVATE).getString("uri", "");
            if (!folderUri.isEmpty()) {
                // Show the picked folder's path, marking folders outside primary storage as SD card
                String text = DocumentFile.fromTreeUri(MoreSettingActivity.this, Uri.parse(folderUri)).getUri().getLastPathSegment();
                if (text != null) {
                    if (text.contains("primary:")) {
                        text = text.replace("primary:", "");
                    } else if (text.contains(":") && !text.contains("primary")) {
                        text = "SD card" + File.separator + text.substring(text.lastIndexOf(":") + 1);
                    }
                    binding.folderName.setText(text);
                }
            } else {
                binding.folderName.setText("No Folder Selected");
            }
            binding.resetFolder.setOnClickListener(new SettingsClickListener(MoreSettingActivity.this, 0));
            binding.explainInDetails.setOnClickListener(new SnackbarClickListener(0));
            binding.videoLocationInfo.setOnClickListener(new SnackbarClickListener(1));
            // Returning here skips the exception below, which is reached only through a break.
            return;
        }
        // getResourceName gives the full "package:id/name" form, so the message names the missing
        // view exactly.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public final void updateCacheSize() {
        // The total stays at whatever was summed before a failure: if the external scan throws,
        // the internal size is already included and is still shown.
        long cacheSize = 0;
        try {
            long internalSize = getDirectorySize(getCacheDir());
            cacheSize += internalSize;
            // getExternalCacheDir can return null when shared storage is unavailable;
            // getDirectorySize then throws and the catch below shows the toast.
            long externalSize = getDirectorySize(getExternalCacheDir());
            cacheSize += externalSize;
        } catch (Exception e){
            Toast.makeText(this, "Cache not Initialized", Toast.LENGTH_SHORT).show();
        }

        // Convert the cache size to a human-readable format (e.g., MB or KB)
        String formattedSize;
        // A zero total, whether from an empty cache or a failure before anything was added, is
        // shown as "0 Bytes"; this also keeps log10 away from zero.
        if (cacheSize <= 0) {
            formattedSize = "0 Bytes";
        } else {
            String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
            // digitGroups is the whole part of log base 1024 of the size. For example, 1,572,864
            // bytes gives 2.06, so 2, and 1572864 / 1024² = 1.5 formats as "1.5 MB"; 500 bytes
            // gives 0, shown as "500 Bytes".
            int digitGroups = (int) (Math.log10(cacheSize) / Math.log10(1024));
            // The pattern "#,##0.#" groups thousands and keeps at most one decimal, so 1.55 MB
            // prints with one decimal place.
            formattedSize = new DecimalFormat("#,##0.#").format(cacheSize / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }

        // Update the cache size view with the calculated size
        binding.cacheSize.setText(formattedSize);
    }

    // Deletes a file, or a directory with everything inside it
    public static boolean deleteDirectory(File dir) {
        // Children are deleted first because File.delete removes only empty directories. The first
        // child that fails aborts the walk with false and leaves the rest in place. Null or
        // nonexistent input returns false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // If list() returns null (an I/O error), requireNonNull throws NullPointerException
            // rather than the method returning false.
            for (int i = 0; i < Objects.requireNonNull(children).length; i++) {
                if (!deleteDirectory(new File(dir, children[i]))) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    // Helper method to calculate the size of the directory
    public static long getDirectorySize(File directory) {
        // Adds the lengths of regular files found recursively; directory entries add nothing
        // themselves, so an empty tree gives 0.
        long size = 0;
        File[] files = directory.listFiles();
        // listFiles returns null for a path that is not a readable directory, and this turns that
        // into a NullPointerException; updateCacheSize relies on catching it.
        Objects.requireNonNull(files);

        for (File file : files) {
            if (file != null && file.isDirectory()) {
                size += getDirectorySize(file);
            } else if (file != null && file.isFile()) {
                size += file.length();
            }
        }

        return size;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 9999 is handled; a cancelled pick leaves the
        // stored folder and its label unchanged.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 9999:
                    if(data != null) {
                        Uri uri = data.getData();
                        // Makes read access to the picked tree survive process restarts, which the
                        // URI stored next needs when it is read back in onCreate.
                        getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        SharedPreferences.Editor editor = getSharedPreferences("app", MODE_PRIVATE).edit();
                        editor.putString("uri", String.valueOf(uri));
                        editor.apply();
                        if (uri != null) {
                            // Same label formatting as in onCreate, so a newly picked folder looks
                            // the same as one restored from preferences.
                            String text = DocumentFile.fromTreeUri(MoreSettingActivity.this, uri).getUri().getLastPathSegment();
                            if (text != null) {
                                if (text.contains("primary:")) {
                                    text = text.replace("primary:", "");
                                } else if (text.contains(":") && !text.contains("primary")) {
                                    text = "SD card" + File.separator + text.substring(text.lastIndexOf(":") + 1);
                                }
                                binding.folderName.setText(text);
                            }
                        } else {
                            binding.folderName.setText("No Folder Selected");
                        }
                    }
                    break;

            }
        }
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow (android.R.id.home) is handled as back. The method returns true for
        // every item, so no other item reaches further handling.
        final int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return true;
    }
}
