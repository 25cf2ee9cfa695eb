/*
 * Replays one of two ActionButton composables with the Composer given to invoke, choosing between
 * them by the mode fixed at construction.
 */
package com.belneno.android.ralberix;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.activity.ActionButtons;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposableWrapper implements Function2 {
    public final Function0 onClick;

    /**
     * The first int argument is not stored; only the second becomes mode.
     */
    public ComposableWrapper(int i, int i2, Function0 function0) {
        this.mode = i2;
        this.onClick = function0;
    }

    public final int mode;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Mode 0 calls the HomeScreenKt variant, which also takes BoxScopeInstance as its scope;
        // any other mode calls the ActionButtons variant. Each branch passes a fixed int through
        // c_2.w, never the value given to invoke.
        switch (i) {
            case 0:
                int w = androidx.compose.runtime.c_2.w(7);
                HomeScreenKt.ActionButton(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, this.onClick, composer, w);
                return Unit.INSTANCE;
            default:
                int w2 = androidx.compose.runtime.c_2.w(1);
                ActionButtons.ActionButton(this.onClick, composer, w2);
                return Unit.INSTANCE;
        }
    }
}
