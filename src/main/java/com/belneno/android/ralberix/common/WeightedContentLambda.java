/*
 * Repeats RalbeRixComposables.LabeledSection with a stored weight, index, last flag and content
 * slot each time it is invoked with a composer.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class WeightedContentLambda implements Function2 {
    public final float weight;
    public final int index;
    public final boolean last;
    /**
     * A ComposableLambda that invoke hands to LabeledSection as a Function2.
     */
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * The caller's flags. invoke sets bit 0 before c_2.w, so 0 becomes 1 and 2 becomes 3.
     */
    public final int changed;

    public WeightedContentLambda(float weight, int index, boolean last, androidx.compose.runtime.internal.ComposableLambda content,
            int changed) {
        this.weight = weight;
        this.index = index;
        this.last = last;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updated = androidx.compose.runtime.c_2.w(changed | 1);
        androidx.compose.runtime.internal.ComposableLambda content = this.content;
        // The changedArg given to invoke is not read; the stored changed value alone sets the
        // flags.
        RalbeRixComposables.LabeledSection(weight, index, last, (kotlin.jvm.functions.Function2) content, composer, updated);
        return Unit.INSTANCE;
    }
}
