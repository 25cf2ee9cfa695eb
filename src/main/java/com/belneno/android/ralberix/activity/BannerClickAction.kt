/*
 * Packs many screens' click and result handlers into one function object. An integer action set at
 * construction picks the branch that invoke runs, and four untyped slots carry that branch's
 * states, view models, contexts and callbacks. Each branch casts the slots to the types it
 * expects, so the creator must have put matching objects in each slot; a mismatch only fails with
 * a ClassCastException when the handler fires. Most branches check Compose state, show a short
 * toast on bad input, and otherwise launch a view-model job, start an activity or flip dialog
 * flags.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.foundation.pager.j
import com.belneno.android.ralberix.viewmodel.resetSelectedIndex
import com.belneno.android.ralberix.viewmodel.setLoading
import com.belneno.android.ralberix.viewmodel.initLocation
import com.belneno.android.ralberix.viewmodel.requestReload
import com.belneno.android.ralberix.viewmodel.refreshUserInfo
import com.belneno.android.ralberix.viewmodel.onUserInfoResult
import com.belneno.android.ralberix.viewmodel.VersionUpdateAction
import androidx.activity.compose.a

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import network.ApiResult
import com.belneno.android.ralberix.activity.BaseActivity
import app.callbacks.DispatchLambda
import app.callbacks.ResultLauncherCallback
import app.callbacks.SwitchLambda
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.MainActivity
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.dialog.CancelAccountAction
import com.belneno.android.ralberix.dialog.CancelAccountDialog
import com.belneno.android.ralberix.dialog.PlanDetailDialog
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.Banner
import com.belneno.android.ralberix.entity.CustomFangAn
import com.belneno.android.ralberix.entity.MessageItem
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.StoreInfoBean
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.page.LoadCapturedImageCoroutine
import com.belneno.android.ralberix.ui.page.UiCallback
import com.belneno.android.ralberix.ui.page.isPlatformRewardTitle
import com.belneno.android.ralberix.ui.page.loadOrderState
import com.belneno.android.ralberix.ui.page.setStateValue
import com.belneno.android.ralberix.utils.OneKeyLoginHelper
import com.belneno.android.ralberix.utils.RouteUtils
import com.belneno.android.ralberix.viewmodel.*
import app.util.AppContextHolder
import app.util.AppLog
import app.util.ClickableHelper
import common.RechargeLauncher
import handlers.NoOpCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.collections.A_2
import java.io.Serializable

// 按 action 分发的点击回调；各参数槽位的含义随 action 而定
class BannerClickAction private constructor(
    @JvmField val action: Int,
    @JvmField val stateRef: Any?,
    @JvmField val owner: Any?,
    @JvmField val callbackArg: Any?,
    @JvmField val otherArg: Any?
) : () -> Any? {
    /**
     * Fixes action 5, for the superior-ID binding flow. The z_2 value is later handed to
     * SettingClickAction as the completion action of the bind request.
     */
    constructor(stateRef: MutableState<*>, owner: InviteRewardViewModel, callbackArg: kotlin.jvm.internal.z_2, otherArg: MutableState<*>) : this(5, stateRef, owner, callbackArg, otherArg)
    /**
     * Fixes action 10, for plan confirmation. The plan goes in otherArg and the quantity state
     * goes in callbackArg, the two inputs of the total-amount calculation.
     */
    constructor(owner: PlanDetailDialog, otherArg: CustomFangAn?, stateRef: MutableState<*>, callbackArg: MutableIntState) : this(10, stateRef, owner, callbackArg, otherArg)
    /**
     * This constructor and the three below only reorder their parameters into the primary
     * constructor's fixed order (action, stateRef, owner, callbackArg, otherArg). Callers must
     * pass the action whose branch expects objects in those slots.
     */
    constructor(owner: Any?, stateRef: MutableState<*>, callbackArg: Any?, otherArg: MutableState<*>, action: Int) : this(action, stateRef, owner, callbackArg, otherArg)
    constructor(owner: Any?, callbackArg: Serializable?, stateRef: MutableState<*>, otherArg: MutableState<*>, action: Int) : this(action, stateRef, owner, callbackArg, otherArg)
    constructor(owner: Any?, otherArg: Any?, callbackArg: Any?, stateRef: MutableState<*>, action: Int) : this(action, stateRef, owner, callbackArg, otherArg)
    constructor(owner: Any?, stateRef: Any?, otherArg: Any?, callbackArg: Any?, action: Int) : this(action, stateRef, owner, callbackArg, otherArg)

    /**
     * Actions 21 and above return the delegate's result. Every other branch falls through to the
     * final return of Unit.
     */
    override fun invoke(): Any? {
        when (action) {
            // Reads both states at click time, not at construction, so the launched
            // BindRealNameAction sees the latest text. A coil3.d_2 value built from the activity
            // and the second state is passed along as its continuation.
            0 -> {
                val rect = (stateRef as MutableState<String>).value
                val mat = otherArg as MutableState<String>
                val rect2 = callbackArg as ExtractActivity
                val phoneLoginViewModel = owner as PhoneLoginViewModel
                phoneLoginViewModel.launch(BindRealNameAction(phoneLoginViewModel, rect, coil3.d_2(16, rect2, mat), null), UiCallback(20))
            }
            // Closes the dialog first, then opens recharge with the amount held in the double
            // state and the text from otherArg. Action 4 is the same flow with a float amount.
            1 -> {
                (stateRef as MutableState<Boolean>).value = false
                PayActivity.DEFAULT_FLAG
                val fabuByHandActivity = owner as FabuByHandActivity
                val doubleValue = (callbackArg as MutableDoubleState).doubleValue
                RechargeLauncher.launch(fabuByHandActivity, null, doubleValue, "RECHARGE_ACTIVITY", (otherArg as MutableState<String>).value, null)
            }
            // Handles the route with an empty-string owner context argument first. The callback in
            // callbackArg runs only after handleRouteClick returns.
            2 -> {
                RouteUtils.handleRouteClick(owner as Context, stateRef as String, otherArg as RouteItem)
                (callbackArg as () -> Any?).invoke()
            }
            // Messages whose targetType is null do nothing. Unmatched target types also fall out
            // of the when without any effect.
            3 -> {
                val messageItem = owner as MessageItem
                val targetType = messageItem.targetType
                if (targetType != null) {
                    val context = stateRef as Context
                    when (targetType) {
                        "SCORE" -> {
                            val bundle = Bundle()
                            bundle.putString("rule", "score")
                            val intent = Intent(context, RuleActivity::class.java)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        "ACTIVITY_ORDER" -> {
                            val baseActivity = otherArg as BaseActivity
                            baseActivity.startActivity(Intent(baseActivity, OrderActivity::class.java))
                        }
                        "WITHDRAWAL" -> {
                            val bundle2 = Bundle()
                            bundle2.putInt("selectedIndex", 3)
                            val intent2 = Intent(context, ProfitActivity::class.java)
                            intent2.putExtras(bundle2)
                            context.startActivity(intent2)
                        }
                        "WITHDRAWAL_CONFIRM" -> {
                            val orderId = messageItem.targetId.toString()
                            val noOpCallback = NoOpCallback(24)
                            val switchLambda = SwitchLambda(20)
                            val messageViewModel = callbackArg as MessageViewModel
                            messageViewModel.launch(WithdrawPackageCoroutine(messageViewModel, orderId, noOpCallback, switchLambda, null), CallbackAdapter(noOpCallback, 1))
                        }
                    }
                }
            }
            // Same as action 1, except the float amount is widened to a double before
            // RechargeLauncher gets it.
            4 -> {
                (stateRef as MutableState<Boolean>).value = false
                PayActivity.DEFAULT_FLAG
                val publishHuoDongActivity = owner as PublishHuoDongActivity
                val floatValue = (callbackArg as MutableFloatState).floatValue
                RechargeLauncher.launch(publishHuoDongActivity, null, floatValue.toDouble(), "RECHARGE_ACTIVITY", (otherArg as MutableState<String>).value, null)
            }
            // An empty superior ID only produces a toast. Any toast held in A_2.d is cancelled and
            // the new one is stored there before it shows, so quick repeated taps replace the
            // message instead of stacking.
            5 -> {
                val mutableState = stateRef as MutableState<String>
                if (mutableState.value.length == 0) {
                    val toast = A_2.d
                    toast?.cancel()
                    val companion = APP.instance
                    val makeText = Toast.makeText(AppContextHolder.getAppContext(), "上级ID不能为空", 0)
                    A_2.d = makeText
                    makeText?.show()
                } else {
                    val ref = callbackArg as kotlin.jvm.internal.z_2
                    val quitAction = SettingClickAction(ref, 0)
                    val inviteRewardViewModel = owner as InviteRewardViewModel
                    inviteRewardViewModel.launch(BindUpperLambda(inviteRewardViewModel, mutableState.value, true, quitAction, null), CallbackDispatcher(2))
                    (otherArg as MutableState<Boolean>).value = false
                }
            }
            // Hides the flag in stateRef before asking OneKeyLoginHelper for phone info. The
            // result goes to a SwitchToggleAction built from callbackArg and the otherArg state.
            6 -> {
                val mutableState = stateRef as MutableState<Boolean>
                mutableState.value = false
                OneKeyLoginHelper.instance.requestPhoneInfo(
                    owner as Context,
                    SwitchToggleAction(callbackArg as kotlin.jvm.internal.z_2, otherArg as MutableState<Boolean>, 0),
                    org.jaaksi.coordinatorlayout.g(1)
                )
            }
            7 -> {
                val mutableState = stateRef as MutableState<Boolean>
                mutableState.value = false
                if (!(otherArg as MutableState<Boolean>).value) {
                    (callbackArg as MutableState<Boolean>).value = true
                } else {
                    (owner as androidx.activity.compose.p_2<*, *>).a("image/*")
                }
            }
            // A null store info counts as zero. With count 0 it shows the delete confirmation in
            // callbackArg; with count 1 or more it sets the warning text and shows the notice in
            // otherArg instead.
            8 -> {
                val storeInfo: StoreInfoBean? = (owner as StoreInfoViewModel).getStoreInfo()
                if ((storeInfo?.count ?: 0) > 0) {
                    (stateRef as MutableState<String>).value = "删除店铺您需要确保当前店铺无在架活动"
                    (otherArg as MutableState<Boolean>).value = true
                } else {
                    (callbackArg as MutableState<Boolean>).value = true
                }
            }
            // Needs at least 10 characters, so a 9-character entry only shows a toast using owner
            // as the context. Valid text and the callbackArg list are passed to the two-argument
            // callback.
            9 -> {
                val mutableState = stateRef as MutableState<String>
                if (mutableState.value.length < 10) {
                    Toast.makeText(owner as Context, "最少输入10个字", 0).show()
                } else {
                    (otherArg as (Any?, Any?) -> Any?).invoke(mutableState.value, callbackArg as SnapshotStateList<*>)
                }
            }
            // At least one of the three platform flags in StoresState must be true; if all three
            // are false, a toast appears and the dialog stays open.
            10 -> {
                val mutableState = stateRef as MutableState<StoresState>
                if (mutableState.value.jdSelected == false && mutableState.value.meituanSelected == false && mutableState.value.eleSelected == false) {
                    val toast2 = A_2.d
                    toast2?.cancel()
                    val companion2 = APP.instance
                    val makeText2 = Toast.makeText(AppContextHolder.getAppContext(), "请先选择一个平台", 0)
                    A_2.d = makeText2
                    makeText2?.show()
                } else {
                    // The dialog is dismissed before onConfirm runs, so onConfirm sees the dialog
                    // already closed.
                    val planDetailDialog = owner as PlanDetailDialog
                    planDetailDialog.dismiss()
                    val acitivtyFangAn: AcitivtyFangAn? = otherArg as CustomFangAn?
                    var floatValue2 = 0.0f
                    if (acitivtyFangAn != null) {
                        val days = acitivtyFangAn.days
                        if (days != null) {
                            val total = days * (acitivtyFangAn.everydayInventory ?: 0) * (acitivtyFangAn.rebateMoney ?: 0)
                            floatValue2 = ((callbackArg as MutableIntState).intValue * total).toFloat()
                        }
                    }
                    planDetailDialog.onConfirm.invoke(floatValue2)
                }
            }
            // A typed verification code is required only when the inviter ID is non-empty. With a
            // null or empty inviter ID, an empty code still passes this check.
            11 -> {
                val inviterid = (stateRef as MutableState<String?>).value
                val mutableState = otherArg as MutableState<String>
                if (inviterid != null && inviterid.length != 0 && mutableState.value.length == 0) {
                    val toast3 = A_2.d
                    toast3?.cancel()
                    val companion3 = APP.instance
                    val makeText3 = Toast.makeText(AppContextHolder.getAppContext(), "请输入验证码", 0)
                    A_2.d = makeText3
                    makeText3?.show()
                } else if (((callbackArg as MutableState<String>).value.length == 0)) {
                    val toast4 = A_2.d
                    toast4?.cancel()
                    val companion4 = APP.instance
                    val makeText4 = Toast.makeText(AppContextHolder.getAppContext(), "请输入图形验证码", 0)
                    A_2.d = makeText4
                    makeText4?.show()
                } else {
                    // Success and failure each get their own CancelAccountAction, and the failure
                    // one also handles launch errors through DispatchLambda.
                    val cancelAccountDialog = owner as CancelAccountDialog
                    val viewModel = cancelAccountDialog.viewModel
                    val code = mutableState.value
                    val imageCode = (callbackArg as MutableState<String>).value
                    val onSuccess = CancelAccountAction(cancelAccountDialog, 1)
                    val onFailure = CancelAccountAction(cancelAccountDialog, 2)
                    // If the dialog has no view model, nothing is launched, but the dialog is
                    // still dismissed on the next line.
                    viewModel?.launch(ConfirmCancelAccountContinuation(viewModel, code, imageCode, onSuccess, onFailure, null), DispatchLambda(onFailure, 21))
                    cancelAccountDialog.dismiss()
                }
            }
            // Fewer than 11 characters is rejected, so a 10-digit number shows the format toast.
            // Next, the entry must equal the confirmation in otherArg exactly.
            12 -> {
                val mutableState = stateRef as MutableState<String>
                if (mutableState.value.length < 11) {
                    val toast5 = A_2.d
                    toast5?.cancel()
                    val companion5 = APP.instance
                    val makeText5 = Toast.makeText(AppContextHolder.getAppContext(), "手机号格式不正确", 0)
                    A_2.d = makeText5
                    makeText5?.show()
                } else if (mutableState.value != (otherArg as MutableState<String>).value) {
                    val toast6 = A_2.d
                    toast6?.cancel()
                    val companion6 = APP.instance
                    val makeText6 = Toast.makeText(AppContextHolder.getAppContext(), "两次输入的内容不一样哦~", 0)
                    A_2.d = makeText6
                    makeText6?.show()
                } else {
                    (owner as (Any?, Any?) -> Any?).invoke(mutableState.value, (callbackArg as ShopInfo?)?.platformType ?: "")
                }
            }
            // Refresh order: reload the hall data, re-init location, set loading, then reset the
            // selection. The closing fetch runs whether or not the user is logged in.
            13 -> {
                AppLog.w("-------onRefresh-----headLoading is true")
                val hallListViewModel = owner as HallListViewModel
                hallListViewModel.loadInitialData()
                hallListViewModel.initLocation()
                hallListViewModel.setLoading(true)
                hallListViewModel.resetSelectedIndex()
                // Logged-in users also get their user info refreshed and the order list reloaded.
                // The list is then set to status "5", and a single location fix is started only
                // when the activity is MainActivity.
                if (UserSession.isLoggedIn()) {
                    (stateRef as UserViewModel).refreshUserInfo(onSuccess = NoOpCallback(16))
                    val orderListViewModel2 = otherArg as OrderListViewModel2
                    orderListViewModel2.requestReload()
                    orderListViewModel2.currentStatus = "5"
                    (callbackArg as Activity).let {
                        if (it is MainActivity) {
                            it.startSingleLocation()
                        }
                    }
                }
                hallListViewModel.fetch(true, ResultLauncherCallback(hallListViewModel, 25))
            }
            // Logged-out users only trigger the otherArg callback, with no navigation.
            14 -> {
                if (UserSession.isLoggedIn()) {
                    val banner = owner as Banner
                    // A banner with no route and an empty video URL opens the function menu by
                    // funMenuType. A route always takes priority over the video.
                    if (banner.route == null && banner.videoUrl.length == 0) {
                        (stateRef as (Int?) -> Any?).invoke(banner.funMenuType)
                    } else {
                        val route = banner.route
                        val context2 = callbackArg as Context
                        if (route != null) {
                            RouteUtils.handleRouteClick(context2, "", route)
                        } else {
                            val videoUrl = banner.videoUrl
                            // A URL that is only whitespace opens nothing. Otherwise the URL
                            // passes through prepareUrl before it goes to the tutorial video
                            // screen.
                            if (videoUrl.trim().isNotEmpty()) {
                                val bundle3 = Bundle()
                                bundle3.putString("url", ClickableHelper.prepareUrl(videoUrl))
                                val intent3 = Intent(context2, TutorialVideoActivity::class.java)
                                intent3.putExtras(bundle3)
                                context2.startActivity(intent3)
                            }
                        }
                    }
                } else {
                    (otherArg as () -> Any?).invoke()
                }
            }
            // The empty-phone dialog opens only when a phone is present and empty. A null user or
            // null phone falls through to the shop check.
            15 -> {
                val userinfo = UserSession.userInfoState.value as Userinfo?
                val phone = userinfo?.phone
                if (phone != null && phone.length == 0) {
                    (stateRef as MutableState<Boolean>).value = true
                } else {
                    val shopActivityUid = (owner as SignUpViewModel).getShopActivityUid()
                    // The literal text "null" counts as no shop activity UID, the same as null or
                    // empty, and leads to the setStateValue path.
                    if (shopActivityUid != null && shopActivityUid.length != 0 && shopActivityUid != "null") {
                        (callbackArg as MutableState<Boolean>).value = true
                    } else {
                        setStateValue(otherArg as MutableState<Boolean>, true)
                    }
                }
            }
            // The index obtained from otherArg picks a pair from the stateRef list. Its second
            // element, cast to String, is the status that loadOrderState gets along with
            // callbackArg.
            16 -> {
                loadOrderState(owner as OrderListViewModel2, (stateRef as List<Pair<*, *>>)[(otherArg as androidx.compose.foundation.pager.d_2).j()].second as String, callbackArg as String)
            }
            // Names are trimmed before the check, so "  " is rejected, and the trimmed form is
            // what gets submitted. DeferredAction(10) wraps the UserViewModel and otherArg state
            // as the continuation.
            17 -> {
                val mutableState = stateRef as MutableState<String>
                if (mutableState.value.trim().isEmpty()) {
                    val toast7 = A_2.d
                    toast7?.cancel()
                    val companion7 = APP.instance
                    val makeText7 = Toast.makeText(AppContextHolder.getAppContext(), "请输入真实姓名", 0)
                    A_2.d = makeText7
                    makeText7?.show()
                } else {
                    val trim = mutableState.value.trim()
                    val mat2 = otherArg as MutableState<*>
                    val kContinuation = DeferredAction(10, callbackArg as UserViewModel, mat2)
                    val phoneLoginViewModel2 = owner as PhoneLoginViewModel
                    phoneLoginViewModel2.launch(BindRealNameAction(phoneLoginViewModel2, trim, kContinuation, null), UiCallback(20))
                }
            }
            // Only applies when the ID card number is null or empty. A platform-reward title
            // raises stateRef; otherwise otherArg is raised only when total withdrawals are 0,
            // with null taken as 0.
            18 -> {
                val userViewModel = owner as UserViewModel
                val userinfo2 = userViewModel.userInfo
                if (userinfo2?.idCardNumber.isNullOrEmpty()) {
                    if (isPlatformRewardTitle(callbackArg as String)) {
                        (stateRef as MutableState<Boolean>).value = true
                    } else {
                        val userinfo3 = userViewModel.userInfo
                        if ((userinfo3?.totalWithdrawalMoney ?: 0f) == 0f) {
                            (otherArg as MutableState<Boolean>).value = true
                        }
                    }
                }
            }
            // The delete request takes the index from otherArg. The confirm flag in stateRef is
            // cleared right after launching, without waiting for the result, and errors go to
            // ErrorToastHandler.
            19 -> {
                val intValue2 = (otherArg as MutableIntState).intValue
                val storeManageViewModel = owner as StoreManageViewModel
                storeManageViewModel.launch(DeleteStoreLambda(storeManageViewModel, intValue2, DeferredAction(14, storeManageViewModel, callbackArg as OrderErrorState), null), ErrorToastHandler(15));
                (stateRef as MutableState<Boolean>).value = false
            }
            // getPackageInfo throws NameNotFoundException when the named package is missing, and
            // that jumps to the not-installed toast before any selection is checked.
            20 -> {
                try {
                    (owner as Context).packageManager.getPackageInfo("com.tencent.mm", 0)
                    val selectedList = stateRef as SnapshotStateList<Boolean>
                    // The empty-list test is redundant with contains(true), but both lead to the
                    // "select an image" toast when no image is selected.
                    if (!selectedList.isEmpty() && selectedList.contains(true)) {
                        // index advances for every element, selected or not, so it always matches
                        // the position in imageList. For [false, true, true], loads are launched
                        // for indexes 1 and 2.
                        var index = 0
                        for (booleanValue in selectedList) {
                            if (booleanValue) {
                                val imageList = callbackArg as ArrayList<*>
                                (otherArg as CoroutineScope).launch(block = LoadCapturedImageCoroutine(imageList, index, null))
                            }
                            index++
                        }
                    } else {
                        val toast8 = A_2.d
                        toast8?.cancel()
                        val companion8 = APP.instance
                        val makeText8 = Toast.makeText(AppContextHolder.getAppContext(), "请选择要分享的的图片", 0)
                        A_2.d = makeText8
                        makeText8?.show()
                    }
                } catch (notInstalled: PackageManager.NameNotFoundException) {
                    val toast9 = A_2.d
                    toast9?.cancel()
                    val companion9 = APP.instance
                    val makeText9 = Toast.makeText(AppContextHolder.getAppContext(), "微信未安装", 0)
                    A_2.d = makeText9
                    makeText9?.show()
                }
            }
            // Actions 21 to 24 and every other unlisted value pass the ApiResult in owner and the
            // slot callbacks to a result handler, and return that handler's value as is.
            21 -> return ApiResultCallbacks.onApiResult(owner as ApiResult<*>, stateRef as (Any?) -> Any?, otherArg as kotlin.jvm.internal.z_2, callbackArg as (Any?, Any?) -> Any?)
            22 -> return SignUpCallbacks.onSignUpResult(owner as ApiResult<*>, stateRef as () -> Any?, otherArg as (Any?) -> Any?, callbackArg as SignUpViewModel)
            23 -> return SettingActionCallbacks.onSettingAction(owner, stateRef as SettingViewModel, otherArg as () -> Any?, callbackArg as (Any?) -> Any?)
            24 -> return VersionUpdateAction.onVersionResult(owner as ApiResult<com.belneno.android.ralberix.entity.VersionUpdate>, stateRef as () -> Unit, otherArg as SettingViewModel, callbackArg as () -> Unit)
            else -> return onUserInfoResult(owner as ApiResult<Userinfo>, stateRef as () -> Unit, otherArg as UserViewModel, callbackArg as (Userinfo) -> Unit)
        }
        // Actions 0 to 20 give back Unit, whichever branch ran.
        return Unit
    }
}
