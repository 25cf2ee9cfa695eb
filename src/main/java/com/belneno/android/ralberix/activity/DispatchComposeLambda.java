/*
 * Restarts one of eleven composables from a single stored receiver and integer, chosen by the
 * variant. The receiver is cast to the type that target needs, so variant and receiver must agree
 * or invoke throws a ClassCastException. For most variants arg holds changed flags and is passed
 * on with the low bit set. For variants 3, 4 and 8 it is passed to the composable as its own int
 * parameter, and the flags are fixed at 1.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.Order;
import com.belneno.android.ralberix.entity.WithDrawOrderBean;
import com.belneno.android.ralberix.ui.page.PageComponents;
import com.belneno.android.ralberix.ui.profit.ProfitComposablesKt;
import com.belneno.android.ralberix.ui.profit.ProfitStatisticsKt;
import com.belneno.android.ralberix.viewmodel.AddShopViewModel;
import com.belneno.android.ralberix.viewmodel.BalanceRecord;
import com.belneno.android.ralberix.viewmodel.FriendRewardRecord;
import com.belneno.android.ralberix.viewmodel.MonthlySummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchComposeLambda implements Function2 {

    // Selects which composable is restarted.
    public final int variant;

    /**
     * invoke casts this to AddShopViewModel, FabuByHandActivity, LocationActivity,
     * MerchantActivity, ProfitActivity, BalanceRecord, MonthlySummary, FriendRewardRecord,
     * LazyListState or Order for variants 0 to 9, and to WithDrawOrderBean for any other variant.
     */
    public final Object receiver;

    // Changed flags or an index, depending on the variant.
    public final int arg;

    /**
     * The middle int is ignored. This constructor and the next one produce identical objects and
     * differ only in argument order.
     */
    public DispatchComposeLambda(int arg, int unused, int variant, Object receiver) {
        this.variant = variant;
        this.receiver = receiver;
        this.arg = arg;
    }

    public DispatchComposeLambda(Object receiver, int arg, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0 -> {
                // p1 is only unboxed so that a null or non-Integer argument fails at once; its
                // value never reaches the target.
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // For example, arg 0 from the first composition becomes 1 here, so the restarted
                // call carries bit 1 even when arg had none.
                int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
                ShopCheckInScreens.CheckInSuccessPage((AddShopViewModel) this.receiver, composer, flags);
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int stable = FabuByHandActivity.$stable;
                int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
                ((FabuByHandActivity) this.receiver).showDivider(composer, flags);
                return Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                String[] permissions = LocationActivity.permissions;
                int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
                ((LocationActivity) this.receiver).PermissionSettingDialog(composer, flags);
                return Unit.INSTANCE;
            }
            case 3 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int stable = MerchantActivity.$stable;
                int flags = androidx.compose.runtime.c_2.w(1);
                ((MerchantActivity) this.receiver).renderTabs(this.arg, composer, flags);
                return Unit.INSTANCE;
            }
            case 4 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int stable = ProfitActivity.$stable;
                int flags = androidx.compose.runtime.c_2.w(1);
                ((ProfitActivity) this.receiver).ProfitContent(this.arg, composer, flags);
                return Unit.INSTANCE;
            }
            case 5 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
                PageComponents.ReportItemCard((BalanceRecord) this.receiver, composer, flags);
                return Unit.INSTANCE;
            }
            case 6 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
                PageComponents.MonthSummaryRow((MonthlySummary) this.receiver, composer, flags);
                return Unit.INSTANCE;
            }
            case 7 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
                PageComponents.ContentCard((FriendRewardRecord) this.receiver, composer, flags);
                return Unit.INSTANCE;
            }
            case 8 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                int flags = androidx.compose.runtime.c_2.w(1);
                // EmptyStateBanner takes the list state from receiver and arg as its int
                // parameter, in the same way as variants 3 and 4.
                PageComponents.EmptyStateBanner((LazyListState) this.receiver, this.arg, composer, flags);
                return Unit.INSTANCE;
            }
            case 9 -> {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
                ProfitComposablesKt.OrderItem((Order) this.receiver, composer, flags);
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        // Any variant not matched above, including 10 or a negative value, lands here and requires
        // a WithDrawOrderBean receiver.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int flags = androidx.compose.runtime.c_2.w(this.arg | 1);
        ProfitStatisticsKt.WithDrawOrderItem((WithDrawOrderBean) this.receiver, composer, flags);
        return Unit.INSTANCE;
    }
}
