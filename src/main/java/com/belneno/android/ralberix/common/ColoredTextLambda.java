/*
 * Stores every argument of RalbeRixComposables.ColoredIconText, including an icon id, text, two
 * long values, a Modifier, a font size and a click callback. Each invoke with a composer repeats
 * that call unchanged, except for its flags.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ColoredTextLambda implements Function2 {
    public final int icon;
    public final String text;
    public final long textColor;
    public final Modifier modifier;
    public final long background;
    public final float fontSize;
    public final Function0 onClick;
    /**
     * Holds the caller's changed flags. invoke sets bit 0 before passing them through c_2.w, so 2
     * becomes 3.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of ColoredIconText.
     */
    public final int defaults;

    public ColoredTextLambda(int icon, String text, long textColor, Modifier modifier, long background, float fontSize,
            Function0 onClick, int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.textColor = textColor;
        this.modifier = modifier;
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
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        RalbeRixComposables.ColoredIconText(icon, text, textColor, modifier, background, fontSize, onClick, composer,
                updated, defaults);
        return Unit.INSTANCE;
    }
}
