/*
 * Repeats RalbeRixComposables.LabeledText with a stored Modifier, text and float size each time it
 * is invoked with a composer. The changedArg given to invoke is not read.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LabeledTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * Passed to LabeledText as its third argument, after the modifier and text.
     */
    public final float size;

    public LabeledTextLambda(Modifier modifier, String text, float size, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changed flags are fixed; the constructor's value is not used.
        int changed = androidx.compose.runtime.c_2.w(385);
        String text = this.text;
        float size = this.size;
        RalbeRixComposables.LabeledText(modifier, text, size, composer, changed);
        return Unit.INSTANCE;
    }
}
