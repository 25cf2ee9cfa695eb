/*
 * Stores a ChiefApplyActivity and the arguments for its progress bar. On invoke it casts the first
 * argument to a Composer and calls renderProgressBar with those stored values and a fixed flags
 * value.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChiefApplyContentLambda implements Function2 {

    public final ChiefApplyActivity activity;

    public final int firstValue;

    public final int secondValue;

    public final int thirdValue;

    public final androidx.compose.ui.Modifier placement;

    public final float fraction;

    /**
     * The trailing int is accepted but not stored, so only the six earlier values reach
     * renderProgressBar.
     */
    public ChiefApplyContentLambda(ChiefApplyActivity activity, int firstValue, int secondValue, int thirdValue,
            androidx.compose.ui.Modifier placement, float fraction, int unused) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.placement = placement;
        this.fraction = fraction;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int stable = ChiefApplyActivity.$stable;
        // The flags are built from the constant 0x6001 on every call rather than from the caller's
        // changed bits, so p1 only has to be a non-null Integer.
        int flags = androidx.compose.runtime.c_2.w(0x6001);
        this.activity.renderProgressBar(this.firstValue, this.secondValue, this.thirdValue, this.placement, this.fraction, composer, flags);
        return Unit.INSTANCE;
    }
}
