/*
 * Wraps one call to BindActivity.BindTextField as a Function2 that Compose can invoke with a
 * Composer. Every argument is captured so the field can be drawn again later with the same label,
 * value, hint, enabled flag, extra text, change callback and inner content.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BindActivityContent implements Function2 {
    public final BindActivity activity;
    public final String label;
    public final String value;
    public final String hint;
    public final boolean enabled;
    public final String extra;
    public final Function1 onValueChange;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;
    public final int defaults;

    public BindActivityContent(BindActivity bindActivity, String str, String str2, String str3, boolean z, String str4, Function1 function1, androidx.compose.runtime.internal.ComposableLambda content, int i, int i2) {
        this.activity = bindActivity;
        this.label = str;
        this.value = str2;
        this.hint = str3;
        this.enabled = z;
        this.extra = str4;
        this.onValueChange = function1;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = BindActivity.$stable;
        // The first invoke argument is the Composer and the second is ignored. changed is OR-ed
        // with 1 before it passes through c_2.w, while defaults is passed on unchanged.
        this.activity.BindTextField(this.label, this.value, this.hint, this.enabled, this.extra, this.onValueChange, (Function2) this.content, (Composer) obj, androidx.compose.runtime.c_2.w(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
