/*
 * Repeats one of two composables with a stored Modifier and long value. Kind 0 calls
 * RalbeRixComposables.Skeleton. Any other kind calls OrderPageComposeKt.showCountdownFromMillis.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import com.belneno.android.ralberix.ui.page.OrderPageComposeKt;

import kotlin.jvm.functions.Function2;

public final class ContentVariantLambda implements Function2 {
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;

    /**
     * kind is the second parameter, and modifier comes after color.
     */
    public ContentVariantLambda(int changed, int kind, long color, androidx.compose.ui.Modifier modifier) {
        this.kind = kind;
        this.modifier = modifier;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                {
                    // Both branches build their flags from the constant 1, so neither changedArg
                    // nor any stored value affects them.
                    int updated = androidx.compose.runtime.c_2.w(1);
                    RalbeRixComposables.Skeleton(modifier, color, composer, updated);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updated = androidx.compose.runtime.c_2.w(1);
                    // Every kind other than 0 reaches this call, not only 1.
                    OrderPageComposeKt.showCountdownFromMillis(modifier, color, composer, updated);
                    return Unit.INSTANCE;
                }
        }
    }
}
