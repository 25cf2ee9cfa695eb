/*
 * Repeats RalbeRixComposables.NumberedRow with a stored index, checked flag and tint each time it
 * is invoked with a composer.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class BoolIntContentLambda implements Function2 {
    public final int index;
    public final boolean checked;
    public final int tint;

    /**
     * The parameters come in a different order from the fields: tint is second and checked is
     * last.
     */
    public BoolIntContentLambda(int index, int tint, int changed, boolean checked) {
        this.index = index;
        this.checked = checked;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags are built from the constant 1, so changedArg has no effect on the call.
        int updated = androidx.compose.runtime.c_2.w(1);
        boolean checked = this.checked;
        int tint = this.tint;
        RalbeRixComposables.NumberedRow(index, checked, tint, composer, updated);
        return Unit.INSTANCE;
    }
}
