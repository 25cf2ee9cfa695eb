/*
 * Captures the arguments of a ShopComposables.evaluateSection call and replays them when Compose
 * invokes it with a Composer. Only changedFlags is adjusted: it is ORed with 1 and passed through
 * c_2.w. The field named changed is forwarded as a plain int argument.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.ShopActivity;
import com.belneno.android.ralberix.entity.ShopInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopLambda implements Function2 {

    public final boolean checked;
    /**
     * Passed as evaluateSection's second parameter and not treated as a change mask here.
     */
    public final int changed;
    public final ShopInfo shopInfo;
    public final ShopActivity activityInfo;
    public final Function2 onConfirm;
    public final Function2 onCancel;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ShopLambda(boolean checked, int changed, ShopInfo shopInfo, ShopActivity activityInfo, Function2 onConfirm, Function2 onCancel, Function0 onDismiss, int changedFlags) {
        this.checked = checked;
        this.changed = changed;
        this.shopInfo = shopInfo;
        this.activityInfo = activityInfo;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int updatedChanged = androidx.compose.runtime.c_2.w(this.changedFlags | 1);
        // The Composer comes from the invoke argument and is not held in a field.
        ShopComposables.evaluateSection((boolean) this.checked, (int) this.changed, (ShopInfo) this.shopInfo, (ShopActivity) this.activityInfo, (Function2) this.onConfirm, (Function2) this.onCancel, (Function0) this.onDismiss, (Composer) composer, (int) updatedChanged);
        return kotlin.Unit.INSTANCE;
    }

}
