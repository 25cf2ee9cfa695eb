/*
 * Handles taps in two lists, with the mode picked by the constructor. Mode 0 takes a
 * customer-service category. A title containing "人工" launches a request through the ChatViewModel.
 * Any other title is added to the chat as a user message, sent as a question together with the
 * category id, and then the callback runs. Mode 1 takes a HuoDMenu item. Logged-out users only get
 * the callback, while logged-in users are routed through RouteUtils when the item carries a route.
 */
package com.belneno.android.ralberix.activity;

import android.content.Context;
import android.util.Log;

import com.belneno.android.ralberix.UserSession;
import com.belneno.android.ralberix.entity.CategoryItem;
import com.belneno.android.ralberix.entity.HuoDMenu;
import com.belneno.android.ralberix.entity.MRoute;
import com.belneno.android.ralberix.entity.Message;
import com.belneno.android.ralberix.entity.RouteItem;
import com.belneno.android.ralberix.utils.RouteUtils;
import com.belneno.android.ralberix.viewmodel.ChatViewModel;
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler;
import com.belneno.android.ralberix.viewmodel.KeFuSuspendAction;

import java.io.Serializable;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class KeFuCategoryClickAction implements Function0 {
    public final Context context;
    public final Function0 callback;
    public final Serializable item;
    /**
     * Set only by the constructors: 0 for a CategoryItem with a KeFuActivity context, and 1 for a
     * HuoDMenu with any Context.
     */
    public final int mode;

    public KeFuCategoryClickAction(CategoryItem categoryItem, KeFuActivity keFuActivity, Function0 function0) {
        this.mode = 0;
        this.item = categoryItem;
        this.context = keFuActivity;
        this.callback = function0;
    }

    public KeFuCategoryClickAction(Function0 function0, HuoDMenu huoDMenu, Context context) {
        this.mode = 1;
        this.callback = function0;
        this.item = huoDMenu;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        Serializable serializable = this.item;
        Function0 function0 = this.callback;
        switch (this.mode) {
            case 0:
                CategoryItem categoryItem = (CategoryItem) serializable;
                String title = categoryItem.getTitle();
                KeFuActivity keFuActivity = (KeFuActivity) context;
                // The match is case-sensitive because ignoreCase is false. A null title skips the
                // match and goes to the else branch.
                if (title != null && kotlin.text.StringsKt.contains(title, "人工", false)) {
                    int i = KeFuActivity.$stable;
                    ChatViewModel l = keFuActivity.getViewModel();
                    CustomerServiceAction customerServiceAction = CustomerServiceAction.openCustomerServiceChatAction;
                    // This path does not invoke the callback. The request is queued through
                    // launchRequest together with ErrorToastHandler(0).
                    l.launchRequest(new KeFuSuspendAction(l, (kotlin.jvm.functions.Function1) customerServiceAction, null), new ErrorToastHandler(0));
                } else {
                    int i2 = KeFuActivity.$stable;
                    ChatViewModel l2 = keFuActivity.getViewModel();
                    String title2 = categoryItem.getTitle();
                    if (title2 == null) {
                        // A null title becomes empty so the message and the question are still
                        // sent. For example, title null with id 7 sends "" with "7".
                        title2 = "";
                    }
                    keFuActivity.getViewModel();
                    String time = ChatViewModel.Companion.currentTime();
                    // The user's message is added to the chat before sendQuestion is called.
                    l2.addMessage(new Message("用户", title2, time, false, null, null, null, null, null, 496, null));
                    ChatViewModel l3 = keFuActivity.getViewModel();
                    String title3 = categoryItem.getTitle();
                    // sendQuestion gets the title, the numeric id converted to a string, and an
                    // empty third argument.
                    l3.sendQuestion(title3 == null ? "" : title3, String.valueOf(categoryItem.getId()), "");
                    function0.invoke();
                }
                return unit;
            default:
                UserSession session = UserSession.instance;
                // When no user is logged in, only the callback runs and no route is opened.
                if (!UserSession.isLoggedIn()) {
                    function0.invoke();
                } else {
                    HuoDMenu huoDMenu = (HuoDMenu) serializable;
                    Log.i("CouponList", "CouponList: item.route = " + huoDMenu.getRoute());
                    MRoute route = huoDMenu.getRoute();
                    // An item without a route does nothing after the log line. The MRoute fields
                    // are copied into a new RouteItem, which handleRouteClick takes together with
                    // an empty second argument.
                    if (route != null) {
                        RouteItem routeItem = new RouteItem();
                        routeItem.setRouteUrl(route.getRouteUrl());
                        routeItem.setType(route.getType());
                        routeItem.setRouteParam(route.getRouteParam());
                        RouteUtils.handleRouteClick(context, "", routeItem);
                    }
                }
                return unit;
        }
    }
}
