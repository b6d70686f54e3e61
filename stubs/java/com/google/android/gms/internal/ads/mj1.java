package com.google.android.gms.internal.ads;

/** Stand-in for a library internal used by the library copy app/crashhandler/PreHandlerExceptionHandler: the coroutine exception handler key. */
public class mj1 {
    public static final Object L = new Object();
}
