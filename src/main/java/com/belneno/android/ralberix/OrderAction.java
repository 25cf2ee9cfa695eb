/*
 * Click actions for one order. Mode 0 opens HuoDongDetailActivity with the order's activity,
 * rebate, platform and shop identifiers in the extras; mode 1 copies the order number to the
 * clipboard.
 */
package com.belneno.android.ralberix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belneno.android.ralberix.activity.HuoDongDetailActivity;
import com.belneno.android.ralberix.entity.Order;
import com.belneno.android.ralberix.ui.page.OrderPageKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class OrderAction implements Function0 {
    public final Order order;
    public final Context context;
    public final int mode;

    /**
     * The constructor is chosen by argument order: (order, context) gives mode 1, the copy action.
     */
    public OrderAction(Order order, Context context) {
        this.mode = 1;
        this.order = order;
        this.context = context;
    }

    /**
     * (context, order) gives mode 0, the detail-screen action. Swapping the arguments at a call
     * site still compiles but selects the other behavior.
     */
    public OrderAction(Context context, Order order) {
        this.mode = 0;
        this.context = context;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                Bundle bundle = new Bundle();
                Order order = this.order;
                bundle.putString("activityId", order.getActivityId());
                bundle.putString("rebateType", order.getRebateType());
                bundle.putString("plateForm", order.getPlatformType());
                bundle.putString("shopId", order.getShopId());
                Context context = this.context;
                Intent intent = new Intent(context, HuoDongDetailActivity.class);
                intent.putExtras(bundle);
                // No FLAG_ACTIVITY_NEW_TASK is added, so the captured context has to be an
                // Activity; Android requires that flag when starting from a non-Activity context.
                context.startActivity(intent);
                return Unit.INSTANCE;

            default:
                String orderNum = this.order.getOrderNum();
                // An order with no number does nothing.
                if (orderNum != null) {
                    Context context2 = this.context;
                    OrderPageKt.copyTextToClipboard(context2, orderNum);
                }
                return Unit.INSTANCE;
        }
    }


}
