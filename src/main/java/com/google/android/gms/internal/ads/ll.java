/*
 * Client-side Binder proxy for a remote banner callback, bound to the IBannerCallback interface
 * descriptor; p writes the error info into a Parcel and passes it on with the code 3.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;

import adsclient.ErrorInfo;

public final class ll extends j9_2 implements ml {

    public ll(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback", 0);
    }

    @Override // com.google.android.gms.internal.ads.ml
    public final void p(ErrorInfo error) {
        Parcel parcel = W();
        l9_2.c(parcel, error);
        I2(parcel, 3);
    }
}
