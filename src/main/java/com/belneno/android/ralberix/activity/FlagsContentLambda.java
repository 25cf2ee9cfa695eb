/*
 * Stores the arguments of one CardComposables.TipCard call (three booleans, a title, a subtitle
 * and a click callback, plus two int masks) and repeats that call on the supplied composer when
 * invoked.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlagsContentLambda implements Function2 {
    public final boolean enabledFlag;
    public final boolean visibleFlag;
    public final boolean loadingFlag;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final int changedFlags;
    public final int extraFlags;

    /**
     * The three booleans share a type, so swapping them at a call site compiles but changes which
     * flag TipCard receives.
     */
    public FlagsContentLambda(boolean enabledFlag, boolean visibleFlag, boolean loadingFlag, String title, String subtitle, Function0 onClick, int changedFlags, int extraFlags) {
        this.enabledFlag = enabledFlag;
        this.visibleFlag = visibleFlag;
        this.loadingFlag = loadingFlag;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // changedFlags goes on with its lowest bit forced on, for example 0 becomes 1, while
        // extraFlags is passed unchanged.
        CardComposables.TipCard(this.enabledFlag, this.visibleFlag, this.loadingFlag, this.title, this.subtitle, this.onClick, composer2, androidx.compose.runtime.c_2.w(this.changedFlags | 1), this.extraFlags);
        return Unit.INSTANCE;
    }
}
