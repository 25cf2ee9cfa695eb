/*
 * Captures the arguments for one of two gradient composables and replays the call against a
 * supplied Composer, returning Unit. Kind 0 calls CardLayouts.showGradientPanel and any other kind
 * calls CardLayouts.showGradientSurface. Both branches pass the same captured modifier, index,
 * brush, click handler, two colours and content slot, and end with 0.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchComponentLambda implements Function2 {
    /**
     * Set from the constructor's last argument. Only 0 is singled out, so 1, 2 or any other value
     * selects the surface branch.
     */
    public final int kind;
    public final Modifier modifier;
    public final int index;
    public final androidx.compose.ui.graphics.Brush color;
    public final Function0 onClick;
    public final long containerColor;
    public final long contentColor;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    public SwitchComponentLambda(Modifier modifier, int index, androidx.compose.ui.graphics.Brush color, Function0 onClick, long containerColor, long contentColor, androidx.compose.runtime.internal.ComposableLambda content, int unused, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.index = index;
        this.color = color;
        this.onClick = onClick;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                // The change bits come from a fixed constant passed through c_2.w, not from a
                // captured value, so every replay of this branch uses the same bits. The Integer
                // argument is only checked.
                int changedBits = androidx.compose.runtime.c_2.w(918552583);
                androidx.compose.runtime.internal.ComposableLambda content = this.content;

                CardLayouts.showGradientPanel((androidx.compose.ui.Modifier) modifier, index, color, onClick, containerColor, contentColor, (Function2) content, composer, changedBits, 0);

                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                // Same shape as kind 0 but with its own fixed constant, so the two branches never
                // share change bits.
                int changedBits = androidx.compose.runtime.c_2.w(102236167);
                androidx.compose.runtime.internal.ComposableLambda content = this.content;

                CardLayouts.showGradientSurface(modifier, index, color, onClick, containerColor, contentColor, (Function2) content, composer, changedBits, 0);

                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
