package com.google.android.gms.internal.ads;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_more_setting (the settings screen); the fields follow the constructor's
 * order: a is the root, b to w the views in the order of their ids.
 */
public final class in {
    public final Object a;
    /** appVersionClick */
    public final Object b;
    /** bugReport */
    public final Object c;
    /** cacheSize */
    public final Object d;
    /** clearCache */
    public final Object e;
    /** contactUs */
    public final Object f;
    /** explainInDetails */
    public final Object g;
    /** folderAccess */
    public final Object h;
    /** folder_name */
    public final Object i;
    /** imageView */
    public final Object j;
    /** imageView3 */
    public final Object k;
    /** imageView5 */
    public final Object l;
    /** linearLayout2 */
    public final Object m;
    /** privacyPage */
    public final Object n;
    /** rateTheApp */
    public final Object o;
    /** resetFolder */
    public final Object p;
    /** selectFolder */
    public final Object q;
    /** shareTheApp */
    public final Object r;
    /** textView */
    public final Object s;
    /** thisAppVersion */
    public final Object t;
    /** videoLocationInfo */
    public final Object u;
    /** your_downloads */
    public final Object v;
    /** your_history */
    public final Object w;

    public in(ConstraintLayout root, LinearLayout appVersionClick, LinearLayout bugReport, TextView cacheSize,
              LinearLayout clearCache, LinearLayout contactUs, ConstraintLayout explainInDetails,
              CardView folderAccess, TextView folderName, ImageView imageView, ImageView imageView3,
              ImageView imageView5, LinearLayout linearLayout2, LinearLayout privacyPage,
              LinearLayout rateTheApp, TextView resetFolder, MaterialButton selectFolder,
              LinearLayout shareTheApp, TextView textView, TextView thisAppVersion,
              ImageButton videoLocationInfo, LinearLayout yourDownloads, LinearLayout yourHistory) {
        this.a = root;
        this.b = appVersionClick;
        this.c = bugReport;
        this.d = cacheSize;
        this.e = clearCache;
        this.f = contactUs;
        this.g = explainInDetails;
        this.h = folderAccess;
        this.i = folderName;
        this.j = imageView;
        this.k = imageView3;
        this.l = imageView5;
        this.m = linearLayout2;
        this.n = privacyPage;
        this.o = rateTheApp;
        this.p = resetFolder;
        this.q = selectFolder;
        this.r = shareTheApp;
        this.s = textView;
        this.t = thisAppVersion;
        this.u = videoLocationInfo;
        this.v = yourDownloads;
        this.w = yourHistory;
    }
}
