/*
 * Re-calls TextInputComposables.TextInputField with the modifier, enabled flag, long value, text,
 * hint, placeholder and change callback it captured. It uses a fixed value through c_2.w rather
 * than the flags given to invoke, so every call from one instance is identical.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import inputs.TextInputComposables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class TextInputDialogContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final long color;
    public final String text;
    public final String hint;
    public final String placeholder;
    public final Function1 onValueChange;

    /**
     * The first seven arguments fill the fields in order, and none is changed afterwards.
     */
    public TextInputDialogContent(Modifier modifier, boolean z3, long j, String text, String hint, String placeholder, Function1 function1, int i) {
        this.modifier = modifier;
        this.enabled = z3;
        this.color = j;
        this.text = text;
        this.hint = hint;
        this.placeholder = placeholder;
        this.onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Arguments reach TextInputField in field order; onValueChange is passed through and never
        // called here, so edits only take effect if the caller's callback updates the text it
        // later captures.
        TextInputComposables.TextInputField(this.modifier, this.enabled, this.color, this.text, this.hint, this.placeholder, this.onValueChange, composer, androidx.compose.runtime.c_2.w(1572913));
        return Unit.INSTANCE;
    }
}
