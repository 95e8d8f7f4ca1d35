/*
 * Coroutine exception-handler element that, only on Android API 26 and 27, forwards an uncaught
 * exception to the thread pre-handler obtained through reflection on Thread. On every other API
 * level handleUncaughtException does nothing. The reflective Method is looked up on first use and
 * cached in _preHandler for later calls.
 */
package app.mainthread;

import android.os.Build;

import coroutines.ExceptionHandlerElement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import jobs.ExceptionHandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandlerElement {
    /**
     * The object itself marks "not looked up yet", because null is a real cached answer meaning no
     * usable method exists. volatile makes the cached result visible across threads.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(ExceptionHandlerKey.INSTANCE);
    }

    public final void handleUncaughtException(Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Method method;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
            Object localHandler = this._preHandler;
            if (localHandler != this) {
                method = (Method) localHandler;
            } else {
                // Looked up reflectively once; the result (or null) is cached in _preHandler.
                Method getPreHandlerMethod = null;
                try {
                    getPreHandlerMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                    // Only a public static method is accepted, because it is invoked with a null
                    // receiver and no arguments. Any other outcome caches null, so the lookup is
                    // never repeated.
                    if (Modifier.isPublic(getPreHandlerMethod.getModifiers())) {
                        if (Modifier.isStatic(getPreHandlerMethod.getModifiers())) {
                            method = getPreHandlerMethod;
                        } else {
                            method = null;
                        }
                    } else {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                this._preHandler = method;
            }
            // The method is called fresh on each exception, so the current pre-handler is used.
            // Errors raised by invoke propagate to the caller.
            Object preHandler = method != null ? method.invoke(null, null) : null;
            // A null result, or one that is not a handler, skips forwarding.
            if (preHandler instanceof Thread.UncaughtExceptionHandler) {
                uncaughtExceptionHandler = (Thread.UncaughtExceptionHandler) preHandler;
            } else {
                uncaughtExceptionHandler = null;
            }
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
