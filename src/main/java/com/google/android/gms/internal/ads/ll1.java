/*
 * Holds a selection of tracks from one group as two parallel arrays: the chosen formats sorted
 * with kl1.H, and each format's index within the group. The constructor fills both arrays, and the
 * accessors and the reverse lookup then read them by position. Equality and hashing depend only on
 * which group object it is and on the index array, not on the stored formats.
 */
package com.google.android.gms.internal.ads;

import java.util.Arrays;

import preconditions.Checks;

public abstract class ll1 implements gm1 {
    /**
     * Formats picked by trackIndices and then sorted; position i here matches position i in c.
     */
    public final j5_2[] d;
    /**
     * Cached hash; 0 means not yet computed, so a hash that really is 0 is recomputed on every
     * call.
     */
    public int e;
    public final int b;
    public final p20 a;
    public final int[] c;

    public ll1(p20 trackGroup, int[] trackIndices) {
        int i = 0;
        // An empty index array is rejected, because a() reads c[0] and needs at least one entry.
        Checks.checkState(trackIndices.length > 0);
        // getClass() throws NullPointerException for a null group before any field is set.
        trackGroup.getClass();
        this.a = trackGroup;
        int length = trackIndices.length;
        this.b = length;
        this.d = new j5_2[length];
        int j = 0;
        j5_2[] groupFormats;
        while (true) {
            int count = trackIndices.length;
            groupFormats = trackGroup.c;
            if (j >= count) {
                break;
            }
            this.d[j] = groupFormats[trackIndices[j]];
            j++;
        }
        // Sorting breaks the link to trackIndices, so the loop below looks each sorted format back
        // up in trackGroup.c.
        Arrays.sort(this.d, kl1.H);
        this.c = new int[this.b];
        while (true) {
            int total = this.b;
            if (i < total) {
                int[] indices = this.c;
                j5_2 format = this.d[i];
                int found = 0;
                // Identity search (==) where the first match wins and -1 means the object is not
                // in the group; if trackIndices repeats an index, both sorted slots get the same
                // group index.
                while (true) {
                    if (found >= groupFormats.length) {
                        found = -1;
                        break;
                    }
                    if (format == groupFormats[found]) {
                        break;
                    } else {
                        found++;
                    }
                }
                indices[i] = found;
                i++;
            } else {
                return;
            }
        }
    }

    @Override
    public final int a() {
        // Group index of the first format after sorting, which need not be trackIndices[0].
        return this.c[0];
    }

    @Override
    public final p20 b() {
        return this.a;
    }

    @Override
    public final j5_2 c(int i) {
        return this.d[i];
    }

    @Override
    public final int e() {
        return this.c.length;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ll1 other = (ll1) obj;
        // The group is compared by reference, which matches the identityHashCode used in hashCode.
        return this.a == other.a && Arrays.equals(this.c, other.c);
    }

    @Override
    public final int hashCode() {
        int i = this.e;
        if (i == 0) {
            i = (System.identityHashCode(this.a) * 31) + Arrays.hashCode(this.c);
            this.e = i;
        }
        return i;
    }

    @Override
    public final int w(int i) {
        // Reverse of c: with c = {3, 1}, w(1) returns 1 and w(5) returns -1.
        for (int index = 0; index < this.b; index++) {
            if (this.c[index] == i) {
                return index;
            }
        }
        return -1;
    }
}
