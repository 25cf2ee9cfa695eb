/*
 * Builds the credential upload page. It first writes the chosen step's items into the view model's
 * sign-up detail and then composes a remembered route content object over the shop's routes.
 * StepList reads the steps back from that same detail, so the write must happen before the page
 * composes.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.ui.page.ActivityDetailScreen
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import kotlin.jvm.internal.Ref

/**
 * The upload-credential page as HuoDongUploadCredentialActivity composes it (steps, shop, step end
 * time and order id from the intent): the [ShopRouteContent] page over the shop's routes. The
 * steps reach the page through the view model's sign-up detail, which the activity set from the
 * same intent: [stepList], the items of the step whose button opened the page (StepActionLambda 2),
 * are the ones to upload, in place of the detail's own steps.
 */
@Composable
fun ShopRouteContent(
    activity: HuoDongUploadCredentialActivity,
    stepList: List<Step>?,
    shopInfo: ShopInfo,
    endTime: String?,
    orderId: Long,
) {
    val detail = activity.activityViewModel.baoMingDetail.value
    // The steps are replaced on every recomposition. If either the detail or stepList is null, the
    // detail keeps its own steps.
    if (detail != null && stepList != null) detail.stepList = stepList
    // The content object is rebuilt only when the activity, shop or order id changes. The route
    // list is read from the shop when the object is built.
    val content = remember(activity, shopInfo, orderId) {
        ShopRouteContent(
            activity,
            Ref.ObjectRef<List<RouteItem>?>().also { it.element = shopInfo.routeList },
            Ref.ObjectRef<String?>(),
            shopInfo,
            orderId,
        )
    }
    // The remembered object is itself the composable, so calling it draws the page.
    content()
}

/**
 * The step list of the upload page as ShopRouteContent names it: the activity upload screen
 * (ActivityDetailScreen) with the sign-up detail's steps; a tap on the shop opens the routes, the
 * error upload opens the order-message sheet and the refresh leaves the page.
 */
@Composable
fun StepList(
    modelViewModel: SignUpViewModel,
    shopInfo: ShopInfo,
    routes: List<RouteItem>?,
    selectedComment: String?,
    shopId: Long,
    onRouteClick: () -> Unit,
    onOrderMessageClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    // The steps come from the view model's sign-up detail, so a null detail passes null steps. A
    // null comment becomes an empty string.
    ActivityDetailScreen(
        modelViewModel,
        shopInfo,
        modelViewModel.baoMingDetail.value?.stepList,
        selectedComment ?: "",
        shopId,
        onEnterShop = onRouteClick,
        onErrorUpload = onOrderMessageClick,
        onToRefreshOrderStatus = onBackClick,
    )
}
