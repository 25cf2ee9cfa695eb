/*
 * Routes coroutine failures to the platform's uncaught-exception pre-handler, but only on Android
 * API levels below 28. The pre-handler getter on Thread is found by reflection once and cached in
 * a volatile field, with the handler instance itself marking "not yet looked up". On API 28 and
 * above, handleException does nothing.
 */
package app.callbacks2;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.Nullable;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Holds this object until the first lookup, then the found Method or null, so a failed lookup
     * is never retried.
     */
    @Nullable
    private volatile Object _preHandler;

    public CoroutineErrorHandler() {
        // Registering under CoroutineExceptionHandler.Key lets a coroutine context lookup by that
        // key find this element.
        super(CoroutineExceptionHandler.Key);
        this._preHandler = this;
    }

    @Override
    public final void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        if (Build.VERSION.SDK_INT < 28) {
            Method preHandler = null;
            Object p = this._preHandler;
            Object obj = this;
            // Any value other than the sentinel, including a cached null, skips the reflective
            // search.
            if (p != obj) {
                preHandler = (Method) p;
            } else {
                // looked up once; the result (or null) is cached in _preHandler
                Method method = null;
                try {
                    method = Thread.class
                            .getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // The getter must be public and static because it is later invoked with a null
                    // receiver.
                    if (!Modifier.isPublic(method.getModifiers())
                            || !Modifier
                                    .isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable e) {
                    method = null;
                }
                preHandler = method;
                this._preHandler = preHandler;
            }
            Object invoke = null;
            if (preHandler != null) {
                invoke = invokeStatic(preHandler);
            }
            // A null result or an object of any other type is dropped, and the exception goes
            // nowhere.
            Thread.UncaughtExceptionHandler handler =
                    invoke instanceof Thread.UncaughtExceptionHandler
                    ? (Thread.UncaughtExceptionHandler) invoke
                    : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    /** Calls the static no-argument [method]; a reflective failure is rethrown unchecked. */
    private static Object invokeStatic(Method method) {
        try {
            // The null receiver works only because the method was checked to be static.
            return method.invoke(null);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }
}
