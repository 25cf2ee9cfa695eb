/*
 * Captures the arguments of ShopPopupKt.PopToggleButton so the call can be replayed as a Function2
 * of (Composer, changed Integer). invoke ignores the passed Integer and forwards the stored flow,
 * both flags and the action. It also passes the stored changed bits, with bit 0 set, through
 * c_2.w.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final kotlinx.coroutines.flow.StateFlow flow;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;
    /**
     * Changed bits captured from the original call; bit 0 is forced on before they are handed back
     * on each invoke.
     */
    public final int changed;

    public ComposableWrapper(kotlinx.coroutines.flow.StateFlow flow, boolean z, boolean z2, Function0 function0, int i) {
        this.flow = flow;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.action = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int w = c_2.w(this.changed | 1);
        boolean z = this.secondFlag;
        Function0 function0 = this.action;
        ShopPopupKt.PopToggleButton(this.flow, this.firstFlag, z, function0, composer, w);
        return Unit.INSTANCE;
    }
}
