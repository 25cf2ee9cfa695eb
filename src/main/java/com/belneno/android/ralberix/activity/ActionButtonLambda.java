/*
 * Restart callback for ActionButtonKit.render: it holds the text, enabled and onClick it was built
 * with, and when the runtime invokes it, it calls render again with them.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;

    public ActionButtonLambda(String text, boolean enabled, Function0 onClick, int flags) {
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object $composer, Object changed) {
        Composer composer = (Composer) $composer;
        int flags = (Integer) changed;
        // The changed argument from the runtime is replaced by 7, and 7 with bit 1 set (still 7)
        // goes through c_2.w to become render's flags.
        flags = 7;
        flags = androidx.compose.runtime.c_2.w(flags | 1);
        ActionButtonKit.render(text, enabled, onClick, composer, flags);
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        return u;
    }
}
