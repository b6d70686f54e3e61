package com.google.android.gms.internal.measurement;

/** Stand-in for a library internal used by the library copy app/analytics/AnalyticsBridge: a measurement task. */
public class u0_2 {
    public u0_2(g1_2 service, String type, int kind) {
    }
}
