/*
 * Click handler whose action picks one of two behaviours. Actions 0 and 1 both look up navView
 * through fragment.N().findViewById and select homeFragment, which BottomNavigationView handles
 * like a tap on that item. Any other action files an offline report to Firebase Crashlytics with a
 * timestamp and confirms it with a toast.
 */
package app.home;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selvivo.sl.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final TrendsFragment fragment;

    public NavClickListener(TrendsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i1 = action;
        TrendsFragment fragment = this.fragment;
        switch (i1) {
            case 0:
                BottomNavigationView bottomNavigationView = (BottomNavigationView) fragment.N().findViewById(R.id.navView);
                bottomNavigationView.getSelectedItemId();
                bottomNavigationView = (BottomNavigationView) fragment.N().findViewById(R.id.navView);
                bottomNavigationView.setSelectedItemId(R.id.homeFragment);
                return;
            case 1:
                bottomNavigationView = (BottomNavigationView) fragment.N().findViewById(R.id.navView);
                bottomNavigationView.getSelectedItemId();
                bottomNavigationView = (BottomNavigationView) fragment.N().findViewById(R.id.navView);
                bottomNavigationView.setSelectedItemId(R.id.homeFragment);
                return;
            default:
                fragment.getClass();
                // The pattern gives year.month.day, the literal "at", 24-hour time, then the full
                // zone name and the numeric offset, in the device's default locale and time zone.
                String dateTime = new SimpleDateFormat("yyyy.MM.dd 'at' HH:mm:ss zzzz Z").format(new Date());
                FirebaseCrashlytics.getInstance().log("App is Offline and Wifi state is live. Incident happened on: " + dateTime);
                // The same timestamp goes into both the log line and the message of a non-fatal
                // exception, so the two entries can be matched.
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("App is Currently offline. " + dateTime));
                try {
                    // The report is already recorded before the toast, so if O() or the toast
                    // throws, the click still ends quietly.
                    Toast.makeText(fragment.O(), "Report Submitted", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {}
        }
    }
}
