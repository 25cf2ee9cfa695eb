/*
 * Stores every argument of RalbeRixComposables.ActionButton: an icon id, text, two long values, a
 * font size and a click callback. Each invoke with a composer repeats that call.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitledContentLambda implements Function2 {
    public final int icon;
    public final String text;
    public final long color;
    public final long background;
    public final float fontSize;
    public final Function0 onClick;
    /**
     * Holds the caller's changed flags. invoke sets bit 0 before passing them through c_2.w, so 0
     * becomes 1.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of ActionButton.
     */
    public final int defaults;

    public TitledContentLambda(int icon, String text, long color, long background, float fontSize, Function0 onClick,
            int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.color = color;
        this.background = background;
        this.fontSize = fontSize;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The changedArg given to invoke is not read; only the stored flags count.
        int updated = androidx.compose.runtime.c_2.w(changed | 1);
        String text = this.text;
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        RalbeRixComposables.ActionButton(icon, text, color, background, fontSize, onClick, composer, updated,
                defaults);
        return Unit.INSTANCE;
    }
}
