/*
 * Routes one no-argument callback to one of fourteen UI actions, chosen by mode, so a single class
 * can serve as many different click handlers. The five primary-constructor slots are untyped, and
 * each mode casts them to the types it needs. The secondary constructors fix the slot order for
 * modes 2, 8, 10, 11 and 13, so callers pass named arguments while invoke reads the slots by
 * position. Actions include account login with a hashed password, environment switch with restart,
 * capture save, form publish, time or date range checks, captcha submission, payment, permission
 * prompts, pager tab loading and order urging.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.reload
import com.belneno.android.ralberix.viewmodel.submitSignUp
import com.belneno.android.ralberix.viewmodel.launchRequest
import com.belneno.android.ralberix.ui.page.loadOrderState
import androidx.activity.compose.a
import androidx.compose.foundation.pager.j
import androidx.compose.runtime.k
import androidx.compose.ui.graphics.d

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.callbacks.DispatchLambda
import app.capture.CaptureTrigger
import dialog.LoadingDialog
import app.config.ApiEnvironment
import pager.PagerPageCountProvider as ActionLambda
import prefs.PrefsHolder
import app.ui.compose.DispatchAction
import app.ui.compose.UiActionLambda
import app.util.AppLog
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.MainActivity
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.dialog.CancelAccountDialog
import com.belneno.android.ralberix.dialog.SecurityInfoDialog
import com.belneno.android.ralberix.entity.ActivityItem
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderUrgeStatus
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.ui.page.BooleanStateCallback
import com.belneno.android.ralberix.ui.page.DialogVisibility
import com.belneno.android.ralberix.utils.OneKeyLoginHelper
import com.belneno.android.ralberix.viewmodel.AccountLoginLambda
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.LocationViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.OrderUrgeRequest
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.SubmitUrgeSuspend
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.collections.A_2
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is typed Any? because its meaning depends on mode; if a constructor fills the slots
 * in an order the branch does not expect, the cast fails with ClassCastException when invoke runs.
 */
class UiActionCallback(
    val owner: Any?,
    val state: Any?,
    val holder: Any?,
    val viewModel: Any?,
    val scope: Any?,
    val mode: Int
) : () -> Unit {

    /**
     * Any mode not matched by 0 to 12 falls through to the final order-urge branch, which the urge
     * constructor reaches by passing 13.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val activity = owner as AccountLoginActivity
                // When the flag in viewModel is false, no request is sent; scope is set to true
                // instead and the branch ends.
                if (!(viewModel as MutableState<Boolean>).value) {
                    (scope as MutableState<Boolean>).value = true
                } else {
                    // The dialog is shown before the request starts and is passed to the (Int,
                    // String?) handler built below.
                    val loadingDialog: Dialog = LoadingDialog(activity, "正在登录...", androidx.compose.ui.graphics.Color(androidx.compose.ui.graphics.s_2.d.toULong()))
                    loadingDialog.show()
                    val loginViewModel = activity.viewModel
                    val username = (state as MutableState<String>).value
                    val password = (holder as MutableState<String>).value
                    // 密码以 MD5 的大写十六进制形式提交
                    val passwordMd5 = try {
                        val digest = MessageDigest.getInstance("MD5")
                        val hash = digest.digest(password.toByteArray(kotlin.text.a_2.a))
                        val builder = StringBuilder()
                        for (b in hash) {
                            // Masking with 0xff turns a signed byte into 0..255, so the byte -1
                            // becomes "ff" rather than "ffffffff".
                            val hex = Integer.toHexString(b.toInt() and 0xff)
                            // toHexString drops the leading zero, so 0x0a gives "a"; padding keeps
                            // every byte at two characters, which makes the digest 32 characters
                            // long.
                            if (hex.length == 1) {
                                builder.append('0')
                            }
                            builder.append(hex)
                        }
                        // Locale.ROOT keeps the uppercasing independent of the device language.
                        builder.toString().uppercase(Locale.ROOT)
                    } catch (e: NoSuchAlgorithmException) {
                        // MD5 is an algorithm every Java platform must provide, so this path is
                        // not expected; if it happens, it is rethrown unchecked rather than
                        // sending an empty hash.
                        throw RuntimeException(e)
                    }
                    // The login lambda runs inside the view model's request launcher; the
                    // no-argument action with code 1 and the (Int, String?) handler are its two
                    // completion callbacks.
                    ApiViewModel.launchRequest(
                        loginViewModel,
                        AccountLoginLambda(
                            loginViewModel,
                            username,
                            passwordMd5,
                            AccountLoginFinishAction(activity, 1) as () -> Unit,
                            UiActionLambda(1, loadingDialog, activity) as (Int, String?) -> Unit,
                        )::invoke
                    )
                }
            }
            2 -> {
                val hostJs = state as MutableState<*>
                val selectedHost = hostJs.value
                // Only the two known host values are accepted; any other value shows an error
                // toast and returns before the preferences, session or activity stack are touched.
                when (selectedHost) {
                    "HOST_1" -> {
                        PrefsHolder.putBoolean("isRelease", true)
                    }
                    "HOST_3" -> {
                        PrefsHolder.putBoolean("isRelease", false)
                    }
                    else -> {
                        val s = "错误指令"
                        showToast(s)
                        return
                    }
                }

                // The reset runs only after the flag is written, so anything it rebuilds sees the
                // new isRelease value.
                ApiEnvironment.reset()

                val owner = owner as Context
                val restartIntent = Intent(owner, MainActivity::class.java)
                // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
                // in the task instead of stacking another copy on top.
                restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                owner.startActivity(restartIntent)

                // The session and sign secret are cleared so nothing from the previous environment
                // is kept.
                UserSession.instance.clearSession()
                UserSession.clearSignSecret()

                val locationViewModel = viewModel as LocationViewModel
                val activity: EnvironmentActivity = scope as EnvironmentActivity
                val phoneLoginViewModel = holder as PhoneLoginViewModel
                phoneLoginViewModel.reload(coil3.d_2(12, locationViewModel, activity))
            }
            // The capture save runs in a coroutine launched on owner, while holder is set to false
            // right away, before that coroutine finishes.
            1 -> {
                val context = scope as Context
                kotlinx.coroutines.B_2.k(
                    owner as CoroutineScope,
                    null,
                    null,
                    SaveCaptureCoroutine(
                        viewModel as CaptureTrigger,
                        context,
                        state as MutableState<Boolean>,
                    ) as Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>,
                    3
                )
                (holder as MutableState<Boolean>).value = false
            }
            // The flag in state is cleared first, and publish runs only when validateInputs
            // passes; the result handler uses code 0 with the holder and viewModel states.
            3 -> {
                (state as MutableState<Boolean>).value = false
                val owner = owner as FabuByHandActivity
                if (owner.fabuViewModel.validateInputs()) {
                    owner.fabuViewModel.publish(
                        1,
                        ResultMessageHandler(holder as MutableState<String>, viewModel as MutableState<Any?>, 0),
                        FabuByHandLambda(owner, scope as MutableState<Any?>, 0)
                    )
                }
            }
            // Null values become empty strings, so submitSignUp always gets four non-null strings,
            // in the order state, holder, viewModel, scope.
            4 -> {
                val owner = owner as HuoDongDetailActivity
                owner.activityViewModel.submitSignUp(
                    (state as String?) ?: "",
                    (holder as String?) ?: "",
                    (viewModel as String?) ?: "",
                    (scope as String?) ?: ""
                )
            }
            // Same flow as mode 3, but for PublishHuoDongActivity, with result code 2 and a
            // different selection handler.
            5 -> {
                (state as MutableState<Boolean>).value = false
                val owner = owner as PublishHuoDongActivity
                if (owner.firstViewModel.validateInputs()) {
                    owner.firstViewModel.publish(
                        1,
                        ResultMessageHandler(holder as MutableState<String>, viewModel as MutableState<Any?>, 2),
                        StoreSelectHandler(owner, scope as MutableState<*>, 1)
                    )
                }
            }
            // Nothing happens unless the state flag is true; then exactly one flag is raised,
            // checked in order: a sent code sets holder, a load in progress sets viewModel,
            // otherwise scope. If isCodeSent and isLoading are both true, only holder is set.
            6 -> {
                if ((state as MutableState<Boolean>).value) {
                    val phoneLoginViewModel = owner as PhoneLoginViewModel
                    when {
                        phoneLoginViewModel.isCodeSent.value -> {
                            (holder as MutableState<Boolean>).value = true
                        }
                        phoneLoginViewModel.isLoading.value -> {
                            (viewModel as MutableState<Boolean>).value = true
                        }
                        else -> {
                            (scope as MutableState<Boolean>).value = true
                        }
                    }
                }
            }
            // cancelable chooses between an HH:mm time check and a yyyy-MM-dd date check; both
            // take the start from list and the end from secData at the two selected indices, and
            // pass the pair to handler only if it passes the check.
            7 -> {
                val owner = owner as SecurityInfoDialog
                val cancelable = owner.cancelable
                val securityData = owner.secData
                val list: List<String> = state as List<String>
                val handler = holder as Function2<Any?, Any?, Unit>
                val indexPair = viewModel as MutableIntState
                val indexPair2 = scope as MutableIntState
                if (cancelable) {
                    val startString = list[indexPair.intValue]
                    val endString = securityData[indexPair2.intValue]
                    // Example: a start of 09:00 with an end of 08:30 parses to a later start, so a
                    // toast is shown and the handler is skipped.
                    val format = SimpleDateFormat("HH:mm", Locale.getDefault())
                    try {
                        val start = format.parse(startString)
                        val end = format.parse(endString)
                        if (start.before(end) || start == end) {
                            // 开始时间不晚于结束时间
                        } else if (start.after(end)) {
                            val s = "开始时间大于结束时间啦"
                            showToast(s)
                            return
                        }
                    } catch (e: Exception) {
                        AppLog.w("----exception is ${e.message}")
                        e.printStackTrace()
                    }
                    // Equal strings, such as 10:00 and 10:00, are rejected here even though the
                    // parsed comparison above let them through.
                    if (list[indexPair.intValue] == securityData[indexPair2.intValue]) {
                        val s = "开始时间不能等于结束时间喔"
                        showToast(s)
                        return
                    }
                    handler.invoke(list[indexPair.intValue], securityData[indexPair2.intValue])
                } else {
                    // 比较开始日期和结束日期的逻辑
                    val startString = list[indexPair.intValue]
                    val endString = securityData[indexPair2.intValue]
                    val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    try {
                        val startDate = format.parse(startString)
                        val endDate = format.parse(endString)
                        if (startDate.before(endDate) || startDate == endDate) {
                            // 开始日期不晚于结束日期
                        } else if (startDate.after(endDate)) {
                            // An end value of "永久" is exempt from the later-start error.
                            if (securityData[indexPair2.intValue] != "永久") {
                                val s = "开始日期大于结束日期啦"
                                showToast(s)
                                return
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        if (securityData[indexPair2.intValue] != "永久") {
                            val s = "开始日期大于结束日期啦"
                            showToast(s)
                            return
                        }
                    }
                    // Unlike the time branch, equal dates are accepted and passed on.
                    handler.invoke(list[indexPair.intValue], securityData[indexPair2.intValue])
                }
            }
            // An empty captcha only shows a toast; otherwise a request is sent only when
            // selectedIndex is 0, and any other index does nothing.
            8 -> {
                val captchaState = state as MutableState<String>
                if (captchaState.value.isEmpty()) {
                    val s = "请输入图形验证码"
                    showToast(s)
                } else {
                    val selectedIndex = viewModel as MutableIntState
                    if (selectedIndex.intValue == 0) {
                        val owner = owner as CancelAccountDialog
                        // The value in holder is converted with toString, so a null value is sent
                        // as the text "null".
                        owner.viewModel!!.registerWithCaptcha(
                                (holder as MutableState<String?>).value.toString(),
                                "ACCOUNT_CANCEL",
                                captchaState.value,
                                DispatchAction(owner, 21, scope as CoroutineScope, selectedIndex),
                                DispatchLambda(owner, 16)
                        )
                    }
                }
            }
            // The activityId of every ActivityItem in owner is appended to state without clearing
            // it first, and then the amount and the id list are passed to viewModel's two-argument
            // function.
            9 -> {
                val activityIds = state as ArrayList<Int>
                (owner as java.util.ArrayList<*>).forEach { activity ->
                    activityIds.add((activity as ActivityItem).activityId)
                }
                // The value held by scope minus the balance already paid, or minus 0 when there is
                // no PayInfo; for example, 100.0 with 30.0 paid gives 70.0.
                val d = ((scope as kotlin.jvm.internal.v_2).element - ((holder as PayInfo?)?.balancePaidAmount ?: 0.toDouble()))
                (viewModel as Function2<Any?, Any?, Unit>).invoke(d, activityIds)
            }
            // After the prompt flag is cleared, a null value in holder makes owner be called with
            // the permission array, and any other value opens the dialog instead.
            10 -> {
                (state as MutableState<Boolean>).value = false
                if ((holder as MutableState<*>).value == null) {
                    (owner as androidx.activity.compose.p_2<*, *>).a(scope as Array<String>)
                } else {
                    DialogVisibility.updateState(viewModel as MutableState<Boolean>, true)
                }
            }
            // The protocol flag is reset before phone info is requested; the result goes to action
            // 25, together with the sign-up view model, the scope function and holder.
            11 -> {
                val loginProtocolChecked = state as MutableState<Boolean>
                val loginByPhoneNumber = viewModel as SignUpViewModel
                loginProtocolChecked.value = false
                OneKeyLoginHelper.requestPhoneInfo(
                    owner as Context,
                    DispatchAction(loginByPhoneNumber, 25, scope as Function1<Any?, Unit>, holder),
                    ActionLambda(16)
                )
            }
            // The current pager index selects a pair from viewModel's list, and its second element
            // becomes the state text. Example: at index 1 with pairs (A, x) and (B, y), the state
            // becomes y; orders are then loaded for that value and holder's value.
            12 -> {
                val pagerState = owner as androidx.compose.foundation.pager.d_2
                val pair = viewModel as List<Pair<*, *>>
                val s = state as MutableState<String>
                val holderState = holder as MutableState<String>
                val index = pagerState.j()
                s.value = pair[index].second as String
                loadOrderState(scope as OrderListViewModel2, s.value, holderState.value)
            }
            else -> {
                val urgeVieModel = viewModel as OrderListViewModel2
                val order = scope as Order
                val state = state as MutableState<Boolean>
                val owner = owner as OrderUrgeStatus?
                if (owner != null) {
                    if (owner.status == 0) {
                        state.value = true
                        // The success toast is shown right after the request is launched, not
                        // after it returns.
                        ApiViewModel.launchRequest(
                            urgeVieModel,
                            OrderUrgeRequest(urgeVieModel, order.orderNum ?: "", 1, BooleanStateCallback(state, 12), null)
                        )
                        val s = "催审成功."
                        showToast(s)
                    } else {
                        val s = "已为您催审."
                        showToast(s)
                    }
                } else {
                    // 返回值为空，请求
                    state.value = true
                    // A missing orderNum becomes an empty string, both here and in the request
                    // above.
                    val status = OrderUrgeStatus(orderNum = order.orderNum ?: "", status = 1)
                    ApiViewModel.launchRequest(
                        urgeVieModel,
                        SubmitUrgeSuspend(urgeVieModel, status, BooleanStateCallback(state, 13), null)
                    )
                    val s = "催审成功."
                    showToast(s)
                }
            }
        }
    }

    // 先取消上一条提示，再显示新的提示
    private fun showToast(text: String) {
        A_2.d?.cancel()
        // The application context is used so the toast does not depend on any activity, and the
        // new toast is kept so the next call can cancel it.
        val toast = Toast.makeText(APP.instance, text, Toast.LENGTH_SHORT)
        A_2.d = toast
        toast?.show()
    }

    /**
     * Environment-switch form: hostState goes to state, phoneLoginViewModel to holder,
     * locationViewModel to viewModel and activity to scope, which is what mode 2 casts.
     */
    constructor(
        owner: Context,
        hostState: MutableState<*>,
        activity: EnvironmentActivity,
        phoneLoginViewModel: PhoneLoginViewModel,
        locationViewModel: LocationViewModel
    ) : this(owner, hostState, phoneLoginViewModel, locationViewModel, activity, 2)

    /**
     * One-key login form: the protocol flag goes to state, the sign-up view model to viewModel,
     * the callback to scope and holder stays holder, as mode 11 reads them.
     */
    constructor(
        owner: Context,
        state: MutableState<*>,
        viewModel: SignUpViewModel,
        scope: Function1<Any?, Unit>,
        holder: MutableState<*>
    ) : this(owner, state, holder, viewModel, scope, 11)

    /**
     * Permission form: the launcher fills owner, the permissions fill scope, and the prompt,
     * result and dialog states fill state, holder and viewModel for mode 10.
     */
    constructor(
        launcher: androidx.activity.compose.p_2<*, *>,
        permissions: Array<String>,
        promptState: MutableState<*>,
        resultState: MutableState<*>,
        dialogState: MutableState<*>
    ) : this(launcher, promptState, resultState, dialogState, permissions, 10)

    /**
     * Captcha form: the email state fills holder and selectedIndex fills viewModel, matching the
     * casts in mode 8.
     */
    constructor(
        dialog: CancelAccountDialog,
        captchaState: MutableState<*>,
        selectedIndex: MutableIntState,
        emailState: MutableState<*>,
        coroutineScope: CoroutineScope
    ) : this(dialog, captchaState, emailState, selectedIndex, coroutineScope, 8)

    /**
     * Urge form: a nullable status fills owner, the urged flag fills state, rowScope fills holder,
     * and the view model and order fill viewModel and scope for the final branch.
     */
    constructor(
        urgeStatus: OrderUrgeStatus?,
        rowScope: RowScope,
        urgeViewModel: OrderListViewModel2,
        order: Order,
        urgedState: MutableState<*>
    ) : this(urgeStatus, urgedState, rowScope, urgeViewModel, order, 13)

    /**
     * Takes viewModel and scope before the two states and reorders them into the primary
     * constructor; the caller supplies the mode.
     */
    constructor(
        owner: Any?,
        viewModel: Any?,
        scope: Any?,
        state: MutableState<*>,
        holder: MutableState<*>,
        mode: Int
    ) : this(owner, state, holder, viewModel, scope, mode)

}
