/*
 * Stores the arguments of one ShopDetailViews.RebateInfoCard call and repeats it on the supplied
 * composer when invoked. The values are eight strings, an enabled flag, a click and a long-click
 * callback, and three int masks, forwarded in constructor order.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldLambda implements Function2 {
    public final String title;
    public final String label;
    public final String hint;
    public final String value;
    public final String unit;
    public final String subtitle;
    public final String placeholder;
    public final boolean enabled;
    public final String helper;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int flags;
    public final int extraFlags;
    public final int defaultFlags;

    /**
     * Eight of the parameters are Strings, so passing them in the wrong order still compiles but
     * shifts text into the wrong slots of the card.
     */
    public FormFieldLambda(String title2, String label2, String hint2, String value2, String unit2, String subtitle2, String placeholder2, boolean enabled2, String helper2, Function0 onClick2, Function0 onLongClick2, int flags2, int extraFlags2, int defaultFlags2) {
        this.title = title2;
        this.label = label2;
        this.hint = hint2;
        this.value = value2;
        this.unit = unit2;
        this.subtitle = subtitle2;
        this.placeholder = placeholder2;
        this.enabled = enabled2;
        this.helper = helper2;
        this.onClick = onClick2;
        this.onLongClick = onLongClick2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
        this.defaultFlags = defaultFlags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer)composer;
        ((Number)changed).intValue();
        // Of the three ints, flags gets its lowest bit forced on (for example 2 becomes 3) before
        // c_2.w, extraFlags goes through c_2.w unchanged, and defaultFlags is passed raw.
        ShopDetailViews.RebateInfoCard(this.title, this.label, this.hint, this.value, this.unit, this.subtitle, this.placeholder, this.enabled, this.helper, this.onClick, this.onLongClick, composer2, androidx.compose.runtime.c_2.w(this.flags | 1), androidx.compose.runtime.c_2.w(this.extraFlags), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
