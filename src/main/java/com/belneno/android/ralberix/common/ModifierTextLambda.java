/*
 * Stores every argument of RalbeRixComposables.IconText: two Modifiers, an icon id, text, a long
 * value, a font size and a click callback. Each invoke with a composer repeats that call.
 */
package com.belneno.android.ralberix.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifierTextLambda implements Function2 {
    public final Modifier modifier;
    /**
     * A second Modifier, passed as IconText's second argument right after modifier.
     */
    public final Modifier iconModifier;
    public final int icon;
    public final String text;
    public final long color;
    public final float fontSize;
    public final Function0 onClick;
    /**
     * Holds the caller's changed flags. invoke sets bit 0 before passing them through c_2.w, so 4
     * becomes 5.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of IconText.
     */
    public final int defaults;

    public ModifierTextLambda(Modifier modifier, Modifier iconModifier, int icon, String text, long color,
            float fontSize, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.iconModifier = iconModifier;
        this.icon = icon;
        this.text = text;
        this.color = color;
        this.fontSize = fontSize;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updated = androidx.compose.runtime.c_2.w(changed | 1);
        Function0 onClick = this.onClick;
        int defaults = this.defaults;
        RalbeRixComposables.IconText(modifier, iconModifier, icon, text, color, fontSize, onClick, composer, updated,
                defaults);
        return Unit.INSTANCE;
    }
}
