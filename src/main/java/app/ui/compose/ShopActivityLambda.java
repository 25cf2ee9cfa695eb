/*
 * Wraps one of two ShopComposables calls on a single ShopActivity as a Function2 of a Composer and
 * an Integer, for later invocation. Both branches type-check the Integer, derive flags as c_2.w of
 * changed ORed with 1, and return Unit.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.belneno.android.ralberix.entity.ShopActivity;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShopActivityLambda implements Function2 {
    // selects which composable invoke() calls
    public final int $opcode;

    public final ShopActivity shop;

    public final int changed;

    public ShopActivityLambda(ShopActivity shop, int changed, int opcode) {
        this.$opcode = opcode;
        this.shop = shop;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Opcode 0 draws the rebate label; any other value draws the inventory text.
        switch (this.$opcode) {
            case 0: {
                Composer c = (Composer) p1;
                ((Integer) p2).intValue();
                int v = c_2.w(this.changed | 1);
                ShopComposables.rebateLabel(this.shop, c, v);
                break;
            }
            default: {
                Composer c = (Composer) p1;
                ((Integer) p2).getClass();
                int v = c_2.w(this.changed | 1);
                ShopComposables.inventoryText(this.shop, c, v);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
