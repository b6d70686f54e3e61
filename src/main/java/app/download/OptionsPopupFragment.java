/*
 * Dialog fragment that shows an options menu anchored at the top end of the screen. onCreateView
 * inflates the layout and reads two preference files: one decides whether the update row shows,
 * the other decides the theme toggle's state and label. It then gives every button and row a
 * listener that carries the fragment, the dialog and an integer code. onViewCreated then resizes
 * and repositions the dialog window.
 */
package app.download;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.selvivo.sl.R;

import java.util.Objects;

import app.player.SnackbarClickListener;

public class OptionsPopupFragment extends DialogFragment {

    public static final int NO_FLAG = 0;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog may be null, and it is dismissed only after the superclass handling has run.
        super.onDismiss(dialog);
        Dialog optionDialog = getDialog();
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // getDialog returns null when the fragment is not shown as a dialog, and then the window
        // is left alone.
        Dialog optionDialog = getDialog();
        if (optionDialog != null) {
            Window window = optionDialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                // Example: on a display 1080 pixels wide the popup becomes 648 pixels wide, and
                // the cast drops any fraction.
                layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.6);
                layoutParams.gravity = Gravity.TOP | Gravity.END;
                // Clearing the dim flag leaves the screen behind the popup at full brightness.
                layoutParams.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater lif, ViewGroup vg, android.os.Bundle savedInstanceState) {
        View view = lif.inflate(R.layout.option_layout, vg, false);
        Dialog optionDialog = getDialog();
        // A window feature must be requested before the dialog's content is set, which is why this
        // runs in onCreateView. A null dialog or window throws NullPointerException here.
        Objects.requireNonNull(Objects.requireNonNull(optionDialog).getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // The store link is built from the running package name and is passed to every
        // ActionClickListener.
        String appLink = "https://play.google.com/store/apps/details?id=" + requireActivity().getPackageName();
        SharedPreferences darkPref = requireActivity().getSharedPreferences("darkMode", Context.MODE_PRIVATE);
        SharedPreferences appUpdate = requireActivity().getSharedPreferences("UPDATE", Context.MODE_PRIVATE);
        ImageButton downloadButton = view.findViewById(R.id.popup_top_download);
        ImageButton historyButton = view.findViewById(R.id.popup_top_history);
        ImageButton shareButton = view.findViewById(R.id.popup_top_share);
        LinearLayout updateOption = view.findViewById(R.id.popup_update);
        LinearLayout shareOption = view.findViewById(R.id.popup_share_app);
        LinearLayout ratingOption = view.findViewById(R.id.popup_rate_app);
        LinearLayout downloadOption = view.findViewById(R.id.popup_downloads);
        LinearLayout historyOption = view.findViewById(R.id.popup_history);
        LinearLayout settingOption = view.findViewById(R.id.popup_setting);
        LinearLayout darkOption = view.findViewById(R.id.popup_dark_mode);
        SwitchMaterial darkModeSwitch = view.findViewById(R.id.popup_check_mode);
        TextView darkText = view.findViewById(R.id.dark_mode_text);
        ImageButton darkIcon = view.findViewById(R.id.dark_mode_icon);
        View updateDivider = view.findViewById(R.id.popup_update_divider);
        // The update row and its divider are only ever made visible here, so without a stored true
        // flag they keep their layout's visibility.
        if (appUpdate.getBoolean("AVAILABLE", false)) {
            updateOption.setVisibility(View.VISIBLE);
            updateDivider.setVisibility(View.VISIBLE);
            updateOption.setOnClickListener(new ActionClickListener(this, appLink, optionDialog, 0));
        }
        // Codes 0 to 4 choose the screen in NavigationClickListener; the header icons use 0 and 1
        // and the menu rows use 2 to 4.
        downloadButton.setOnClickListener(new NavigationClickListener(this, optionDialog, 0));
        historyButton.setOnClickListener(new NavigationClickListener(this, optionDialog, 1));
        // Codes 1 and 2 share the link, and code 3 opens it for rating.
        shareButton.setOnClickListener(new ActionClickListener(this, appLink, optionDialog, 1));
        shareOption.setOnClickListener(new ActionClickListener(this, appLink, optionDialog, 2));
        ratingOption.setOnClickListener(new ActionClickListener(this, appLink, optionDialog, 3));
        downloadOption.setOnClickListener(new NavigationClickListener(this, optionDialog, 2));
        historyOption.setOnClickListener(new NavigationClickListener(this, optionDialog, 3));
        settingOption.setOnClickListener(new NavigationClickListener(this, optionDialog, 4));
        darkOption.setOnClickListener(new SnackbarClickListener(2));
        // The switch, text and icon are set from the stored flag before the listener is attached,
        // so this first setChecked does not fire ThemeSwitchListener or change the night mode.
        if (darkPref.getBoolean("modeCheckBox", false)) {
            darkModeSwitch.setChecked(true);
            // When dark mode is on, the row shows the light-mode label and icon, the mode that
            // toggling would switch to.
            darkText.setText(getResources().getText(R.string.popup_light_mode));
            darkIcon.setImageResource(R.drawable.popup_light_mode);
        } else {
            darkModeSwitch.setChecked(false);
            darkText.setText(getResources().getText(R.string.popup_dark_mode));
            darkIcon.setImageResource(R.drawable.popup_dark_mode);
        }
        darkModeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this, darkPref, darkText, darkIcon));
        return view;
    }

}
