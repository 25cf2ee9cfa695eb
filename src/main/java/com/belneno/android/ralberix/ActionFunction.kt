/*
 * Runs one of several screen actions when invoked as a no-argument function, with the action
 * chosen by an integer branch that is fixed at construction. Each constructor stores its arguments
 * in the same six loosely typed fields and either sets the branch itself or takes it from the
 * caller. invoke then casts those fields back to the types that branch expects, so what a field
 * means depends entirely on the branch. Most branches first check text held in Compose state,
 * showing a toast and stopping at the first failure, and then hand the work to view-model
 * coroutines along with callback objects.
 */
package com.belneno.android.ralberix
import com.belneno.android.ralberix.viewmodel.loadRewards
import com.belneno.android.ralberix.viewmodel.loadInviteInfo
import com.belneno.android.ralberix.viewmodel.loadHalls
import com.belneno.android.ralberix.viewmodel.confirmOrder
import com.belneno.android.ralberix.viewmodel.syncUserInfo
import com.belneno.android.ralberix.viewmodel.loadUserInfo
import com.belneno.android.ralberix.viewmodel.fetchUserInfo
import com.belneno.android.ralberix.ui.page.isPlatformRewardTitle

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.callbacks2.MultiLambda
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.activity.ClearAndInvokeAction
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.activity.GuideActivity
import com.belneno.android.ralberix.activity.ResultCallbackLambda
import com.belneno.android.ralberix.activity.ValueSetterLambda
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.page.BooleanStateCallback
import com.belneno.android.ralberix.ui.page.LoadingResetCoroutine
import com.belneno.android.ralberix.ui.page.OrderDeleteAction
import com.belneno.android.ralberix.ui.page.UiCallback
import com.belneno.android.ralberix.ui.page.isEarningsTitle
import com.belneno.android.ralberix.viewmodel.ActivityLoadTask
import com.belneno.android.ralberix.viewmodel.ProfitContentUpdater as AddForBackendLambda
import com.belneno.android.ralberix.viewmodel.AddShopViewModel
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.AttendantUiState
import com.belneno.android.ralberix.viewmodel.BaomingLoadTask
import com.belneno.android.ralberix.viewmodel.CallbackDispatcher
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteConfigCoroutine
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.LocationReporter
import com.belneno.android.ralberix.viewmodel.ModifyShopLambda
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawCoroutine
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import ralberix.compose.BaseComposeActivity
import kotlin.collections.ToastHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pager.PagerPageCountProvider
import prefs.PrefsHolder
import util.AppGlobals
import app.util.AppLog

/**
 * Click action shared by several screens; [branch] selects which action runs.
 */
@Suppress("UNCHECKED_CAST")
class ActionFunction : Function0<Unit> {
    /**
     * Constructors for branches 7, 1, 4 and 5 set it themselves, and the other two take it from
     * the caller. invoke handles 0 to 6 explicitly and sends every other value, including 7, to
     * its else case.
     */
    private val branch: Int
    /**
     * These fields are typed Any?, so a mismatch between a constructor's arguments and what the
     * active branch casts them to only throws ClassCastException when invoke runs.
     */
    private val owner: Any?
    private val source: Any?
    private val handler: Any?
    private val state: MutableState<Any?>
    /**
     * Branches 0 and 3 read holder as an InviteRewardViewModel, branches 2, 6 and else as a
     * MutableState, branch 4 as a String and branch 5 as a WithdrawViewModel.
     */
    private val holder: Any?
    private val callback: Any?

    constructor(
        source: BaseComposeActivity,
        handler: PhoneLoginViewModel,
        state: MutableState<*>,
        holder: MutableState<*>,
        owner: Context,
        callback: MutableIntState,
    ) {
        // Branch 7 has no case of its own, so invoke's else case reads these fields.
        this.branch = 7
        this.source = source
        this.handler = handler
        // state is the only field with a concrete type, and the unchecked cast lets each branch
        // read or write any value through it.
        this.state = state as MutableState<Any?>
        this.holder = holder
        this.owner = owner
        this.callback = callback
    }

    /**
     * For the shop form, state, source and handler hold the shop name, contact name and contact
     * phone, holder holds the AttendantUiState, and callback is wrapped and run through
     * ClearAndInvokeAction.
     */
    constructor(
        owner: AddShopViewModel,
        state: MutableState<*>,
        source: MutableState<*>,
        handler: MutableState<*>,
        holder: MutableState<*>,
        callback: () -> Unit,
    ) {
        this.branch = 1
        this.owner = owner
        this.state = state as MutableState<Any?>
        this.source = source
        this.handler = handler
        this.holder = holder
        this.callback = callback
    }

    /**
     * handler gates the action, so only the value 0 proceeds, and the two strings are passed
     * unchanged to OrderDeleteAction.
     */
    constructor(
        owner: OrderListViewModel2,
        source: Order,
        handler: MutableIntState,
        state: MutableState<*>,
        holder: String?,
        callback: String?,
    ) {
        this.branch = 4
        this.owner = owner
        this.source = source
        this.handler = handler
        this.state = state as MutableState<Any?>
        this.holder = holder
        this.callback = callback
    }

    /**
     * Case 0 casts source to HallListViewModel and callback to CouponViewModel, while case 3 casts
     * owner to InviteViewModel, source to OrderListViewModel2 and callback to CoroutineScope, so
     * the arguments must match the branch passed in.
     */
    constructor(
        owner: Any?,
        source: ApiViewModel,
        handler: UserViewModel,
        holder: InviteRewardViewModel,
        callback: Any?,
        state: MutableState<*>,
        branch: Int,
    ) {
        this.branch = branch
        this.owner = owner
        this.source = source
        this.handler = handler
        this.holder = holder
        this.callback = callback
        this.state = state as MutableState<Any?>
    }

    /**
     * Case 2 expects source to be a Ref.ObjectRef of a Uri state and handler to be an
     * activity-result launcher, whereas case 6 expects a BaseComposeActivity and a
     * PhoneLoginViewModel in those slots.
     */
    constructor(
        source: Any?,
        handler: Any?,
        state: MutableState<*>,
        holder: MutableState<*>,
        callback: MutableState<*>,
        owner: Context,
        branch: Int,
    ) {
        this.branch = branch
        this.source = source
        this.handler = handler
        this.state = state as MutableState<Any?>
        this.holder = holder
        this.callback = callback
        this.owner = owner
    }

    /**
     * source is the balance title that picks the account type, callback holds the typed amount,
     * and state is set to true when an ID card number is still missing.
     */
    constructor(
        source: String?,
        handler: UserViewModel,
        holder: WithdrawViewModel,
        state: MutableState<*>,
        callback: MutableState<*>,
        owner: Context,
    ) {
        this.branch = 5
        this.source = source
        this.handler = handler
        this.holder = holder
        this.state = state as MutableState<Any?>
        this.callback = callback
        this.owner = owner
    }

    // Cancels the toast shown last before showing the new one.
    private fun showMsgToast(message: String) {
        // Cancelling through the shared ToastHolder keeps repeated validation failures from
        // stacking, and storing the new toast before show lets the next call cancel it.
        ToastHolder.currentToast?.cancel()
        // Uses the app-wide context instead of an activity; a duration of 0 is Toast.LENGTH_SHORT.
        val toast = Toast.makeText(AppGlobals.getContext(), message, 0)
        ToastHolder.currentToast = toast
        toast.show()
    }

    override fun invoke() {
        when (branch) {
            0 -> {
                val it = UserSession.userInfoState.value as Userinfo?
                val context = owner as Context
                if (it?.newUser == true) {
                    context.startActivity(Intent(context, GuideActivity::class.java))
                }
                // state is cleared after the guide check whether or not the guide was opened.
                state.value = false
                val sp = PrefsHolder.prefs
                val string = sp?.getString("selected_location", "")
                AppLog.w("-------selectedLocation  is $string")
                var z = false
                // z is true only for a stored, non-empty selection, since the empty default means
                // nothing was saved and the location report is skipped.
                if (string != null && string.length > 0) {
                    z = true
                }
                val hallListViewModel = source as HallListViewModel
                if (z) {
                    val current = JSON.parseObject(string, CurrentLocation::class.java)
                    val string2 = sp?.getString("current_location", "")
                    AppLog.w("-----currentLocation is $string2")
                    // The report runs only when both keys hold text and current_location parses to
                    // non-null. For example, a saved selection with no current_location goes
                    // straight to the user-info fetch.
                    if (string2 != null && string2.length > 0) {
                        val select = JSON.parseObject(string2, CurrentLocation::class.java)
                        if (select != null) {
                            hallListViewModel.launchTracked(
                                LocationReporter(hallListViewModel, current, select, null),
                                ErrorToastHandler(9),
                            )
                        }
                    }
                }
                val userViewModel = handler as UserViewModel
                // The loads below run in this fixed order whether or not the location report ran.
                userViewModel.fetchUserInfo(NavigationActionHandler(context, 1))
                val inviteRewardViewModel = holder as InviteRewardViewModel
                inviteRewardViewModel.launchTracked(
                    InviteConfigCoroutine(inviteRewardViewModel, null),
                    CallbackDispatcher(0),
                )
                hallListViewModel.loadHalls()
                hallListViewModel.fetch(true, ActivityActionFunction(13))
                HallListViewModel.initLocation(hallListViewModel)
                val couponViewModel = callback as CouponViewModel
                couponViewModel.loadCoupons()
                couponViewModel.loadCouponSummary()
                userViewModel.launchTracked(
                    ActivityLoadTask(userViewModel, null),
                    CallbackDispatcher(13),
                )
            }

            1 -> {
                // Checks run in form order and stop at the first failure, so each tap shows at
                // most one toast, and trim makes whitespace-only input count as empty.
                val value = state.value as String
                if (value.trim().length == 0) {
                    showMsgToast("请输入门店名称")
                    return
                }
                val value2 = (source as MutableState<String>).value
                if (value2.trim().length == 0) {
                    showMsgToast("请输入联系人姓名")
                    return
                }
                val value3 = (handler as MutableState<String>).value
                if (value3.trim().length == 0) {
                    showMsgToast("请输入联系人电话")
                    return
                }
                // The untrimmed phone must be exactly 11 characters: 13800000000 passes, while 10
                // digits or a trailing space fails. Only the length is checked, not whether the
                // characters are digits.
                if ((handler as MutableState<String>).value.length != 11) {
                    showMsgToast("你输入的手机号格式不正确，请重新输入！")
                    return
                }
                val currentShop = (holder as MutableState<AttendantUiState>).value.shop
                val addShopViewModel = owner as AddShopViewModel
                val callback = callback as () -> Unit
                // A shop with status 1 goes to the AddForBackendLambda request, and a missing shop
                // or any other status goes to ModifyShopLambda. Both send the same three form
                // values and wrap callback in ClearAndInvokeAction, with last arguments 1 and 0
                // respectively.
                if (currentShop != null && currentShop.status == 1) {
                    val value4 = state.value as String
                    val value5 = (source as MutableState<String>).value
                    val value6 = (handler as MutableState<String>).value
                    addShopViewModel.launchTracked(
                        AddForBackendLambda(addShopViewModel, value4, value5, value6, ClearAndInvokeAction(addShopViewModel, callback, 1), PagerPageCountProvider(16), null),
                        UiCallback(23),
                    )
                } else {
                    // shopId falls back to 0 when the state holds no shop.
                    val shopId = (holder as MutableState<AttendantUiState>).value.shop?.userShopId ?: 0
                    val value7 = state.value as String
                    val value8 = (source as MutableState<String>).value
                    val value9 = (handler as MutableState<String>).value
                    addShopViewModel.launchTracked(
                        ModifyShopLambda(addShopViewModel, shopId, value7, value8, value9, ClearAndInvokeAction(addShopViewModel, callback, 0), PagerPageCountProvider(16), null),
                        UiCallback(22),
                    )
                }
            }

            2 -> {
                // Clearing state first leaves it false on every path out of this case.
                state.value = false
                // When holder is false, no image row is inserted and callback is set to true
                // instead.
                if (!(holder as MutableState<Boolean>).value) {
                    (callback as MutableState<Boolean>).value = true
                    return
                }
                val contentValues = ContentValues()
                // The current epoch milliseconds in the name give each tap a distinct file name.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "avatar_${System.currentTimeMillis()}.jpg")
                contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
                // insert returns the content Uri of a new image row, or null, and on null nothing
                // is launched.
                val insert = (owner as Context).contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                // The Uri is written into the shared state before launch, so it is already there
                // when the launcher's result comes back.
                if (insert != null) {
                    (source as Ref.ObjectRef<MutableState<Uri?>>).element.value = insert
                    (handler as ManagedActivityResultLauncher<Uri, *>).launch(insert)
                }
            }

            3 -> {
                // state becomes true first. When the user is logged in, syncUserInfo gets
                // callbacks built on that same state, and when logged out, a LoadingResetCoroutine
                // for it is launched in callback's scope.
                state.value = true
                if (UserSession.isLoggedIn()) {
                    (owner as InviteViewModel).loadInviteInfo()
                    val orderListViewModel2 = source as OrderListViewModel2
                    ApiViewModel.launchWithErrorHandler(orderListViewModel2, BaomingLoadTask(orderListViewModel2, null))
                    val userViewModel = handler as UserViewModel
                    UserViewModel.loadUserInfo(userViewModel)
                    (holder as InviteRewardViewModel).loadRewards()
                    userViewModel.syncUserInfo(BooleanStateCallback(state, 5), ValueSetterLambda(state, 17))
                    return
                }
                callback as CoroutineScope
                callback.launch { LoadingResetCoroutine(state as MutableState<Boolean>) }
            }

            4 -> {
                // Any nonzero value in handler makes the tap do nothing, and state is left
                // unchanged.
                if ((handler as MutableIntState).intValue == 0) {
                    state.value = false
                    val order = source as Order
                    val orderListViewModel2 = owner as OrderListViewModel2
                    // The order id is sent as a string, and OrderDeleteAction receives the
                    // pass-through strings, the order and 1.
                    OrderListViewModel2.confirmOrder(orderListViewModel2, order.id.toString(), OrderDeleteAction(orderListViewModel2, holder as String?, callback as String?, order, 1))
                }
            }

            5 -> {
                val value10 = source as String?
                val isTitle = isPlatformRewardTitle(value10)
                val userViewModel = handler as UserViewModel
                if (isTitle) {
                    val userInfo = userViewModel.userInfo
                    if (userInfo?.idCardNumber == null || userInfo.idCardNumber!!.length == 0) {
                        state.value = true
                        return
                    }
                }
                val moneyState = callback as MutableState<String>
                val value11 = moneyState.value
                // Only emptiness is checked here, and text that is not a number is handled by the
                // parse below.
                if (value11.length == 0) {
                    showMsgToast("请输入提现金额")
                    return
                }
                val withdrawViewModel = holder as WithdrawViewModel
                val countState = withdrawViewModel.countState
                // A countState of -1 blocks withdrawal. The value 1 selects weChatPayMaxMoney and
                // WECHAT_PAY, and any other value selects aLiPayMaxMoney and ALI_PAY.
                if (countState.intValue == -1) {
                    showMsgToast("当前不支持提现")
                    return
                }
                // The parsed amount is used only for the limit checks, falling back to 0.0 on a
                // parse failure, and the request itself carries the original text value11.
                val parseDouble = try {
                    value11.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0.0
                }
                val parseDouble2 = try {
                    val str = if (countState.intValue == 1) "weChatPayMaxMoney" else "aLiPayMaxMoney"
                    val sp2 = PrefsHolder.prefs
                    val string = sp2?.getString(str, "")
                    if (string != null) string.toDouble() else 0.0
                } catch (e2: Exception) {
                    e2.printStackTrace()
                    0.0
                }
                Log.i("TAG", "ProfitPage: maxMoney = $parseDouble2")
                // A limit of 0.0 means no limit. With a maximum of 500.0, an amount of 600 shows
                // the toast, while 500 passes because the comparison is strict.
                if (parseDouble2 > 0.0 && parseDouble > parseDouble2) {
                    showMsgToast("单次提现最大额度为$parseDouble2")
                    return
                }
                val parseDouble3 = try {
                    val sp3 = PrefsHolder.prefs
                    val string = sp3?.getString("minMoney", "")
                    if (string != null) string.toDouble() else 0.0
                } catch (e3: Exception) {
                    e3.printStackTrace()
                    0.0
                }
                Log.i("TAG", "ProfitPage: minMoney = $parseDouble3")
                // The minimum works the same way: with minMoney at 10, an amount of 5 is rejected
                // and 10 passes.
                if (parseDouble3 > 0.0 && parseDouble < parseDouble3) {
                    showMsgToast("单次提现最小额度为$parseDouble3")
                    return
                }
                val isWeChat = countState.intValue == 1
                val balanceType = if (countState.intValue == 1) "WECHAT_PAY" else "ALI_PAY"
                // The earnings title is tested first, so a title matching both checks yields
                // BALANCE, and a title matching neither draws from SHOP_BALANCE.
                val accountType = if (isEarningsTitle(value10))
                    "BALANCE"
                else if (isPlatformRewardTitle(value10))
                    "INVITE_BALANCE"
                else
                    "SHOP_BALANCE"
                val context3 = owner as Context
                // The handler receives the title and the amount state along with both view models.
                val resultHandler = WithdrawResultHandler(context3, withdrawViewModel, userViewModel, value10, moneyState)
                val dispatcher = CallbackDispatcher(17)
                // The same CallbackDispatcher(17) instance goes to the coroutine and, cast to a
                // one-argument function, into ResultCallbackLambda(20) as launchTracked's second
                // argument.
                withdrawViewModel.launchTracked(
                    WithdrawCoroutine(withdrawViewModel, isWeChat, value11, accountType, balanceType, resultHandler, dispatcher, null),
                    ResultCallbackLambda(20, dispatcher as (Any?) -> Unit),
                )
            }

            6 -> {
                // Phone, graphic captcha and code are checked in that order, using plain activity
                // toasts that do not go through ToastHolder, so earlier toasts are not cancelled.
                val value12 = state.value as String
                val activity = source as BaseComposeActivity
                if (value12.length == 0) {
                    Toast.makeText(activity, "请输入新手机号", 0).show()
                    return
                }
                val value13 = (holder as MutableState<String>).value
                if (value13.length == 0) {
                    Toast.makeText(activity, "请输入图形验证码", 0).show()
                    return
                }
                val value14 = (callback as MutableState<String>).value
                if (value14.length == 0) {
                    Toast.makeText(activity, "请输入验证码", 0).show()
                    return
                }
                (handler as PhoneLoginViewModel).verifyPhoneCode(
                    state.value as String,
                    value14,
                    NavigationActionHandler(owner as Context, 7),
                    UiCallback(18),
                )
            }

            else -> {
                // This case is reached by branch 7 and any unhandled value. It checks only the
                // phone and graphic captcha, then calls registerWithCaptcha with the fixed type
                // BINDING_PHONE.
                val activity = source as BaseComposeActivity
                if ((state.value as String).length == 0) {
                    Toast.makeText(activity, "请输入新手机号", 0).show()
                    return
                }
                val value15 = (holder as MutableState<String>).value
                if (value15.length == 0) {
                    Toast.makeText(activity, "请输入图形验证码", 0).show()
                    return
                }
                val value16 = state.value as String
                val phoneLoginViewModel = handler as PhoneLoginViewModel
                val context4 = owner as Context
                // DeferredAction receives the context and the MutableIntState held in callback,
                // and MultiLambda receives the context and the view model.
                phoneLoginViewModel.registerWithCaptcha(
                    value16,
                    "BINDING_PHONE",
                    value15,
                    DeferredAction(19, context4, callback as MutableIntState),
                    MultiLambda(23, context4, phoneLoginViewModel),
                )
            }
        }
    }
}
