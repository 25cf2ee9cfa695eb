/*
 * Replays an OrderPageKt.OrderTagChip call from its stored modifier, text and two colours.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    /**
     * Both colours are kept as raw long values and passed straight on to OrderTagChip.
     */
    public final long textColor;
    public final long backgroundColor;

    public TextStyleLambda(Modifier modifier, String str, long j, long j2, int i) {
        this.modifier = modifier;
        this.text = str;
        this.textColor = j;
        this.backgroundColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Only the force bit is set, so every parameter's change state is reported as unknown. The
        // trailing 0 means no default arguments are used.
        int w = RecomposeScopeImplKt.updateChangedFlags(1);
        OrderPageKt.OrderTagChip(this.modifier, this.text, this.textColor, this.backgroundColor, composer, w, 0);
        return Unit.INSTANCE;
    }
}
