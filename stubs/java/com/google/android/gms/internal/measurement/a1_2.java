package com.google.android.gms.internal.measurement;

/** Stand-in for a library internal used by the library copy app/analytics/AnalyticsBridge: a measurement task. */
public class a1_2 {
    public a1_2(g1_2 service, String type, String origin, android.os.Bundle bundle) {
    }
}
