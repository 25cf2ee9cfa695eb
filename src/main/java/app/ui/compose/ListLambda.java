/*
 * Wraps one of four composables that take only a Modifier as a Function2 of a Composer and an
 * Integer. The constructor stores the Modifier and opcode; invoke casts the Composer, type-checks
 * the Integer, and calls the composable chosen by opcode with a fixed int from c_2.w, returning
 * Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.belneno.android.ralberix.ui.list.ListStatesKt;

import kotlin.jvm.functions.Function2;

import app.ui.cards.ComposableLayouts;
import kotlin.Unit;

public final class ListLambda implements Function2 {
    // selects which composable invoke() calls
    public final int $opcode;

    public final androidx.compose.ui.Modifier modifier;

    /**
     * The middle int is discarded; only modifier and opcode are kept.
     */
    public ListLambda(androidx.compose.ui.Modifier modifier, int dummy, int opcode) {
        this.$opcode = opcode;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$opcode) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int v = c_2.w(1);
                ShopComposables.shopBackground(this.modifier, c, v);
                break;
            }
            case 1: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                // WeightedSpacer gets the constant 7 where the other branches use 1.
                int v = c_2.w(7);
                ComposableLayouts.WeightedSpacer(this.modifier, c, v);
                break;
            }
            case 2: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int v = c_2.w(1);
                ListStatesKt.LoadingIndicator(this.modifier, c, v);
                break;
            }
            // Any opcode other than 0, 1 or 2 draws RedDivider.
            default: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int v = c_2.w(1);
                ListStatesKt.RedDivider(this.modifier, c, v);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
