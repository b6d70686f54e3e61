/*
 * Freezes a request configuration taken from an no0 builder into final fields. The constructor
 * copies most values straight across and rebuilds the ad request with two adjusted values. Video
 * and native options are chosen by fallback between several builder fields. Afterwards a() turns
 * whichever view options carry a listener Binder into a gh, and b() checks the string f against a
 * regular expression read from the shared flag store.
 */
package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import adconfig.RequestOptions;
import adoptions.AdManagerViewOptions;
import adoptions.NativeOptions;
import adoptions.PublisherViewOptions;
import adsclient.AdDataInfo;
import adsclient.AdLoaderInfo;
import adsclient.AdRequestInfo;
import adsclient.AdSizeInfo;
import adsclient.CallbackInfo;
import adsclient.ClientSingletons;
import adsclient.RequestConfigInfo;
import adsclient.SearchRequestInfo;
import adsclient.VideoOptionsInfo;
import adsutil.AdUtils;

import java.util.ArrayList;
import java.util.List;

public final class oo0 {
    public final AdSizeInfo e;
    public final String f;
    public final CallbackInfo r;
    public final AdRequestInfo d;
    public final VideoOptionsInfo a;
    public final ArrayList g;
    public final ArrayList h;
    public final uf i;
    public final RequestConfigInfo j;
    public final int k;
    public final AdManagerViewOptions l;
    public final PublisherViewOptions m;
    public final AdLoaderInfo n;
    public final xi b;
    public final RequestOptions o;
    public final boolean p;
    public final mi0 c;
    public final boolean q;

    /**
     * Reads the builder only here; plain values are captured now, while the lists g and h keep
     * referring to the builder's own list objects.
     */
    public oo0(no0 builder) {
        this.e = builder.b;
        this.f = builder.c;
        this.r = builder.s;
        AdRequestInfo request = builder.a;
        int versionCode = request.versionCode;
        long birthday = request.birthday;
        Bundle extras = request.extras;
        int gender = request.gender;
        List<String> keywords = request.keywords;
        boolean isTestDevice = request.isTestDevice;
        int childDirectedTreatment = request.childDirectedTreatment;
        // Manual impressions are on if either the request or builder.e asks for them; builder.e
        // can enable them but never disable them.
        boolean manualImpressionsEnabled = request.manualImpressionsEnabled || builder.e;
        String publisherProvidedId = request.publisherProvidedId;
        SearchRequestInfo searchRequest = request.searchRequest;
        Location location = request.location;
        String contentUrl = request.contentUrl;
        Bundle networkExtras = request.networkExtras;
        Bundle customTargeting = request.customTargeting;
        List<String> categoryExclusions = request.categoryExclusions;
        String requestAgent = request.requestAgent;
        String requestPackage = request.requestPackage;
        boolean isDesignedForFamilies = request.isDesignedForFamilies;
        AdDataInfo adData = request.adData;
        int underAgeOfConsent = request.underAgeOfConsent;
        String maxAdContentRating = request.maxAdContentRating;
        List<String> neighboringContentUrls = request.neighboringContentUrls;
        // The timeout goes through AdUtils.normalize; every other request field keeps the
        // request's value.
        int httpTimeoutMillis = AdUtils.normalize(request.httpTimeoutMillis);
        // builder.a is the same object as request, so adString comes from that request too.
        String adString = builder.a.adString;
        // A new AdRequestInfo is built, so the builder's request object is not changed.
        this.d = new AdRequestInfo(versionCode, birthday, extras, gender, keywords, isTestDevice, childDirectedTreatment, manualImpressionsEnabled, publisherProvidedId, searchRequest, location, contentUrl, networkExtras, customTargeting, categoryExclusions, requestAgent, requestPackage, isDesignedForFamilies, adData, underAgeOfConsent, maxAdContentRating, neighboringContentUrls, httpTimeoutMillis, adString);
        // Explicit video options from builder.d win; otherwise they come from builder.h's M;
        // otherwise null.
        this.a = builder.d != null ? builder.d : builder.h != null ? builder.h.M : null;
        this.g = builder.f;
        this.h = builder.g;
        // Native options are only kept when the builder has an entry list; a default set is created if none was given
        this.i = builder.f == null ? null : builder.h != null ? builder.h : new uf(new NativeOptions(new NativeOptions()));
        this.j = builder.i;
        this.k = builder.m;
        this.l = builder.j;
        this.m = builder.k;
        this.n = builder.l;
        this.b = builder.n;
        // Wraps builder.o in a new RequestOptions instead of storing it directly.
        this.o = new RequestOptions(builder.o);
        this.p = builder.p;
        this.c = builder.q;
        this.q = builder.r;
    }

    /**
     * Returns null when neither options object is set, or when the chosen one has no listener
     * Binder.
     */
    public final gh a() {
        gh listener;
        if (this.l == null && this.m == null) {
            return null;
        }
        // Publisher options take precedence: if both are set, l is ignored even when m's binder is
        // null.
        if (this.m != null) {
            PublisherViewOptions publisherOptions = this.m;
            IBinder binder = publisherOptions.listenerBinder;
            if (binder == null) {
                return null;
            }
            int i = fh.H;
            // A binder from the same process returns its local gh object directly; otherwise the
            // Binder is wrapped in an eh proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
            if (queryLocalInterface instanceof gh) {
                return (gh) queryLocalInterface;
            }
            listener = new eh(binder);
        } else {
            AdManagerViewOptions adManagerOptions = this.l;
            IBinder binder2 = adManagerOptions.listenerBinder;
            if (binder2 == null) {
                return null;
            }
            int i = fh.H;
            IInterface queryLocalInterface2 = binder2.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
            if (queryLocalInterface2 instanceof gh) {
                return (gh) queryLocalInterface2;
            }
            listener = new eh(binder2);
        }
        return listener;
    }

    public final boolean b() {
        // The flag wd.A2 is read as a String and used as a regex; matches needs all of f to match,
        // and a null f throws NullPointerException.
        return this.f.matches((String) ClientSingletons.instance.flags.a(wd.A2));
    }
}
