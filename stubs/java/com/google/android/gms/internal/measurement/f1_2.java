package com.google.android.gms.internal.measurement;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a measurement receiver. */
public class f1_2 {
    public static void a(android.content.Intent intent) {
    }
}
