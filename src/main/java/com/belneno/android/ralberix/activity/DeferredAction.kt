/*
 * Implements a no-argument action whose behavior is picked by the kind number fixed at
 * construction; the two untyped fields, target and argument, are cast to whatever each branch
 * expects. Kinds 0 to 19 act directly: they start activities with bundled extras, follow routes,
 * show toasts, forward a value to a callback, or reset and reload view-model state. Kinds 20 to 28
 * and every other number delegate to a loader or action object and pass both fields along. A field
 * of the wrong type for the chosen kind throws ClassCastException only when invoke runs.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.fetch
import com.belneno.android.ralberix.viewmodel.clear
import com.belneno.android.ralberix.viewmodel.refresh
import androidx.compose.runtime.k

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import network.ApiResult
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.MainActivity
import com.belneno.android.ralberix.AppState as UserStore
import com.belneno.android.ralberix.dialog.ConfirmDialog2 as AgreementDialog
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.entity.Attendant
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.HotGood
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.OrderProcessContent
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.entity.WithDrawOrderBean
import com.belneno.android.ralberix.ui.page.WithdrawTypes as WalletTypes
import com.belneno.android.ralberix.utils.RouteNavigator
import com.belneno.android.ralberix.viewmodel.ConfirmCancelAccountContinuation as AgreementActions
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel as AgreementViewModel
import com.belneno.android.ralberix.viewmodel.GetAttendantLambda as AttendantActions
import com.belneno.android.ralberix.viewmodel.BackendFetchLambda as AttendantLoader
import com.belneno.android.ralberix.viewmodel.AddShopViewModel as AttendantViewModel
import com.belneno.android.ralberix.viewmodel.DetailLoader
import com.belneno.android.ralberix.viewmodel.DetailViewModel
import com.belneno.android.ralberix.viewmodel.FormLoader
import com.belneno.android.ralberix.viewmodel.ApiViewModel as FormViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel as InputViewModel
import com.belneno.android.ralberix.viewmodel.TemplateLoadSuspend as ListLoader
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel as ListViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2 as OrderListViewModel
import com.belneno.android.ralberix.viewmodel.PageLoader
import com.belneno.android.ralberix.viewmodel.ApiViewModel as PageViewModel
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel as RecordListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel as RefreshViewModel
import com.belneno.android.ralberix.viewmodel.LeaderSuccessAction as ResultLoader
import com.belneno.android.ralberix.viewmodel.LeaderViewModel as ResultViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardCoroutine as RewardActions
import com.belneno.android.ralberix.viewmodel.RouteItemLoader as RouteActions
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel as ShopListViewModel
import com.belneno.android.ralberix.viewmodel.OrderErrorState as ShopUiState
import com.belneno.android.ralberix.viewmodel.InviteViewModel as StatusViewModel
import common.AppContextProvider
import common.UrlHelper
import common.WebPageLauncher
import java.io.Serializable
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

/**
 * Click/event action shared by several screens; [kind] selects which one runs.
 */
class DeferredAction(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : () -> Unit {
    /**
     * Stores context as target and the serializable value as argument, so callers list them in the
     * opposite order from the fields.
     */
    constructor(serializable: Serializable?, context: Context?, kind: Int) : this(kind, context, serializable)

    /**
     * Every branch evaluates to Unit; any kind outside 0 to 28, negative ones included, takes the
     * last branch.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            // MainActivity is started with index 0 in its extras, and only afterwards is argument
            // finished; a null argument finishes nothing.
            val bundle = Bundle().apply { putInt("index", 0) }
            val intent = Intent(target as Context, MainActivity::class.java)
            intent.putExtras(bundle)
            (target as Context).startActivity(intent)
            (argument as Activity?)?.finish()
            Unit
        }
        1 -> {
            val userCancelAgreement = (target as AgreementViewModel).agreementConfig.value?.userCancelAgreement
            // If the view model's config has no cancel-agreement address, the tap does nothing;
            // otherwise the address is made absolute and passed to WebViewActivity under
            // evaluateUrl.
            if (userCancelAgreement != null) {
                val decodedTitle = UrlHelper.toFullUrl(userCancelAgreement)
                val intent = Intent(argument as ZhuxiaoActivity, WebViewActivity::class.java)
                intent.putExtra("title", "")
                intent.putExtra("evaluateUrl", decodedTitle)
                (argument as ZhuxiaoActivity).startActivity(intent)
            }
            Unit
        }
        2 -> {
            val context = (target as AgreementDialog).context
            // The agreement address is made absolute before a web page is opened from the dialog's
            // context under a fixed title.
            val shopAgreement =
                (argument as AgreementConfig).shopAgreement?.let { UrlHelper.toFullUrl(it) }
            WebPageLauncher.open(context, "悦食汇商家协议", shopAgreement.toString())
            Unit
        }
        3 -> {
            // A null route is ignored; otherwise the route is followed from target's context.
            val route = argument as RouteItem?
            route?.let { RouteNavigator.navigate(target as Context, "", it) }
            Unit
        }
        4 -> {
            val step = argument as Step
            val routeList = step.routeList
            // Given routes [a, b], only a is followed. A null or empty list shows a toast asking
            // the user to go there by hand, and a null first entry does nothing.
            if (routeList != null && routeList.isNotEmpty()) {
                val firstRoute = step.routeList?.get(0)
                if (firstRoute != null) {
                    RouteNavigator.navigate(target as Context, "", firstRoute)
                }
            } else {
                // The stored toast is cancelled before a new one replaces it in the same field, so
                // repeated taps show only the latest toast.
                kotlin.collections.A_2.d?.cancel()
                kotlin.collections.A_2.d = Toast.makeText(AppContextProvider.appContext(), "当前不支持跳转，请手动前往", Toast.LENGTH_SHORT)
                kotlin.collections.A_2.d?.let { kotlin.collections.A_2.d!!.show() }
            }
            Unit
        }
        5 -> {
            val info = target as ShopInfo?
            if (info?.platformType == "" || info?.platformType == "") {
                (argument as ShopDetailViewModel).platformMissing.value = true
            }
            Unit
        }
        // Forwards the HotGood to the callback held in target and drops the callback's result.
        6 -> {
            ((target as Function1<HotGood, *>))((argument as HotGood))
            Unit
        }
        // loadMore receives the input state's text as it is when the action runs, not a value
        // captured earlier.
        7 -> {
            (target as InputViewModel).loadMore((argument as MutableState<String>).value)
            Unit
        }
        // The local flag and the app-wide rewardDialogVisible flag are both set to false in the
        // same call.
        8 -> {
            (argument as MutableState<Boolean>).value = false
            (target as APP).rewardDialogVisible.value = false
            Unit
        }
        9 -> {
            val processContent = argument as OrderProcessContent
            // Only type 2 is handled and other types do nothing. Non-empty content becomes an
            // absolute address passed to ImageViewerActivity under url, while null or empty
            // content shows an invalid-link toast instead.
            if (processContent.type == 2) {
                val content = processContent.content
                if (content != null && content.isNotEmpty()) {
                    val bundle = Bundle().apply { putString("url", processContent.content?.let { UrlHelper.toFullUrl(it) }) }
                    val intent = Intent(target as Context, ImageViewerActivity::class.java)
                    intent.putExtras(bundle)
                    (target as Context).startActivity(intent)
                } else {
                    kotlin.collections.A_2.d?.cancel()
                    kotlin.collections.A_2.d = Toast.makeText(AppContextProvider.appContext(), "图片链接无效", Toast.LENGTH_SHORT)
                    kotlin.collections.A_2.d?.let { kotlin.collections.A_2.d!!.show() }
                }
            }
            Unit
        }
        // User info is reloaded first, and then the flag in argument is cleared.
        10 -> {
            (target as RefreshViewModel).loadUserInfo()
            (argument as MutableState<Boolean>).value = false
            Unit
        }
        11 -> {
            // Checks run in order: an income type picks balance, an invite type picks
            // inviteBalance, and anything else falls through to shopBalance. The chosen value is
            // written as text into argument's state.
            val walletType = target as String
            val balance = when {
                WalletTypes.isIncome(walletType) -> UserStore.userInfo.value?.balance.toString()
                WalletTypes.isInvite(walletType) -> UserStore.userInfo.value?.inviteBalance.toString()
                else -> UserStore.userInfo.value?.shopBalance.toString()
            }
            (argument as MutableState<String>).value = balance
            Unit
        }
        // Forwards the ShopActivityQuota to target's callback in the same way as kind 6.
        12 -> {
            (target as Function1<ShopActivityQuota, *>).invoke((argument as ShopActivityQuota))
            Unit
        }
        13 -> {
            val intent = Intent(target as Context, EventDetailsActivity::class.java)
            // activityId falls back to 0 when argument is null.
            intent.putExtra("activityId", (argument as MechantActivity?)?.id ?: 0)
            (target as Context).startActivity(intent)
            Unit
        }
        14 -> {
            // After a store was deleted: the store list is loaded again from page 1 under the
            // status filter it showed.
            val status = (argument as ShopUiState).status
            (target as ShopListViewModel).updateStatusFilter(status)
            Unit
        }
        15 -> {
            ((target as Function1<CouponData.TripartiteFreeDineCoupon, *>))
                ((argument as CouponData.TripartiteFreeDineCoupon))
            Unit
        }
        16 -> {
            // The order list is cleared and the status view model refreshed before fetch reloads
            // the order list with the fixed argument "3".
            val x1Viewmodel = target as OrderListViewModel
            x1Viewmodel.clear()
            (argument as StatusViewModel).refresh()
            OrderListViewModel.fetch(x1Viewmodel, "3")
            Unit
        }
        17 -> {
            (target as StatusViewModel).refresh()
            (argument as RecordListViewModel).clear()
            RecordListViewModel.fetch((argument as RecordListViewModel), true)
            Unit
        }
        18 -> {
            // The order id is put in as a string under id, so an id of 42 arrives as "42".
            val bundle = Bundle().apply { putString("id", (argument as WithDrawOrderBean).id.toString()) }
            val intent = Intent(target as Context, WithdrawalDetailsActivity::class.java)
            intent.putExtras(bundle)
            (target as Context).startActivity(intent)
            Unit
        }
        19 -> {
            // The success toast is shown first, and then 60 is passed to argument's int state.
            Toast.makeText(target as Context, "获取验证码成功", Toast.LENGTH_SHORT).show()
            (argument as MutableIntState).k(60)
            Unit
        }
        // Kinds 20 and 21 pass the view model first. Kinds 22, 24, 25, 27, 28 and the fallback
        // pass an ApiResult as target and the view model as argument. Kinds 23 and 26 pass a
        // callback together with the value it receives.
        20 -> AgreementActions.launchSuccessCallback((target as AgreementViewModel), (argument as () -> Unit))
        21 -> AttendantActions.updateAttendant((target as AttendantViewModel), (argument as Attendant))
        22 -> AttendantLoader.updateShopData((target as ApiResult<*>), (argument as AttendantViewModel))
        // A new RewardActions instance is created each time kind 23 runs.
        23 -> RewardActions().handleRewardInfo((target as (SectLeaderRewardInfo) -> Unit), (argument as SectLeaderRewardInfo))
        24 -> PageLoader.load((target as ApiResult<*>), (argument as PageViewModel))
        25 -> ListLoader.handleTemplateResult((target as ApiResult<*>), (argument as ListViewModel))
        26 -> RouteActions.deliverRouteItem((target as (RouteItem) -> Unit), (argument as RouteItem))
        27 -> ResultLoader.handleChiefInfoResult((target as ApiResult<*>), (argument as ResultViewModel))
        28 -> DetailLoader.load((target as ApiResult<*>), (argument as DetailViewModel))
        else -> FormLoader.load((target as ApiResult<*>), (argument as FormViewModel))
    }
}
