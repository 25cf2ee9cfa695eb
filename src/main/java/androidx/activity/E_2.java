/*
 * Adapts one of four kinds of back handler to the platform back callback. The constructor stores a
 * kind code and a delegate, and each back invocation casts the delegate by that code and forwards
 * to it.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import com.google.android.material.motion.MaterialBackHandler;

public final class E_2 implements OnBackInvokedCallback {
    public final int a;
    public final Object b;

    public E_2(Object delegate, int kind) {
        this.a = kind;
        this.b = delegate;
    }

    @Override // android.window.OnBackInvokedCallback
    public final void onBackInvoked() {
        switch (a) {
            case 0:
                ((kotlin.jvm.functions.Function0) b).invoke();
                return;
            case 1:
                androidx.appcompat.app.A_2Kt.C((androidx.appcompat.app.AppCompatDelegate) b);
                return;
            case 2:
                ((Runnable) b).run();
                return;
            // Any kind other than 0, 1 or 2 lands here.
            default:
                ((MaterialBackHandler) b).handleBackInvoked();
                return;
        }
    }
}
