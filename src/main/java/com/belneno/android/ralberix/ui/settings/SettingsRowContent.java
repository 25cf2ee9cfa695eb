/*
 * Captures every argument of one ChangePhoneNumKt.InputField call so the call can be replayed with
 * a new composer. The captured values are the colour, label, change callback, hint, value, icon,
 * modifier, tag and two flag words. invoke repeats the call with the same values and returns Unit.
 */
package com.belneno.android.ralberix.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingsRowContent implements Function2 {
    public final long color;
    public final String label;
    public final Function1 onChange;
    public final String hint;
    public final String value;
    public final androidx.compose.runtime.internal.ComposableLambda icon;
    public final Modifier modifier;
    public final String tag;
    public final int changedFlags;
    public final int defaultFlags;

    public SettingsRowContent(long color, String label, Function1 onChange, String hint, String value, androidx.compose.runtime.internal.ComposableLambda icon, Modifier modifier, String tag, int changedFlags, int defaultFlags) {
        this.color = color;
        this.label = label;
        this.onChange = onChange;
        this.hint = hint;
        this.value = value;
        this.icon = icon;
        this.modifier = modifier;
        this.tag = tag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed must be an Integer, or the cast above throws, and it is only null-checked by
        // getClass. The flags passed on come from the stored changedFlags with the lowest bit set
        // (for example 4 becomes 5), run through c_2.w.
        int flags = androidx.compose.runtime.c_2.w(this.changedFlags | 1);
        Composer comp2 = comp;
        // The icon is cast to Function2 for InputField. defaultFlags is passed on unchanged.
        ChangePhoneNumKt.InputField(this.color, this.label, this.onChange, this.hint, this.value, (kotlin.jvm.functions.Function2) this.icon, this.modifier, this.tag, comp2, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
