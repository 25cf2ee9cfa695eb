/*
 * Acts as a two-argument function whose behaviour kind selects, reusing eight untyped slots that
 * each constructor fills differently. Kinds 0 and 1 forward their stored arguments, plus the
 * Composer passed as p1, to the StepList and showStepList composables. Kind 2 handles a click on a
 * step at an index. It first moves the stored progress index forward and saves it through
 * OrderStatusViewModel. It then opens a WeChat mini program, an external app, the credential
 * upload screen or a route. Kind 3 takes an amount and a uid list, hides the pay state, and
 * chooses between an order-pay flow and a recharge payment by comparing the amount with the shop
 * balance.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.c_2.w as updateChangedFlags
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson2.JSON
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.belneno.android.ralberix.activity.HuoDongUploadCredentialActivity
import com.belneno.android.ralberix.activity.LambdaDispatcher
import com.belneno.android.ralberix.activity.ResultCallbackLambda
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.utils.RouteUtils
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel
import com.belneno.android.ralberix.viewmodel.PayOrderBlock
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UpdateOrderStepBlock
import com.belneno.android.ralberix.viewmodel.UserViewModel
import ralberix.compose.BaseComposeActivity
import app.callbacks.DispatchLambda
import app.util.AppLog
import wechat.WxApiHolder

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The slot names fit no single kind. Every cast in invoke must follow the mapping of the
 * constructor that set kind.
 */
class StepActionLambda(
    private val kind: Int,
    private val state: Any?,
    private val firstArg: Any?,
    private val launcher: Any?,
    private val secondArg: Any?,
    private val firstCallback: Any?,
    private val secondCallback: Any?,
    private val thirdArg: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds kind 0. The changed value is not stored, and invoke passes a fixed mask instead.
     */
    constructor(
        stepGroupTitle: String,
        step: String,
        defRouteItems: List<RouteItem>,
        showStepListState: MutableState<Boolean>,
        evaluateCallback: MutableState<Step?>,
        onStepClick: (String) -> Unit,
        onRouteClick: (RouteItem) -> Unit,
        changed: Int
    ) : this(
        0,
        showStepListState,
        stepGroupTitle,
        evaluateCallback,
        defRouteItems,
        onStepClick,
        onRouteClick,
        step
    )

    /**
     * Builds kind 1. Like kind 0, except that thirdArg holds a Function2 instead of a step string
     * and the state comes first.
     */
    constructor(
        showStepListState: MutableState<Boolean>,
        stepGroupTitle: String,
        evaluateCallback: MutableState<Step?>,
        defRouteItems: List<RouteItem>,
        onStepClick: (String) -> Unit,
        onRouteClick: (RouteItem) -> Unit,
        step: kotlin.Function2<*, *, *>,
        changed: Int
    ) : this(
        1,
        showStepListState,
        stepGroupTitle,
        evaluateCallback,
        defRouteItems,
        onStepClick,
        onRouteClick,
        step
    )

    /**
     * Builds kind 2: context goes in state, the sign-up view model in firstArg, the order-status
     * view model in secondArg, the shop in firstCallback, the function in secondCallback and the
     * progress index reference in thirdArg.
     */
    constructor(
        signUpViewModel: SignUpViewModel,
        baoMingDetailMutableState: Ref.ObjectRef<MutableIntState>,
        orderStatusViewModel: OrderStatusViewModel,
        context: Context,
        credentialLauncher: ManagedActivityResultLauncher<Intent, *>,
        shopInfo: ShopInfo?,
        function: Function0<*>
    ) : this(
        2,
        context,
        signUpViewModel,
        credentialLauncher,
        orderStatusViewModel,
        shopInfo,
        function,
        baoMingDetailMutableState
    )


    /**
     * Builds kind 3: the pay status goes in state, the pay view model in firstArg, the pay info
     * state in launcher, the activity in secondArg, the two view models in the callback slots and
     * the compose activity in thirdArg.
     */
    constructor(
        payViewModel: PayViewModel,
        composeActivity: BaseComposeActivity,
        it: MechantActivity?,
        payStatus: MutableState<Boolean>,
        userViewModel: UserViewModel,
        storeManageViewModel: StoreManageViewModel,
        payInfo: MutableState<PayInfo?>
    ) : this(
        3,
        payStatus,
        payViewModel,
        payInfo,
        it,
        userViewModel,
        storeManageViewModel,
        composeActivity
    )

    /**
     * p1 is the Composer for kinds 0 and 1, which ignore p2. Kind 2 gets a nullable Step and an
     * Int index. Kind 3 gets a Double amount and a list of uid strings. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // thirdArg, the step string, is passed as the second parameter, ahead of the route
                // items.
                StepList(
                    firstArg as String,
                    thirdArg as String,
                    secondArg as List<RouteItem>,
                    state as MutableState<Boolean>,
                    launcher as MutableState<Step?>,
                    firstCallback as (String) -> Unit,
                    secondCallback as (RouteItem) -> Unit,
                    p1 as Composer,
                    updateChangedFlags(1572865),
                )
                return Unit
            }


            1 -> {
                // thirdArg is handed on as the Function2 stored by the kind 1 constructor.
                showStepList(
                    state as MutableState<Boolean>,
                    firstArg as String,
                    launcher as MutableState<Step?>,
                    secondArg as List<RouteItem>,
                    firstCallback as (String) -> Unit,
                    secondCallback as (RouteItem) -> Unit,
                    thirdArg as kotlin.Function2<*, *, *>,
                    p1 as Composer,
                    updateChangedFlags(196609),
                )
                return Unit
            }

            2 -> {
                val step = p1 as Step?
                val index = p2 as Int
                val signUpViewModel = firstArg as SignUpViewModel
                AppLog.log("----baomingDeatail is ${signUpViewModel.getBaoMingDetail()} id is ${signUpViewModel.getBaoMingDetail()?.activityOrderId}")
                AppLog.log("-------hDongDetailViewModel.baomingDetail?.activityOrderId -----is ${signUpViewModel.getBaoMingDetail()?.activityOrderId}")
                val baoMingDetailMutableState = thirdArg as Ref.ObjectRef<MutableIntState>
                // Progress only moves when the clicked index is at or past the stored index.
                // Clicking an earlier step changes nothing and sends no update.
                if (index >= baoMingDetailMutableState.element.intValue) {
                    val stepList = signUpViewModel.getBaoMingDetail()?.stepList ?: emptyList()
                    // Searching from the step after the clicked one: with button titles ["a", "",
                    // null, "b"] and index 0, start is 1. drop(1) leaves ["", null, "b"],
                    // indexOfFirst gives 2, and adding start gives 3. No match gives -1, which
                    // becomes null.
                    val start = index + 1
                    // first following step that has a button title
                    val nextIndex = stepList.drop(start)
                        .indexOfFirst { !it.btnTitle.isNullOrEmpty() }
                        .takeIf { it != -1 }
                        ?.plus(start)
                    Log.i("TAG", "OrderIntroducePage: nextIndex = $nextIndex,stepList.size = ${stepList.size}")
                    // With no later titled step, the index jumps to the list size only when the
                    // list has exactly 3 steps. Otherwise it stays as it was.
                    if (nextIndex != null) {
                        baoMingDetailMutableState.element.intValue = nextIndex
                    } else if (stepList.size == 3) {
                        baoMingDetailMutableState.element.intValue = stepList.size
                    }
                    // A missing detail or order id becomes the text "null".
                    val orderId = signUpViewModel.getBaoMingDetail()?.activityOrderId.toString()
                    val stepIndex = baoMingDetailMutableState.element.intValue
                    val orderStatusViewModel = secondArg as OrderStatusViewModel
                    // The stored index is saved whether or not it changed, as long as the index
                    // check above passed.
                    orderStatusViewModel.viewModelScope.launch(
                        block = UpdateOrderStepBlock(orderStatusViewModel, orderId, stepIndex, null)
                    )
                }
                val stepUid = step?.shopActivityStepUid
                val context = state as Context
                if (stepUid == "RED_PACKAGE") {
                    // Only the first route of a red-packet step is read, and its type picks
                    // between WeChat and an external app.
                    val item = step?.routeList?.get(0)
                    if (item != null) {
                        val type = item.type
                        if (type == "WE_CHAT_APP") {
                            // The route URL is used as the mini program user name and the route
                            // parameter as its path.
                            val userName = item.routeUrl.toString()
                            val path = item.routeParam.toString()
                            val req = WXLaunchMiniProgram.Req()
                            req.userName = userName
                            req.path = path
                            req.miniprogramType = 0
                            val wxApi: IWXAPI? = WxApiHolder.api
                            // Throws when the holder has no API instance.
                            wxApi!!.sendReq(req)
                        } else if (type == "EXTERNAL_APP") {
                            RouteUtils.openThirdPartyApp(context, item.routeUrl.toString(), item.routeParam.toString())
                        }
                    }
                } else if (stepUid == "UPLOAD_CERTIFICATE") {
                    val detail = signUpViewModel.getBaoMingDetail()
                    // The upload screen opens only when the step has more than one item. With one
                    // item or none, this branch launches nothing.
                    if ((step!!.itemList?.size ?: 0) > 1) {
                        // The shop, item list and detail travel as JSON strings. The order id
                        // falls back to 0 when absent.
                        val bundle = Bundle()
                        bundle.putString("shopInfo", JSON.toJSONString(signUpViewModel.shopInfo))
                        bundle.putString("stepList", JSON.toJSONString(step.itemList))
                        bundle.putLong("orderId", detail?.activityOrderId ?: 0L)
                        bundle.putString("endTime", detail?.stepEndTime)
                        bundle.putString("baoMingDetail", JSON.toJSONString(detail))
                        val intent = Intent(context, HuoDongUploadCredentialActivity::class.java)
                        intent.putExtras(bundle)
                        (launcher as ManagedActivityResultLauncher<Intent, *>).launch(intent)
                    }
                }
                // This route handling runs after the uid branches, so a red-packet or upload step
                // with exactly one route also goes through handleRouteClick.
                if (step?.routeList?.size == 1) {
                    val item = step!!.routeList?.get(0)
                    // In kind 2, the firstCallback slot holds the shop info, not a callback.
                    val shopInfo = firstCallback as ShopInfo?
                    RouteUtils.handleRouteClick(context, shopInfo?.shopName, item!!)
                } else {
                    val routeCount = step?.routeList?.size ?: 0
                    // A step with several routes runs the stored function, while a step with no
                    // routes does nothing here.
                    if (routeCount > 1) {
                        (secondCallback as Function0<*>).invoke()
                    }
                }
                return Unit
            }

            else -> {
                val payAmount = p1 as Double
                val bizEntityUidList = p2 as List<String>
                (state as MutableState<Boolean>).value = false
                // Without user info, the balance counts as 0, so any positive amount takes the
                // insufficient-balance path.
                val userInfo = UserSession.userInfoState.value as Userinfo?
                val available = userInfo?.shopBalance ?: 0.0F
                val viewModel = firstArg as PayViewModel
                val ctx = thirdArg as BaseComposeActivity
                val userVm = firstCallback as UserViewModel
                val shopVm = secondCallback as StoreManageViewModel
                val dispatchResult = LambdaDispatcher(viewModel, ctx, userVm, shopVm, 13)
                val onPaySuccess = DispatchLambda(dispatchResult, 17)
                // In kind 3, the launcher slot holds the selected pay info state.
                val selectedPayResult = launcher as State<PayInfo?>
                // The Double amount is compared with the Float balance: an amount of 50.0 with a
                // balance of 80.0 takes this branch, while 90.0 takes the else branch.
                if (payAmount <= available) {
                    // With no pay info selected, the order is paid through PayOrderBlock and
                    // onPaySuccess. Otherwise dispatchResult runs directly with the pay target, or
                    // an empty string when there is none.
                    if (null == selectedPayResult.value) {
                        viewModel.launchTracked(PayOrderBlock(viewModel, bizEntityUidList, onPaySuccess, null), ResultCallbackLambda(17, onPaySuccess as Function1<Any?, Unit>))
                    } else {
                        dispatchResult.invoke(selectedPayResult.value?.payTarget ?: "")
                    }
                } else {
                    if (null == selectedPayResult.value) {
                        // With too little balance and no selection, the order-pay result goes to
                        // PayResultHandler, which receives the amount.
                        val cashPayResult = PayResultHandler(ctx, payAmount)
                        viewModel.launchTracked(PayOrderBlock(viewModel, bizEntityUidList, cashPayResult, null), ResultCallbackLambda(17, cashPayResult as Function1<Any?, Unit>))
                    } else {
                        // A selected pay info starts a recharge payment using its trade type and
                        // the activity's batch number, each falling back to an empty string.
                        val tripartiteTradeType = selectedPayResult.value?.tripartiteTradeType ?: ""
                        val payBatchNo = (secondArg as MechantActivity?)?.payBatchNo ?: ""
                        val payCallbackHandler = ViewModelErrorHandler(shopVm, 2)
                        viewModel.payWithDefaults(ctx, null, tripartiteTradeType, "RECHARGE_ACTIVITY", payBatchNo, null, payCallbackHandler)
                    }
                }
                return Unit
            }
        }
    }
}
