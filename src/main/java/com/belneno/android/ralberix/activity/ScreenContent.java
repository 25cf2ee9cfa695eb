/*
 * Keeps the arguments of one of two composable calls so Compose can run it again with a new
 * Composer. Kind 0 redraws a labeled field of ShopManage2Activity, and kind 1 redraws an
 * OrderPageKt.OrderCard. The constructor used sets kind and how the shared Object fields are
 * filled, and invoke casts them back the same way.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.Order;
import com.belneno.android.ralberix.entity.OrderStatistics;
import com.belneno.android.ralberix.ui.page.OrderPageKt;
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2;
import com.belneno.android.ralberix.viewmodel.SignUpViewModel;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final boolean flag;
    /**
     * onChange, onClick and extra change meaning with kind. For kind 0 they hold a Function1, a
     * Function0 and a String. For kind 1 they hold the OrderListViewModel2, the SignUpViewModel
     * and the OrderStatistics.
     */
    public final Object onChange;
    public final String subtitle;
    public final int changed;
    public final String title;
    public final int kind;
    public final Object onClick;
    /**
     * extra is typed Serializable so one field can carry both the String of kind 0 and the
     * OrderStatistics of kind 1.
     */
    public final Serializable extra;
    public final Object target;

    public ScreenContent(ShopManage2Activity activity, boolean flag, String title, Function1 onChange, String subtitle, String extra, Function0 onClick, int changed) {
        this.kind = 0;
        this.target = activity;
        this.flag = flag;
        this.title = title;
        this.onChange = onChange;
        this.subtitle = subtitle;
        this.extra = extra;
        this.onClick = onClick;
        this.changed = changed;
    }

    public ScreenContent(Order order, String title, String subtitle, boolean flag, OrderStatistics statistics, OrderListViewModel2 orderViewModel, SignUpViewModel signUpViewModel, int changed) {
        this.kind = 1;
        this.target = order;
        this.title = title;
        this.subtitle = subtitle;
        this.flag = flag;
        this.extra = statistics;
        this.onChange = orderViewModel;
        this.onClick = signUpViewModel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object o, Object changedFlags) {
        Object onChange = this.onChange;
        Serializable extra = this.extra;
        Object target = this.target;
        Object onClick = this.onClick;
        int changed = this.changed;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                ((ShopManage2Activity) target).renderLabeledField(this.flag, this.title, (Function1) onChange, this.subtitle, (String) extra, (Function0) onClick, composer, androidx.compose.runtime.c_2.w(changed | 1));
                return Unit.INSTANCE;
            }
            // Every kind other than 0 takes this branch, so the second constructor, which fixes
            // kind 1, always reaches OrderCard.
            default: {
                Composer composer = (Composer) o;
                String title = this.title;
                String subtitle = this.subtitle;
                boolean flag = this.flag;
                OrderPageKt.OrderCard((Order) target, title, subtitle, flag, (OrderStatistics) extra, (OrderListViewModel2) onChange, (SignUpViewModel) onClick, composer, androidx.compose.runtime.c_2.w(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
