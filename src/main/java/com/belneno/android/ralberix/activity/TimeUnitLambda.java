/*
 * Restart callback that calls ChiefApplyActivity.renderTimeUnit again with the duration, label and
 * flags captured when it was built.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TimeUnitLambda implements Function2 {
    public final ChiefApplyActivity activity;
    public final long duration;
    public final String label;
    public final int flags;

    public TimeUnitLambda(ChiefApplyActivity activity, long duration, String label, int flags) {
        this.activity = activity;
        this.duration = duration;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        Composer composer = (Composer) $composer;
        int updatedFlags = (Integer) changed;
        updatedFlags = ChiefApplyActivity.$stable;
        // The runtime's changed value and the static read are both overwritten. The captured flags
        // with bit 1 set go through c_2.w, so captured flags 6 are passed on as c_2.w(7).
        updatedFlags = androidx.compose.runtime.c_2.w(flags | 1);
        activity.renderTimeUnit(duration, label, composer, updatedFlags);
        return u;
    }

}
