/*
 * Wraps another no-argument callback and decides how it runs. Ids 0–13 call the delegate directly
 * and return Unit. Id 14 first hides the one-key login manager's loading indicator and posts
 * EventMsg(11, null) on the default EventBus, then calls the delegate. Ids 15–28 and all other ids
 * pass the delegate to a static helper on a view model class. For those ids, invoke returns
 * whatever the helper returns, which need not be Unit.
 */
package com.belneno.android.ralberix.ui.page;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.belneno.android.ralberix.entity.EventMsg;
import com.belneno.android.ralberix.viewmodel.AddForBackendLambda;
import com.belneno.android.ralberix.viewmodel.AddShopLambda;
import com.belneno.android.ralberix.viewmodel.BannerLoader;
import com.belneno.android.ralberix.viewmodel.BindRealNameAction;
import com.belneno.android.ralberix.viewmodel.GrievanceSubmitCoroutine.ImageUploadLoopCoroutine;
import com.belneno.android.ralberix.viewmodel.LoadConsultHistorySuspend;
import com.belneno.android.ralberix.viewmodel.LoadShopConfigLambda;
import com.belneno.android.ralberix.viewmodel.ModifyShopLambda;
import com.belneno.android.ralberix.viewmodel.ResetPasswordCoroutine;
import com.belneno.android.ralberix.viewmodel.ResetPasswordLambda;
import com.belneno.android.ralberix.viewmodel.SendSmsLambda;
import com.belneno.android.ralberix.viewmodel.UploadAndSubmitCallback;
import com.belneno.android.ralberix.viewmodel.UploadAndSubmitCoroutine;
import com.belneno.android.ralberix.viewmodel.SubmitFeedbackCoroutine.UploadImagesCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that runs the captured delegate, directly or through a view model helper chosen by {@code actionId}.
 */
public final class DelegatingCallback implements Function0 {
    /**
     * Selects the branch; a given instance always takes the same branch.
     */
    public final int actionId;
    /**
     * Ids 0–14 call this directly. For the other ids, whether and when it runs depends on the
     * helper it is handed to.
     */
    public final Function0 delegate;
    public DelegatingCallback(Function0 delegate, int actionId) {
        this.actionId = actionId;
        this.delegate = delegate;
    }
    @Override public Object invoke() {
        switch (actionId) {
            case 0:
                delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                delegate.invoke();
                return Unit.INSTANCE;
            case 3:
                delegate.invoke();
                return Unit.INSTANCE;
            case 4:
                delegate.invoke();
                return Unit.INSTANCE;
            case 5:
                delegate.invoke();
                return Unit.INSTANCE;
            case 6:
                delegate.invoke();
                return Unit.INSTANCE;
            case 7:
                delegate.invoke();
                return Unit.INSTANCE;
            case 8:
                delegate.invoke();
                return Unit.INSTANCE;
            case 9:
                delegate.invoke();
                return Unit.INSTANCE;
            case 10:
                delegate.invoke();
                return Unit.INSTANCE;
            case 11:
                delegate.invoke();
                return Unit.INSTANCE;
            case 12:
                delegate.invoke();
                return Unit.INSTANCE;
            case 13:
                delegate.invoke();
                return Unit.INSTANCE;
            case 14: {
                // The indicator is hidden and the event is posted before the delegate runs, so the
                // delegate's work comes after both.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                // Event code 11 with a null payload goes to the process-wide default EventBus, so
                // subscribers outside this screen receive it too.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMsg(11, null));
                delegate.invoke();
                return Unit.INSTANCE;
            }
            // From here on, the helper's return value is passed back unchanged instead of
            // Unit.INSTANCE.
            case 15:
                return BindRealNameAction.showBindSuccessToast(delegate);
            case 16:
                return SendSmsLambda.runSuccess(delegate);
            case 17:
                return ResetPasswordLambda.run(delegate);
            case 18:
                return ResetPasswordCoroutine.run(delegate);
            case 19:
                return ImageUploadLoopCoroutine.runFailCallback(delegate);
            case 20:
                return AddForBackendLambda.showSuccessToast(delegate);
            case 21:
                return ModifyShopLambda.showModifySuccess(delegate);
            case 22:
                return LoadConsultHistorySuspend.runOnSuccess(delegate);
            case 23:
                return LoadShopConfigLambda.run(delegate);
            case 24:
                return UploadImagesCoroutine.runCallback(delegate);
            case 25:
                return UploadAndSubmitCoroutine.run(delegate);
            case 26:
                return UploadAndSubmitCallback.run(delegate);
            case 27:
                return UploadAndSubmitCallback.finish(delegate);
            case 28:
                return BannerLoader.run(delegate);
            // Any id outside 0–28 is routed to AddShopLambda.run rather than calling the delegate
            // directly.
            default:
                return AddShopLambda.run(delegate);
        }
    }
}
