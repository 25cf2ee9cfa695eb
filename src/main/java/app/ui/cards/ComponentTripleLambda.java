/*
 * Captures the arguments of one CardLayouts.showBrushPanel call and replays it with whatever
 * Composer it is invoked with, returning Unit. Its shape matches the leading/trailing card wrapper
 * but has no enabled flag, and its three slots are header, body and footer.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ComponentTripleLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final androidx.compose.ui.graphics.Brush brush;
    public final androidx.compose.runtime.internal.ComposableLambda header;
    public final androidx.compose.runtime.internal.ComposableLambda body;
    public final androidx.compose.runtime.internal.ComposableLambda footer;
    /**
     * Change bits kept from construction. invoke ORs in bit 0, so 2 becomes 3, before passing the
     * result through c_2.w.
     */
    public final int flags;

    public ComponentTripleLambda(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Brush brush, androidx.compose.runtime.internal.ComposableLambda header, androidx.compose.runtime.internal.ComposableLambda body, androidx.compose.runtime.internal.ComposableLambda footer, int flags) {
        this.modifier = modifier;
        this.color = color;
        this.brush = brush;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Casting requires a Composer. The following unboxing check throws if the second argument
        // is null or not an Integer, and its value is never read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int changedBits = androidx.compose.runtime.c_2.w(flags | 1);
        androidx.compose.runtime.internal.ComposableLambda header = this.header;
        androidx.compose.runtime.internal.ComposableLambda body = this.body;
        androidx.compose.runtime.internal.ComposableLambda footer = this.footer;

        // Header, body and footer keep their constructor order when passed to showBrushPanel.
        CardLayouts.showBrushPanel(modifier, color, brush, (Function2) header, (Function2) body, (Function2) footer, composer, changedBits);

        return kotlin.Unit.INSTANCE;
    }
}
