/*
 * Captures the arguments of BindActivity.BindButton so Compose can run that button again with the
 * stored text, hint, enabled flag and both click callbacks.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BindScreenContent2 implements Function2 {
    public final BindActivity activity;
    public final String text;
    public final String hint;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onSecondaryClick;
    public final int changed;

    public BindScreenContent2(BindActivity bindActivity, String str, String str2, boolean z, Function0 function0, Function0 function02, int i) {
        this.activity = bindActivity;
        this.text = str;
        this.hint = str2;
        this.enabled = z;
        this.onClick = function0;
        this.onSecondaryClick = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = BindActivity.$stable;
        // Only the Composer argument is used. changed has its low bit set by OR-ing with 1 before
        // it goes through c_2.w.
        this.activity.BindButton(this.text, this.hint, this.enabled, this.onClick, this.onSecondaryClick, (Composer) obj, androidx.compose.runtime.c_2.w(this.changed | 1));
        return Unit.INSTANCE;
    }
}
