/*
 * Restart lambda that redraws ActivityComposablesKt.ClickableLabel with the modifier, icon, text,
 * font size, color, weights and click handler captured at construction.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledTextContent implements Function2 {
    public final Modifier modifier;
    public final int iconRes;
    public final String text;
    public final float fontSize;
    public final long color;
    public final int fontWeight;
    /**
     * fontStyle holds a FontWeight while fontWeight is an int; both go to ClickableLabel, in that
     * order, right after color.
     */
    public final androidx.compose.ui.text.font.FontWeight fontStyle;
    public final Function0 onClick;

    /**
     * The changed argument is not kept. invoke passes a fixed constant through c_2.w instead, so
     * the caller's changed value has no effect on the redraw.
     */
    public LabeledTextContent(Modifier modifier, int iconRes, String text, float fontSize, long color, int fontWeight,
            androidx.compose.ui.text.font.FontWeight fontStyle, Function0 onClick, int changed) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int w = androidx.compose.runtime.c_2.w(12782599);
        // The Composer and the result of c_2.w follow the eight captured values, with a trailing
        // 0. The second invoke argument is ignored.
        ActivityComposablesKt.ClickableLabel(this.modifier, this.iconRes, this.text, this.fontSize, this.color,
                this.fontWeight, this.fontStyle, this.onClick, composer, w, 0);
        return Unit.INSTANCE;
    }
}
