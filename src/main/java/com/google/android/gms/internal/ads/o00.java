/*
 * Holds mutable state for one media item: a uid, the item, three times, two boolean options, an
 * optional manifest, a default position and two int counters. a() overwrites every field in one
 * call, so a single instance can be reset and reused. equals and hashCode cover the same fields; h
 * is left out of both and is only checked against the manifest by b().
 */
package com.google.android.gms.internal.ads;

import android.net.Uri;

import preconditions.Checks;

public final class o00 {
    public static final gl o;
    /**
     * Shared default uid; a() always resets a to this object, so all reset instances agree on it.
     */
    public static final Object n = new Object();
    public long k;
    public long e;
    public int l;
    public boolean g;
    public boolean h;
    public boolean j;
    public boolean f;
    public int m;
    public jg i;
    public long c;
    public long d;
    public Object a = n;
    public gl b = o;

    static {
        // Builds the default item o, with a fixed id string and an empty Uri; a() falls back to it
        // when given a null item.
        android.support.v4.media.d_2 builder = new android.support.v4.media.d_2(2);
        builder.a = "androidx.media3.common.Timeline";
        builder.f = Uri.EMPTY;
        o = builder.b();
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
        Integer.toString(5, 36);
        Integer.toString(6, 36);
        Integer.toString(7, 36);
        Integer.toString(8, 36);
        Integer.toString(9, 36);
        Integer.toString(10, 36);
        Integer.toString(11, 36);
        Integer.toString(12, 36);
        Integer.toString(13, 36);
    }

    /**
     * Full reset: a null mediaItem selects the default o, the three times all get one shared
     * sentinel value, and the counters and j return to 0 and false.
     */
    public final void a(gl mediaItem, boolean isSeekable, boolean isDynamic, jg manifest, long defaultPosition) {
        gl item = mediaItem == null ? o : mediaItem;
        this.a = n;
        this.b = item;
        this.c = -9223372036854775807L;
        this.d = -9223372036854775807L;
        this.e = -9223372036854775807L;
        this.f = isSeekable;
        this.g = isDynamic;
        // h records whether a manifest was given, so b() can later check it against i.
        this.h = manifest != null;
        this.i = manifest;
        this.k = defaultPosition;
        this.l = 0;
        this.m = 0;
        this.j = false;
    }

    public final boolean b() {
        // Fails if h and i were changed out of step after a(); otherwise reports whether a
        // manifest is present.
        Checks.checkState(this.h == (this.i != null));
        return this.i != null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !o00.class.equals(obj.getClass())) {
            return false;
        }
        o00 other = (o00) obj;
        return hs0.b(this.a, other.a) && hs0.b(this.b, other.b) && hs0.b(null, null) && hs0.b(this.i, other.i) && this.c == other.c && this.d == other.d && this.e == other.e && this.f == other.f && this.g == other.g && this.j == other.j && this.k == other.k && this.l == other.l && this.m == other.m;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme starting from 217 (7 * 31); a and b are dereferenced
        // directly, and a() never leaves either of them null.
        int hashCode = ((this.a.hashCode() + 217) * 31) + this.b.hashCode();
        jg manifest = this.i;
        // Multiplying by 961 (31 * 31) advances two steps, leaving an empty slot in the sequence;
        // a null manifest contributes 0.
        int withManifest = ((hashCode * 961) + (manifest == null ? 0 : manifest.hashCode())) * 31;
        long first = this.c;
        long second = this.d;
        long third = this.e;
        // Each long is folded to an int as its high 32 bits XOR its low 32 bits, the same as
        // Long.hashCode.
        int withTimes = ((((((((((withManifest + ((int) (first ^ (first >>> 32)))) * 31) + ((int) (second ^ (second >>> 32)))) * 31) + ((int) (third ^ (third >>> 32)))) * 31) + (this.f ? 1 : 0)) * 31) + (this.g ? 1 : 0)) * 31) + (this.j ? 1 : 0);
        long position = this.k;
        return (((((withTimes * 961) + ((int) (position ^ (position >>> 32)))) * 31) + this.l) * 31 + this.m) * 31;
    }
}
