/*
 * Runs the app's main screen. On creation it inflates the view binding, settles the day/night
 * theme from a stored flag or the system setting, installs the toolbar and a bottom navigation
 * whose selection handler shows the tabs, then builds a Retrofit API interface and starts three
 * asynchronous requests whose callbacks are given this activity. The toolbar menu shows a
 * notification badge worked out from two counts in the "SIZE" preferences, and its items open
 * other activities or a popup fragment. All fields are public.
 */
package com.selvivo.sl;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import app.player.HistoryRefreshListener;
import app.player.IadResponseCallback;
import app.player.RetrofitCallback;
import app.download.OptionsPopupFragment;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.selvivo.sl.APIClassess.APIInterfaces;
import com.selvivo.sl.databinding.ActivityMainBinding;
import com.selvivo.sl.db.RetrofitInstance;

import listeners.NotificationClickListener;

public class MainActivity extends AppCompatActivity {



    public ActivityMainBinding binding;
    public int count=0;
    public boolean darkModeEnabled;
    public APIInterfaces apiInterfaces;
    public SharedPreferences updatePrefs;
    public SharedPreferences secondaryPrefs;
    public TextView notificationBadge;
    /**
     * A single instance is kept for the activity's life, so repeated taps reuse it and the isAdded
     * check below can tell whether it is already showing.
     */
    public final OptionsPopupFragment contextMenuSheet = new OptionsPopupFragment();


    @Override
    public final void onBackPressed() {
        // Back on any tab other than home goes to home instead of leaving the activity; only on
        // home does the default back handling run.
        if (R.id.homeFragment != binding.navView.getSelectedItemId()) {
            BottomNavigationView bottomNavigationView = findViewById(R.id.navView);
            bottomNavigationView.setSelectedItemId(R.id.homeFragment);
        } else super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is inflated before setContentView so that its root becomes the content and
        // binding.navView refers to the view on screen.
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updatePrefs = getSharedPreferences("UPDATE", Context.MODE_PRIVATE);

        // dark mode |======|

        SharedPreferences sPrefs = getSharedPreferences("darkMode", Context.MODE_PRIVATE);
        darkModeEnabled = sPrefs.getBoolean("modeCheckBox", false);
        // With no stored choice the system night setting decides, and the result is written back
        // below, so the user's later choice in the app is kept for later launches.
        if (!sPrefs.contains("modeCheckBox") && ((getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES)){
            darkModeEnabled = true;
        }
        if (darkModeEnabled) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The flag is written back even when it came from the system setting, so later launches
        // read a stored value and skip the system check.
        SharedPreferences.Editor editor = sPrefs.edit();
        editor.putBoolean("modeCheckBox", darkModeEnabled);
        editor.apply();

        //============================ACTION BAR==========================

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Making the toolbar the support action bar is what lets onCreateOptionsMenu inflate its
        // menu into it.
        AppCompatDelegate delegate  = getDelegate();
        delegate.setSupportActionBar(toolbar);




        // One API proxy is created here and used for all three requests below.
        apiInterfaces = RetrofitInstance.getRetrofit().create(APIInterfaces.class);



        // Initialize the Mobile Ads SDK; nothing to do on completion
        MobileAds.initialize(this, initializationStatus -> {
        });

        binding.navView.setOnItemSelectedListener(new HistoryRefreshListener(1, this));
        // Selecting home runs the listener above, which shows the first tab.
        binding.navView.setSelectedItemId(R.id.homeFragment);



        // The same request is made twice with different callbacks because a Retrofit Call can be
        // enqueued only once, so each callback needs its own Call.
        apiInterfaces.getFuncData(RetrofitInstance.baseUrl,"home_admob", String.valueOf(7)).enqueue(new RetrofitCallback(this, 0));

        apiInterfaces.getFuncData(RetrofitInstance.baseUrl,"home_admob",String.valueOf(7)).enqueue(new IadResponseCallback(this));

        apiInterfaces.getFuncData(RetrofitInstance.baseUrl,"tbl_notification",String.valueOf(5)).enqueue(new RetrofitCallback(this, 1));



    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbar_menu, menu);

        MenuItem item = menu.findItem(R.id.notification);
        View notificationItemView = item.getActionView();
        if (notificationItemView != null) {
            notificationBadge = notificationItemView.findViewById(R.id.noti_size);
        }
        SharedPreferences sharedPreferences11 = getSharedPreferences("SIZE", MODE_PRIVATE);
        // The stored total count; with no value stored it reads 0, which hides the badge below.
        int size = sharedPreferences11.getInt("size",0);

        if (notificationItemView != null) {
            // Clicks on a custom action view do not reach onOptionsItemSelected, so the view gets
            // its own click listener.
            notificationItemView.setOnClickListener(new NotificationClickListener(this, 2, item));
        }

        SharedPreferences sharedPreferences22 = getSharedPreferences("SIZE", MODE_PRIVATE);
        int oldSize = sharedPreferences22.getInt("oldSize",0);

        // The badge shows how far size exceeds oldSize: size 7 and oldSize 3 show "4", size 15 and
        // oldSize 3 give 12, which shows "9+", and size 3 with oldSize 5 hides it.
        if (size <= oldSize) {
            notificationBadge.setVisibility(View.GONE);
        } else {
            if (size - oldSize < 10){
                notificationBadge.setText(String.valueOf(size - oldSize));
            }else {
                notificationBadge.setText("9+");
            }
        }

        return true;
    }

    /**
     * Returns true for every item; any id other than shortVideo and notification opens the popup
     * fragment.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {

        Intent intent;
        if (item.getItemId() == R.id.shortVideo) {
            intent = new Intent(this, ShortPlayer.class);
            startActivity(intent);
        }else {
            if (item.getItemId() == R.id.notification){
                intent = new Intent(this, NotificationActivity.class);
                startActivity(intent);
            }else {
                try {
                    // Showing a fragment that is already added would add it twice, so a repeated
                    // tap only logs.
                    if (contextMenuSheet.isAdded()) {
                        Log.d("TAG", "onOptionsItemSelected: Added");
                    } else
                        contextMenuSheet.show(getSupportFragmentManager(), "CONTEXT_MENU");
                }catch (Exception e){
                    // Any failure while showing the popup is reported to Crashlytics instead of
                    // crashing the activity.
                    FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Option Menu is causing an error while clicking \n" + e));
                }
            }
        }
        return true;
    }


}
