/*
 * Replays a ComposableLayouts.TintedBox call against a supplied Composer. It uses the captured
 * modifier, long value and default bits, and returns Unit.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ModifiedComposeLambda implements Function2 {
    public final Modifier modifier;
    public final long flags;
    /**
     * Unlike the long named flags, this int supplies the change bits. invoke sets bit 0, so 6
     * becomes 7, before c_2.w.
     */
    public final int changed;
    public final int defaultBits;

    public ModifiedComposeLambda(Modifier modifier, long flags, int changed, int defaultBits) {
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int changedBits = androidx.compose.runtime.c_2.w(changed | 1);
        long flags = this.flags;
        int defaultBits = this.defaultBits;

        // defaultBits is forwarded unchanged as the final argument.
        ComposableLayouts.TintedBox(modifier, flags, composer, changedBits, defaultBits);

        return kotlin.Unit.INSTANCE;
    }
}
