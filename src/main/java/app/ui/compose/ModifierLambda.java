/*
 * Wraps two composables that take a Modifier and several ints as a Function2 of a Composer and an
 * Integer. Which constructor is used, told apart by argument order, fixes the opcode, and invoke
 * forwards the stored ints with the Modifier passed last.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.ui.cards.ComposableLayouts;
import kotlin.Unit;

public final class ModifierLambda implements Function2 {
    // selects which composable invoke() calls
    public final int $opcode;

    public final Modifier modifier;

    public final int changed;

    public final int param;

    public final int flags;

    /**
     * Modifier-then-int order selects opcode 0, the counterRow call.
     */
    public ModifierLambda(Modifier modifier, int param, int changed, int flags) {
        this.$opcode = 0;
        this.modifier = modifier;
        this.param = param;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Int-then-Modifier order selects the default branch, the ResourceIcon call.
     */
    public ModifierLambda(int param, Modifier modifier, int changed, int flags) {
        this.$opcode = 1;
        this.param = param;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$opcode) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                // Here flags is ORed with 1 and passed through c_2.w while changed goes through
                // raw; the default branch swaps these roles.
                int v = c_2.w(this.flags | 1);
                ShopComposables.counterRow(this.param, this.changed, v, c, this.modifier);
                break;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int v = c_2.w(this.changed | 1);
                Modifier modifier = this.modifier;
                int flags = this.flags;
                // Argument order is param, the derived int, raw flags, composer, then modifier.
                ComposableLayouts.ResourceIcon(this.param, v, flags, composer, modifier);
            }
        }
        return Unit.INSTANCE;
    }
}
