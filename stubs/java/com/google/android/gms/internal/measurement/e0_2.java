package com.google.android.gms.internal.measurement;

/** Stand-in for a library internal used by the library copy app/analytics/AnalyticsBridge: a measurement result receiver. */
public class e0_2 {
}
