/*
 * Stores the settings screen's root and its twenty-two child views, so screen code reaches them by
 * field instead of by id. It does no inflation or lookup itself, and its final fields cannot be
 * repointed once built.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_more_setting (the settings screen): the root and the views in the order
 * of their ids.
 */
public final class MoreSettingBinding {
    public final ConstraintLayout root;
    public final LinearLayout appVersionClick;
    public final LinearLayout bugReport;
    public final TextView cacheSize;
    public final LinearLayout clearCache;
    public final LinearLayout contactUs;
    public final ConstraintLayout explainInDetails;
    /**
     * folderAccess is a CardView and explainInDetails a ConstraintLayout, unlike the LinearLayout
     * rows, so code that treats every row as a LinearLayout must leave these two out.
     */
    public final CardView folderAccess;
    public final TextView folderName;
    public final ImageView imageView;
    public final ImageView imageView3;
    public final ImageView imageView5;
    public final LinearLayout linearLayout2;
    public final LinearLayout privacyPage;
    public final LinearLayout rateTheApp;
    public final TextView resetFolder;
    public final MaterialButton selectFolder;
    public final LinearLayout shareTheApp;
    public final TextView textView;
    public final TextView thisAppVersion;
    public final ImageButton videoLocationInfo;
    public final LinearLayout yourDownloads;
    public final LinearLayout yourHistory;

    /**
     * There are twenty-three arguments, and many share a type: ten LinearLayouts, five TextViews
     * and three ImageViews. Swapping two arguments of the same type compiles and quietly wires a
     * click or a text to the wrong row, so keep the argument order the same as the field order.
     */
    public MoreSettingBinding(ConstraintLayout root, LinearLayout appVersionClick, LinearLayout bugReport, TextView cacheSize,
                              LinearLayout clearCache, LinearLayout contactUs, ConstraintLayout explainInDetails,
                              CardView folderAccess, TextView folderName, ImageView imageView, ImageView imageView3,
                              ImageView imageView5, LinearLayout linearLayout2, LinearLayout privacyPage,
                              LinearLayout rateTheApp, TextView resetFolder, MaterialButton selectFolder,
                              LinearLayout shareTheApp, TextView textView, TextView thisAppVersion,
                              ImageButton videoLocationInfo, LinearLayout yourDownloads, LinearLayout yourHistory) {
        this.root = root;
        this.appVersionClick = appVersionClick;
        this.bugReport = bugReport;
        this.cacheSize = cacheSize;
        this.clearCache = clearCache;
        this.contactUs = contactUs;
        this.explainInDetails = explainInDetails;
        this.folderAccess = folderAccess;
        this.folderName = folderName;
        this.imageView = imageView;
        this.imageView3 = imageView3;
        this.imageView5 = imageView5;
        this.linearLayout2 = linearLayout2;
        this.privacyPage = privacyPage;
        this.rateTheApp = rateTheApp;
        this.resetFolder = resetFolder;
        this.selectFolder = selectFolder;
        this.shareTheApp = shareTheApp;
        this.textView = textView;
        this.thisAppVersion = thisAppVersion;
        this.videoLocationInfo = videoLocationInfo;
        this.yourDownloads = yourDownloads;
        this.yourHistory = yourHistory;
    }
}
