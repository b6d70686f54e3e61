package app.download;

import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selvivo.sl.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Switch handler that applies the chosen mode, stores it under "modeCheckBox" and updates the
 * row's label and icon.
 */
public class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final OptionsPopupFragment home;
    public final SharedPreferences darkPref;
    public final TextView darkText;
    public final ImageButton darkIcon;

    public ThemeSwitchListener(OptionsPopupFragment home, SharedPreferences darkPref, TextView darkText, ImageButton darkIcon) {
        this.home = home;
        this.darkPref = darkPref;
        this.darkText = darkText;
        this.darkIcon = darkIcon;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // The label and icon show the opposite mode, the one the user can switch to next.
        if (isChecked) {
            // Store the new mode on the activity's delegate and re-apply it if already attached
            AppCompatDelegate delegate = ((AppCompatActivity) home.requireActivity()).getDelegate();
            // The local night mode is set to 2 when checked and to 1 when unchecked; the delegate
            // re-applies it only when the value actually changes and the activity is attached.
            if (delegate.getLocalNightMode() != 2) {
                delegate.setLocalNightMode(2);
            }
            SharedPreferences.Editor darkEdit = darkPref.edit();
            // OptionsPopupFragment reads this key to restore the switch and label the next time it
            // opens. apply writes asynchronously.
            darkEdit.putBoolean("modeCheckBox", true);
            darkEdit.apply();
            darkText.setText(home.getResources().getText(R.string.popup_light_mode));
            darkIcon.setImageResource(R.drawable.popup_light_mode);

        } else {
            AppCompatDelegate delegate = ((AppCompatActivity) home.requireActivity()).getDelegate();
            if (delegate.getLocalNightMode() != 1) {
                delegate.setLocalNightMode(1);
            }
            SharedPreferences.Editor darkEdit = darkPref.edit();
            darkEdit.putBoolean("modeCheckBox", false);
            darkEdit.apply();
            darkText.setText(home.getResources().getText(R.string.popup_dark_mode));
            darkIcon.setImageResource(R.drawable.popup_dark_mode);
        }

    }

}
