/*
 * Captures a modifier, a colour, a brush and two slots, and replays
 * CardLayouts.showBackdropSurface with them against the Composer supplied to invoke. It returns
 * Unit each time.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class IconLabelLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final androidx.compose.ui.graphics.Brush brush;
    public final androidx.compose.runtime.internal.ComposableLambda icon;
    public final androidx.compose.runtime.internal.ComposableLambda label;
    /**
     * Change bits from construction. invoke sets bit 0, turning 0 into 1, before c_2.w.
     */
    public final int flags;

    public IconLabelLambda(Modifier modifier, long color, androidx.compose.ui.graphics.Brush brush, androidx.compose.runtime.internal.ComposableLambda icon, androidx.compose.runtime.internal.ComposableLambda label, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.brush = brush;
        this.icon = icon;
        this.label = label;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Requires a Composer. The next statement throws on a null or non-Integer second argument,
        // which is otherwise unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int changedBits = androidx.compose.runtime.c_2.w(flags | 1);
        androidx.compose.runtime.internal.ComposableLambda icon = this.icon;
        androidx.compose.runtime.internal.ComposableLambda label = this.label;

        // icon precedes label, matching the constructor order.
        CardLayouts.showBackdropSurface(modifier, color, brush, (Function2) icon, (Function2) label, composer, changedBits);

        return kotlin.Unit.INSTANCE;
    }
}
