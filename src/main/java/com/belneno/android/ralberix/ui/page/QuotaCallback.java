/*
 * Hands its captured ShopActivityQuota back to a two-argument callback, together with a boolean
 * chosen by actionId. Id 0 passes true; id 1 and any other id pass false. For example, actionId 1
 * calls onResult.invoke(quota, false). The return value of onResult is discarded and Unit is
 * returned.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.entity.ShopActivityQuota;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Lambda callback that re-delivers one captured {@link ShopActivityQuota} with a bound flag.
 */
public final class QuotaCallback implements Function0 {
    public final int actionId;
    public final Function2 onResult;
    public final ShopActivityQuota quota;

    public QuotaCallback(Function2 onResult, ShopActivityQuota quota, int actionId) {
        this.actionId = actionId;
        this.onResult = onResult;
        this.quota = quota;
    }
    @Override public Object invoke() {
        switch (actionId) {
            case 0: {
                onResult.invoke(quota, true);
                return Unit.INSTANCE;
            }
            case 1: {
                onResult.invoke(quota, false);
                return Unit.INSTANCE;
            }
            default: {
                onResult.invoke(quota, false);
                return Unit.INSTANCE;
            }
        }
    }
}
