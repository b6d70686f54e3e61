package tasks;

/** Stand-in for a library internal used by the library copy app/analytics/AnalyticsBridge: the measurement string-with-timeout helper. */
public class ValueFetcher {
    public static String awaitString(com.google.android.gms.internal.measurement.g1_2 service, com.google.android.gms.internal.measurement.e0_2 receiver, int what, long timeoutMs) {
        return null;
    }
}
