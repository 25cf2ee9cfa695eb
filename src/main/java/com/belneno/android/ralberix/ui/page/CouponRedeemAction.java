/*
 * Binds one coupon to a selection callback: invoking this no-argument function passes the stored
 * coupon to onSelected and returns Unit, so a caller that needs a plain action can still report
 * this coupon.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.entity.CouponData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class CouponRedeemAction implements Function0 {
    public final Function1 onSelected;
    public final CouponData.TripartiteFreeDineCoupon coupon;

    public CouponRedeemAction(CouponData.TripartiteFreeDineCoupon coupon, Function1 onSelected) {
        this.coupon = coupon;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        this.onSelected.invoke(this.coupon);
        return Unit.INSTANCE;
    }
}
