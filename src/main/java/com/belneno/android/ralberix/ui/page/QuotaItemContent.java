/*
 * Renders one ShopActivityQuota row in a lazy list. It first works out whether the item parameter
 * changed and skips the row when Compose allows it. It then picks a status, either from the item
 * or from defaultStatus, and draws status 3 as ShopActivityCard and any other status as
 * ShopStatusItem. A null item draws nothing.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.ShopActivityQuota;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.util.AppLog;

public final class QuotaItemContent implements Function3 {
    // when true the status is taken from the quota item itself
    public final boolean useItemStatus;
    /**
     * Used only when useItemStatus is false.
     */
    public final int defaultStatus;
    public final Function1 onItemChange;
    public final Function2 onItemAction;

    public QuotaItemContent(boolean z, int i, Function1 function1, Function2 function2) {
        this.useItemStatus = z;
        this.defaultStatus = i;
        this.onItemChange = function1;
        this.onItemAction = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        // When the caller left the item's change state unknown (bits 2 and 4 clear), the Composer
        // is asked. Bit 8 selects an identity comparison instead of an equality comparison. The
        // answer adds 4 if the item changed and 2 if it did not.
        if ((intValue & 6) == 0) {
            if ((intValue & 8) == 0 ? composer.changed(obj) : composer.changedInstance(obj)) {
                i = 4;
            } else {
                i = 2;
            }
            intValue |= i;
        }
        // The row is skipped only when the force bit 0 is clear, the item is marked unchanged (2)
        // and bit 16 is set, that is 2|16 = 18, and the Composer allows skipping.
        if ((intValue & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (obj != null) {
            ShopActivityQuota shopActivityQuota = (ShopActivityQuota) obj;
            int statusValue;
            if (this.useItemStatus) {
                Integer status = shopActivityQuota.getStatus();
                // A missing status on the item is treated as 1, so the row goes to ShopStatusItem.
                statusValue = status != null ? status : 1;
            } else {
                statusValue = this.defaultStatus;
            }
            Function2 function2 = this.onItemAction;
            int i2 = ShopActivityQuota.$stable;
            Function1 function1 = this.onItemChange;
            // Each branch has its own replace-group key, so switching an item between status 3 and
            // another status replaces its UI instead of reusing it.
            if (statusValue == 3) {
                composer.startReplaceGroup(-2100681685);
                AppLog.log("00---------item is " + obj);
                ShopManageScreens.ShopActivityCard(shopActivityQuota, function1, function2, composer, i2);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2100480588);
                AppLog.log("else---------item is " + shopActivityQuota + " status is " + shopActivityQuota.getStatus());
                ShopManageScreens.ShopStatusItem(shopActivityQuota, statusValue, function2, composer, i2);
                composer.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
