/*
 * Holds the arguments for one ActivityPagesKt.ProgressView call so the composition can run it
 * again later. invoke casts its first argument to the Composer, reads but ignores the second, and
 * forwards the stored text, modifier, color and font size.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final float fontSize;
    public final int changedFlags;

    public ComposableTextLambda(final float fontSize, final int changedFlags, final long color, final Modifier modifier, final String text) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // Bit 0 is ORed into the stored flags, and the result goes through c_2.w before being
        // passed as ProgressView's last argument.
        final int w = androidx.compose.runtime.c_2.w(this.changedFlags | 0x1);
        final String s = this.text;
        final Modifier modifier = this.modifier;
        final long color = this.color;
        final float fontSize = this.fontSize;
        ActivityPagesKt.ProgressView(s, modifier, color, fontSize, composer, w);
        return Unit.INSTANCE;
    }
}
