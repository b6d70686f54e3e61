/*
 * Click handler for MoreSettingActivity's settings rows, with kind selecting the action. The
 * actions are: clearing the saved folder uri, opening a mail composer for feedback (kinds 1 and 2
 * do the same), opening the privacy policy, history or downloads screens, or clearing the cache
 * and refreshing its shown size. Any other kind launches the system folder picker, whose result
 * returns to the activity with request code 9999.
 */
package app.player;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selvivo.sl.DownloadActivity;
import com.selvivo.sl.MoreSettingActivity;
import com.selvivo.sl.PrivacyPolicy;
import com.selvivo.sl.VideoHistory;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final MoreSettingActivity activity;
    
    public SettingsClickListener(MoreSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MoreSettingActivity activity = this.activity;
        switch (kind) {
            case 0: {
                SharedPreferences sharedPrefs = activity.getSharedPreferences("app", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPrefs.edit();
                // The uri entry is overwritten rather than removed, and the folder label is reset
                // to match.
                editor.putString("uri", "");
                editor.apply();
                activity.binding.folderName.setText("No Folder Selected");
                return;
            }
            case 1: {
                activity.getClass();
                try {
                    // startActivity throws ActivityNotFoundException when no app handles mailto,
                    // and that is caught and reported with a toast.
                    activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:feedback@mail.example")));
                } catch (Exception e) {
                    Toast.makeText(activity, "No service found", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 2: {
                activity.getClass();
                try {
                    activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse("mailto:feedback@mail.example")));
                } catch (Exception e) {
                    Toast.makeText(activity, "No service found", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 3: {
                activity.getClass();
                try {
                    activity.startActivity(new Intent(activity, PrivacyPolicy.class));
                } catch (Exception e) {
                    Toast.makeText(activity, "Something going wrong", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 4: {
                activity.getClass();
                try {
                    activity.startActivity(new Intent(activity, VideoHistory.class));
                } catch (Exception e) {
                    Toast.makeText(activity, "Something going wrong", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case 5: {
                Context context = activity.getApplicationContext();
                try {
                    // Deletion errors are ignored so that updateCacheSize still runs and shows
                    // whatever remains.
                    MoreSettingActivity.deleteDirectory(context.getCacheDir());
                } catch (Exception ignored) {

                }
                activity.updateCacheSize();
                return;
            }
            case 6: {
                activity.getClass();
                // Unlike the other screen launches, this one is not wrapped in a try, so a launch
                // failure propagates out of onClick.
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                return;
            }
            default: {
                activity.getClass();
                // createOpenDocumentTreeIntent exists only from API 29, so on older devices this
                // click does nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                        Intent intent = storageManager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
                        String initialUri = ((Uri) intent.getParcelableExtra("android.provider.extra.INITIAL_URI")).toString();
                        Log.d("TAG", "INITIAL_URI scheme: " + initialUri);

                        // Point the folder picker at DCIM
                        Uri uri = Uri.parse(initialUri.replace("/root/", "/document/") + "%3ADCIM");
                        intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                        Log.d("TAG", "uri: " + uri.toString());

                        activity.startActivityForResult(intent, 9999);
                    } catch (Exception e) {
                        Toast.makeText(activity, "We are unable to open Folder", Toast.LENGTH_SHORT).show();
                        // A missing INITIAL_URI extra makes toString throw a NullPointerException,
                        // which also lands here. The error is recorded in Crashlytics instead of
                        // crashing.
                        FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Failed to create directory \n" + e));
                    }
                }
            }
        }
    }
}
