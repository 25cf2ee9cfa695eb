/*
 * Runs the follow-up to an order action in OrderListViewModel2, by kind. Every kind first reloads
 * the order state for the stored status and filter. It then launches UrgeOrderSuspend with the
 * order number through ApiViewModel.launch. Kinds 0 and 1 also post EventMsg(5, null) on the
 * default EventBus before launching. The default kind, which the four-argument constructor sets to
 * 2, logs the status instead of posting.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.entity.EventMsg;
import com.belneno.android.ralberix.entity.Order;
import com.belneno.android.ralberix.viewmodel.ApiViewModel;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.UrgeOrderSuspend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util.AppLog;

public final class OrderDeleteAction implements Function0 {
    public final int kind;
    public final OrderListViewModel2 viewModel;
    public final String status;
    public final String filter;
    public final Order order;

    /**
     * The caller chooses the kind. Argument order differs from the other constructor: view model
     * first, then status.
     */
    public OrderDeleteAction(OrderListViewModel2 orderListViewModel2, String str, String str2, Order order, int i) {
        this.kind = i;
        this.viewModel = orderListViewModel2;
        this.status = str;
        this.filter = str2;
        this.order = order;
    }

    /**
     * This constructor always gives kind 2, the logging path that posts no event.
     */
    public OrderDeleteAction(String str, OrderListViewModel2 orderListViewModel2, String str2, Order order) {
        this.kind = 2;
        this.status = str;
        this.viewModel = orderListViewModel2;
        this.filter = str2;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.kind) {
            case 0:
                OrderListViewModel2 orderListViewModel2 = this.viewModel;
                // The order state is reloaded before the event is posted, so subscribers reacting
                // to the event see the reload already requested.
                OrderPageKt.loadOrderState(orderListViewModel2, this.status, this.filter);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMsg(5, null));
                // order must not be null, because getOrderNum is called on it directly. A null
                // order number becomes the empty string.
                String orderNum = this.order.getOrderNum();
                if (orderNum == null) {
                    orderNum = "";
                }
                String str2 = orderNum;
                ApiViewModel.launch(orderListViewModel2, new UrgeOrderSuspend(orderListViewModel2, str2, null));
                break;
            case 1:
                OrderListViewModel2 orderListViewModel22 = this.viewModel;
                OrderPageKt.loadOrderState(orderListViewModel22, this.status, this.filter);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMsg(5, null));
                String orderNum2 = this.order.getOrderNum();
                if (orderNum2 == null) {
                    str = "";
                } else {
                    str = orderNum2;
                }
                ApiViewModel.launch(orderListViewModel22, new UrgeOrderSuspend(orderListViewModel22, str, null));
                break;
            default:
                String str3 = this.status;
                // status must not be null here, because String.concat throws NullPointerException
                // on a null argument.
                AppLog.log("---finish delete --status is ".concat(str3));
                OrderListViewModel2 orderListViewModel23 = this.viewModel;
                OrderPageKt.loadOrderState(orderListViewModel23, str3, this.filter);
                String orderNum3 = this.order.getOrderNum();
                if (orderNum3 == null) {
                    orderNum3 = "";
                }
                String str4 = orderNum3;
                ApiViewModel.launch(orderListViewModel23, new UrgeOrderSuspend(orderListViewModel23, str4, null));
                break;
        }
        return Unit.INSTANCE;
    }
}
