/*
 * Composes the step screen for one shop and the two overlays it can open. StepList receives the
 * shop, its id and the current contents of two shared Ref cells. Its route and order-message
 * callbacks set remembered flags that show the route list sheet or the auto-fetch dialog, and its
 * back callback finishes the activity. Two flows from commonViewModel are collected here and
 * handed to the dialog content as State objects.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.common.CustomDialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.StepList
import app.ui.compose.DispatchAction as AutoFetchConfirmAction
import dialogs.AutoFetchDialogContent
import kotlin.jvm.internal.Ref

class ShopRouteContent(
    val activity: HuoDongUploadCredentialActivity,
    val routes: Ref.ObjectRef<List<RouteItem>?>,
    val selectedText: Ref.ObjectRef<String?>,
    val shopInfo: ShopInfo,
    val shopId: Long,
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        // remember keeps both flags across recompositions; they start false and reset only if this
        // content leaves composition.
        val showRouteSheet = remember { mutableStateOf(false) }
        val showAutoFetchSheet = remember { mutableStateOf(false) }
        val activity = this.activity
        // Both flows are collected unconditionally, before any dialog opens, so their State
        // handles already exist when AutoFetchDialogContent is built.
        val isAutoFetchQualified = activity.commonViewModel.isAutoFetchQualified.collectAsState()
        val shouldShowAutoFetchMessage = activity.commonViewModel.shouldShowAutoFetchMessage.collectAsState()
        StepList(
            modelViewModel = activity.activityViewModel,
            shopInfo = shopInfo,
            routes = routes.element,
            selectedComment = selectedText.element,
            shopId = shopId,
            onRouteClick = {
                showRouteSheet.value = true
            },
            onOrderMessageClick = {
                showAutoFetchSheet.value = true
            },
            onBackClick = {
                activity.finish()
            }
        )
        if (showRouteSheet.value) {
            // The sheet lists shopInfo.routeList, not the routes Ref given to StepList, and shows
            // shopName as its message.
            ShopDetailViews.RouteListSheet(
                routes = shopInfo.routeList,
                orderMessage = shopInfo.shopName,
                onDismiss = {
                    showRouteSheet.value = false
                }
            )
        }
        if (showAutoFetchSheet.value) {
            // Only the cancel slot gets AutoFetchConfirmAction, which receives the same
            // showAutoFetchSheet state. Dismissing or confirming just clears the flag.
            CustomDialog(
                title = "",
                content = AutoFetchDialogContent(activity, 9, shouldShowAutoFetchMessage, isAutoFetchQualified),
                cancelLabel = "",
                label = "",
                onCancel = AutoFetchConfirmAction(activity, shopInfo, showAutoFetchSheet),
                onDismiss = {
                    showAutoFetchSheet.value = false
                },
                onConfirm = {
                    showAutoFetchSheet.value = false
                }
            )
        }
    }
}
