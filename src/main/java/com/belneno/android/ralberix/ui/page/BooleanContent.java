/*
 * Restart lambda for the check switch: Compose calls invoke with a Composer, and it redraws
 * DialogVisibility.CheckSwitch with the captured checked flag, enabled flag and change listener.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanContent implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function1 onCheckChange;
    public final int changed;

    public BooleanContent(boolean z, boolean z2, Function1 function1, int i) {
        this.checked = z;
        this.enabled = z2;
        this.onCheckChange = function1;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // The stored changed value is ORed with 1 before going through c_2.w, and invoke ignores
        // its second argument.
        int w = androidx.compose.runtime.c_2.w(this.changed | 1);
        DialogVisibility.CheckSwitch(this.checked, this.enabled, this.onCheckChange, composer, w);
        return Unit.INSTANCE;
    }
}
