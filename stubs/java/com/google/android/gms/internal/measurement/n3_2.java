package com.google.android.gms.internal.measurement;

/** Stand-in for a library internal used by the library copy app/work/DispatchRunnable: a measurement holder. */
public class n3_2 {
    public Object J;
}
