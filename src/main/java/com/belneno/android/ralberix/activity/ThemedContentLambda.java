/*
 * Holds the three booleans and the nested content lambda for one
 * WithdrawalDetailsComponentsKt.SelectionIndicatorLayout call. The content is forwarded untouched,
 * so the layout itself decides when to compose it.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes SelectionIndicatorLayout (compiled name CardComposables.BorderedSurface) with the captured values and content.
 */
public final class ThemedContentLambda implements Function2 {
    public final boolean dark;
    public final boolean dynamic;
    public final boolean enabled;
    public final Function2 content;
    public final int flags;

    public ThemedContentLambda(boolean dark2, boolean dynamic2, boolean enabled2, Function2 content2, int flags2) {
        this.dark = dark2;
        this.dynamic = dynamic2;
        this.enabled = enabled2;
        this.content = content2;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // The captured flags go on with their lowest bit forced on, for example 8 becomes 9.
        WithdrawalDetailsComponentsKt.SelectionIndicatorLayout(this.dark, this.dynamic, this.enabled, this.content, composer2, androidx.compose.runtime.c_2.w(this.flags | 1));
        return Unit.INSTANCE;
    }
}
