/*
 * Defers a two-argument action on a fixed ShopInfo and ShopActivity as a no-argument Function0.
 * All three switch branches make the same call, so the opcode does not change behaviour; the
 * action's own result is dropped and Unit returned.
 */
package app.ui.compose;

import com.belneno.android.ralberix.entity.ShopActivity;
import com.belneno.android.ralberix.entity.ShopInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ShopActionCallback implements Function0 {
    // selects which wrapped call invoke() makes
    public final int $opcode;
    public final Function2 action;
    public final ShopInfo info;
    public final ShopActivity activity;

    public ShopActionCallback(Function2 action, ShopInfo info, ShopActivity activity, int opcode) {
        this.$opcode = opcode;
        this.action = action;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.$opcode) {
            case 0:
                // info and activity are passed in that order as the action's two arguments.
                this.action.invoke(this.info, this.activity);
                break;
            case 1:
                this.action.invoke(this.info, this.activity);
                break;
            default:
                this.action.invoke(this.info, this.activity);
                break;
        }
        return Unit.INSTANCE;
    }
}
