/*
 * Small view-model pieces: a coupon-detail loader object, and UserViewModel extensions that hand
 * their callbacks on to existing members (launchTracked, updateNickName, uploadAvatar). Toasts
 * here use the same current-toast slot, A_2.d, as the rest of the app, so a new message cancels
 * the one on screen.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.CouponDetail
import network.ApiResult

import android.widget.Toast
import com.belneno.android.ralberix.APP
import kotlin.collections.A_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// View-model pieces the activity screens (A-E) launch or call by these names (helper1b).

/**
 * The coupon detail load of a tapped coupon (CouponClickHandler): fetches the detail of
 * [commodityId] and hands its route to [onRoute] on the main thread; a success without a route
 * does nothing, a failure shows the same toast as CouponDetailAction.
 */
class CouponDetailSuspend(
    private val viewModel: ApiViewModel,
    private val commodityId: String,
    private val onRoute: (Any?) -> Unit,
) : suspend () -> Unit {
    /**
     * The extra trailing parameter lets callers that also pass a completion continuation build the
     * object; the value is dropped.
     */
    constructor(
        viewModel: ApiViewModel,
        commodityId: String,
        onRoute: (Any?) -> Unit,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, commodityId, onRoute)

    /**
     * The static companion function forwards to the top-level handleCouponDetail with the same
     * arguments and returns its result.
     */
    companion object {
        /** The detail answer's handler, as the compiled ViewModelInitializer calls it. */
        @JvmStatic
        fun handleCouponDetail(result: ApiResult<CouponDetail>, onSuccess: (CouponDetail.Route) -> Unit): Any? =
            com.belneno.android.ralberix.viewmodel.handleCouponDetail(result, onSuccess)
    }

    override suspend fun invoke() {
        // The request runs on the caller's dispatcher; only the handling below moves to Main.
        val result = viewModel.api.couponDetail(commodityId)
        // Main is needed because onRoute and the toast both touch the UI.
        withContext(Dispatchers.Main) {
            if (result.isSuccess) {
                // A success whose data or route is null calls nothing, so the tap has no visible
                // effect.
                result.data?.route?.let(onRoute)
            } else {
                A_2.d?.cancel()
                // The toast is stored in A_2.d so the next message can cancel it; the text is
                // fixed, and the server's message is not shown.
                A_2.d = Toast.makeText(APP.context, "获取详情失败", Toast.LENGTH_SHORT).also { it?.show() }
            }
        }
    }
}

/** loadUserInfo with the failure action the add-shop page passes on resume (AddShopActivity). */
fun UserViewModel.loadUserInfo(callback: () -> Unit) {
    // callback is also the error handler, so it runs when launchTracked reports an error, apart
    // from whatever LoadUserInfoLambda does with its own copy.
    launchTracked(block = LoadUserInfoLambda(this, callback), onError = { callback() })
}

/** The WeChat info page's account update (PhoneBindAction's submit): the nick-name update. */
fun UserViewModel.updateWxInfo(account: String, onSuccess: Function0<*>, onFailure: Function0<*>) =
    updateNickName(account, { onSuccess.invoke() }, { onFailure.invoke() })

/** The WeChat info page's picked-image upload (PhoneBindAction's submit, WxInfoSubmitAction): the avatar upload. */
fun UserViewModel.uploadImage(context: android.content.Context, uri: android.net.Uri, uploadUrl: String, onSuccess: (Any?) -> Any?, onFailure: Function0<*>) =
    uploadAvatar(context, uri, uploadUrl, { onSuccess(it) }, { onFailure.invoke() })
