/*
 * Gives H a second route for a throwable: it hands the throwable, with the current thread, to the
 * handler returned by Thread's static getUncaughtExceptionPreHandler. The volatile field caches
 * the reflective lookup after the first call that needs it, so later calls reuse the cached Method
 * or skip the step. On API levels other than 26 and 27, H does nothing.
 */
package app.crashhandler;

import android.os.Build;

import com.google.android.gms.internal.ads.mj1;

import ic.u;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import sb.h_2;

public final class PreHandlerExceptionHandler extends sb.a_2 implements u {
    /**
     * Starts as this instance to mean "not looked up yet"; afterwards holds the Method, or null
     * when lookup failed or the method was unusable, so later calls skip reflection.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(mj1.L);
    }

    @Override
    public void H(h_2 context, Throwable ex) throws IllegalAccessException, InvocationTargetException {

        // On API 26-27 the exception is also passed to the thread's pre-handler, looked up once via reflection
        int sdkInt = Build.VERSION.SDK_INT;
        if (!(sdkInt < 26 || sdkInt >= 28)) {
            Object _this = _preHandler;
            Method m12 = null;
            if (_this != this) {
                m12 = (Method) _this;
            } else {
                try {
                    m12 = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The method is invoked with a null receiver, so it is kept only when public
                    // and static; otherwise, as on any reflection error, the cached result becomes
                    // null.
                    if ((!Modifier.isPublic(m12.getModifiers()) || !Modifier.isStatic(m12.getModifiers()))) {
                        int usable = 0;
                        if (usable == 0) {
                            m12 = null;
                        }
                    }
                } catch (Throwable ignored) {
                    m12 = null;
                }
                _preHandler = m12;
            }
            // A null receiver works because the method is static; a result that is not an
            // UncaughtExceptionHandler, including null, is ignored.
            Object handlerObj = m12 == null ? null : m12.invoke(null);
            Thread.UncaughtExceptionHandler preHandler = handlerObj instanceof Thread.UncaughtExceptionHandler ? (Thread.UncaughtExceptionHandler) handlerObj : null;
            if (preHandler != null) {
                preHandler.uncaughtException(Thread.currentThread(), ex);
            }
        }

    }
}
