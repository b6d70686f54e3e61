package com.google.android.gms.internal.measurement;

/** Stand-in for a library internal used by the library copy app/analytics/AnalyticsBridge: the measurement SDK core. */
public class g1_2 {
    public void b(Object task) {
    }

    public java.util.List f(String type, String origin) {
        return new java.util.ArrayList();
    }

    public java.util.Map g(String type, String origin, boolean param) {
        return new java.util.HashMap();
    }

    public long d() {
        return 0L;
    }

    public int c(String packageName) {
        return 25;
    }
}
