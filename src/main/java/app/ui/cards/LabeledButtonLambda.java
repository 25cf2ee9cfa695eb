/*
 * Stores every argument of one CardLayouts.showTitledCard call and replays it with a supplied
 * Composer, returning Unit. Two int values play different roles. changed is forwarded as an
 * ordinary third argument. flags, with bit 0 set, supplies the change bits passed right after the
 * composer.
 */
package app.ui.cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final int changed;
    public final boolean enabled;
    public final androidx.compose.ui.graphics.Brush color;
    public final Function0 onClick;
    public final long containerColor;
    public final long contentColor;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int flags;
    /**
     * Forwarded untouched as the last argument of showTitledCard. It is never combined with flags.
     */
    public final int defaults;

    public LabeledButtonLambda(String label, Modifier modifier, int changed, boolean enabled, androidx.compose.ui.graphics.Brush color, Function0 onClick, long containerColor, long contentColor, androidx.compose.runtime.internal.ComposableLambda content, int flags, int defaults) {
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.flags = flags;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The cast demands a Composer. The next line throws if the second argument is null or not
        // an Integer, and its value is not otherwise read.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();

        int changedBits = androidx.compose.runtime.c_2.w(flags | 1);
        androidx.compose.runtime.internal.ComposableLambda contentSlot = this.content;
        int defaults = this.defaults;

        // Argument order mirrors the constructor, except that the composer and computed bits sit
        // between the content slot and defaults.
        CardLayouts.showTitledCard(label, modifier, changed, enabled, color, onClick, containerColor, contentColor, (Function2) contentSlot, composer, changedBits, defaults);

        return kotlin.Unit.INSTANCE;
    }
}
