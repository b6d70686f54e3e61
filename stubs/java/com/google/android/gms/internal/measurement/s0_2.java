package com.google.android.gms.internal.measurement;

/** Stand-in for a library internal used by the library copy app/analytics/AnalyticsBridge: a measurement task. */
public class s0_2 {
    public s0_2(g1_2 service, String type, String origin, android.os.Bundle bundle, int kind) {
    }
}
