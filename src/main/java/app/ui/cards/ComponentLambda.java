/*
 * Holds the arguments for one call to CardLayouts.showBrushCard and replays that call each time it
 * is invoked with a Composer, always returning Unit. The Integer passed as the second argument is
 * only checked. The change bits come from the stored flags instead.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComponentLambda implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final androidx.compose.ui.graphics.Brush brush;
    public final boolean enabled;
    public final androidx.compose.runtime.internal.ComposableLambda leading;
    public final androidx.compose.runtime.internal.ComposableLambda trailing;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    /**
     * Change bits captured at construction. invoke sets bit 0 (flags | 1) before handing them to
     * c_2.w, so stored flags of 4 become 5 on every replay.
     */
    public final int flags;

    public ComponentLambda(Modifier modifier, long color, androidx.compose.ui.graphics.Brush brush, boolean enabled, androidx.compose.runtime.internal.ComposableLambda leading, androidx.compose.runtime.internal.ComposableLambda trailing, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.brush = brush;
        this.enabled = enabled;
        this.leading = leading;
        this.trailing = trailing;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast requires a Composer. The next line throws NullPointerException for a null
        // second argument and ClassCastException for a non-Integer one, though its value is then
        // ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int changedBits = androidx.compose.runtime.c_2.w(flags | 1);
        androidx.compose.runtime.internal.ComposableLambda leading = this.leading;
        androidx.compose.runtime.internal.ComposableLambda trailing = this.trailing;
        androidx.compose.runtime.internal.ComposableLambda content = this.content;

        // The slots are forwarded in leading, trailing, content order, after modifier, color,
        // brush and enabled. The composer and computed bits come last.
        CardLayouts.showBrushCard(modifier, color, brush, enabled, (Function2) leading, (Function2) trailing, (Function2) content, composer, changedBits);

        return kotlin.Unit.INSTANCE;
    }
}
