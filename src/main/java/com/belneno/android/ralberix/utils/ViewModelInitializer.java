/*
 * Defers one result-handling call until this no-argument function is invoked. kind picks among
 * twelve static handlers spread over the viewmodel classes. Each handler gets the stored ApiResult
 * owner and the Function1 initializer, and its return value is passed back unchanged. Both
 * constructors store the same three values and differ only in parameter order, so either one can
 * build an instance for any kind.
 */
package com.belneno.android.ralberix.utils;

import com.belneno.android.ralberix.viewmodel.ActivityDetailLoader;
import com.belneno.android.ralberix.viewmodel.ActivityStatisticsCoroutine;
import com.belneno.android.ralberix.viewmodel.AddShopSuspend;
import com.belneno.android.ralberix.viewmodel.CouponDetailAction;
import com.belneno.android.ralberix.viewmodel.CouponDetailSuspend;
import com.belneno.android.ralberix.viewmodel.LoadBaomingDetail;
import com.belneno.android.ralberix.viewmodel.ModifyPhoneLambda;
import com.belneno.android.ralberix.viewmodel.ResultToastHandler;
import com.belneno.android.ralberix.viewmodel.SendSmsLambda;
import com.belneno.android.ralberix.viewmodel.ShareLinkLoader.Companion.ShareLinkFetcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer implements Function0 {
    public final int kind;
    public final network.ApiResult owner;
    public final Function1 initializer;

    public ViewModelInitializer(network.ApiResult owner, Function1 initializer, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.initializer = initializer;
    }

    public ViewModelInitializer(Function1 initializer, network.ApiResult owner, int kind) {
        this.kind = kind;
        this.initializer = initializer;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10 each name one handler. Any other value, 11, 42 or -1 alike, reaches
        // ActivityStatisticsCoroutine.notifyStatistics, so an unknown kind is never rejected.
        switch (this.kind) {
            case 0:
                return OneKeyBindSuspend.handleFailure(this.owner, this.initializer);
            case 1:
                return ModifyPhoneLambda.onResult(this.owner, this.initializer);
            case 2:
                return SendSmsLambda.onSmsResult(this.owner, this.initializer);
            case 3:
                return CouponDetailSuspend.handleCouponDetail(this.owner, this.initializer);
            case 4:
                return LoadBaomingDetail.handleDetailSuccess(this.owner, this.initializer);
            case 5:
                return ActivityDetailLoader.load(this.owner, this.initializer);
            case 6:
                return ShareLinkFetcher.handleInviteResult(this.owner, this.initializer);
            case 7: {
                Function1 inner = this.initializer;
                return ResultToastHandler.handle(this.owner, inner);
            }
            // AddShopSuspend serves two kinds with the same arguments: 8 calls reportSuccess and 9
            // calls reportFailure.
            case 8:
                return AddShopSuspend.reportSuccess(this.owner, this.initializer);
            case 9:
                return AddShopSuspend.reportFailure(this.owner, this.initializer);
            case 10:
                return CouponDetailAction.onCouponDetailResult(this.owner, this.initializer);
            default:
                return ActivityStatisticsCoroutine.notifyStatistics(this.owner, this.initializer);
        }
    }
}
