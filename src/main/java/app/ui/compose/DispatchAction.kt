/*
 * Bundles many unrelated UI callbacks into one Function0 whose integer branch picks what happens
 * when it is invoked, while three untyped slots carry whatever that branch needs. An instance is
 * built with a branch number and its arguments, and invoke casts the slots to the types that
 * branch expects before running it. Branches read and write Compose state, start activities or
 * result launchers, show toasts and dialogs, or pass request lambdas to view models together with
 * success and failure callbacks. The object keeps only the four fields set in its constructor, so
 * every call works against the state values current at that moment.
 */
package app.ui.compose
import com.belneno.android.ralberix.dialog.onConfirm
import com.belneno.android.ralberix.dialog.planViewModel
import com.belneno.android.ralberix.dialog.plan
import com.belneno.android.ralberix.activity.extractViewModel
import com.belneno.android.ralberix.viewmodel.request
import pager.PagerPageCountProvider

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat

import com.belneno.android.ralberix.AppState
import com.belneno.android.ralberix.activity.AccountAboutActivity
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.AliPayInfoActivity
import com.belneno.android.ralberix.activity.AuthActivity
import com.belneno.android.ralberix.activity.ContextAction
import com.belneno.android.ralberix.activity.ExtractActivity
import com.belneno.android.ralberix.activity.ToggleStateReset
import com.belneno.android.ralberix.activity.FabuByHandActivity
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.activity.HuoDongUploadCredentialActivity
import com.belneno.android.ralberix.activity.SliderValueChange
import com.belneno.android.ralberix.activity.LocationActivity
import com.belneno.android.ralberix.activity.ModiPhoneNumActivity
import com.belneno.android.ralberix.activity.OrderWebViewActivity
import com.belneno.android.ralberix.activity.PayActivity
import com.belneno.android.ralberix.activity.PublishHuoDongActivity
import com.belneno.android.ralberix.activity.ExtractActivityAction
import com.belneno.android.ralberix.activity.MutableStateResetAction
import com.belneno.android.ralberix.activity.StateUpdateAction
import com.belneno.android.ralberix.activity.AuthToastCallback
import com.belneno.android.ralberix.dialog.CountdownCoroutine2
import com.belneno.android.ralberix.dialog.CancelAccountDialog
import com.belneno.android.ralberix.dialog.NoticeDialog
import com.belneno.android.ralberix.dialog.PlanConfirmDialog
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.Ran
import com.belneno.android.ralberix.entity.ShopActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.HallDialogAction
import com.belneno.android.ralberix.ui.page.HallRefreshCoroutine
import com.belneno.android.ralberix.ui.page.ItemResultAction
import com.belneno.android.ralberix.ui.page.SignUpPage
import com.belneno.android.ralberix.ui.page.TimeUtils
import com.belneno.android.ralberix.utils.DialogUtils
import com.belneno.android.ralberix.utils.IdCardUtils
import com.belneno.android.ralberix.viewmodel.AuthCoroutine
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.RefundOrderSuspend
import com.belneno.android.ralberix.viewmodel.ScanOrderViewModel
import com.belneno.android.ralberix.viewmodel.DeleteStoreLambda
import com.belneno.android.ralberix.viewmodel.StoresState
import com.belneno.android.ralberix.viewmodel.StoreInfoViewModel
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel
import com.belneno.android.ralberix.viewmodel.RechargePayAction
import com.belneno.android.ralberix.viewmodel.CallbackDispatcher
import com.belneno.android.ralberix.viewmodel.ItemActionCoroutine
import com.belneno.android.ralberix.viewmodel.ItemListViewModel
import com.belneno.android.ralberix.viewmodel.ResultCallback
import com.belneno.android.ralberix.viewmodel.SettingRequestCoroutine
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.RewardReceiveLambda
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.RankRewardViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

import app.actions.FailureAction
import app.actions.ViewModelAction
import app.callbacks.DispatchLambda
import app.util.AppContextHolder
import app.util.AppLog

class DispatchAction : Function0<Unit> {
    /**
     * Selects the case run by invoke; values 0 to 28 have their own case and any other value falls
     * to the final else case.
     */
    @JvmField
    val branch: Int
    /**
     * The three slots have no fixed meaning: each branch casts subject, target and holder to its
     * own types, so an instance built with the wrong objects for its branch fails with a
     * ClassCastException only when invoked.
     */
    @JvmField
    val subject: Any?
    @JvmField
    val target: Any?
    @JvmField
    val holder: Any?

    constructor(holder: MutableState<*>, subject: Ref.ObjectRef<*>, target: MutableState<*>) {
        // This constructor always produces branch 16: holder is the name text, subject wraps the
        // UserViewModel and target is the flag handed to the update callback.
        this.branch = 16
        this.holder = holder
        this.subject = subject
        this.target = target
    }

    constructor(target: HuoDongUploadCredentialActivity, subject: ShopInfo, holder: MutableState<*>) {
        // This constructor always produces branch 9, the credential upload for the first activity
        // of the given shop.
        this.branch = 9
        this.target = target
        this.subject = subject
        this.holder = holder
    }

    /**
     * General constructor taking the branch explicitly; the slots are untyped, so the caller must
     * match them to what that branch casts.
     */
    constructor(subject: Any?, branch: Int, target: Any?, holder: Any?) {
        this.branch = branch
        this.subject = subject
        this.target = target
        this.holder = holder
    }

    /**
     * Same as the general constructor but with both state slots typed as MutableState and the
     * branch passed last, so argument order differs from the other explicit-branch constructor.
     */
    constructor(subject: Any?, holder: MutableState<*>, target: MutableState<*>, branch: Int) {
        this.branch = branch
        this.subject = subject
        this.holder = holder
        this.target = target
    }

    /**
     * Each branch ends in an explicit return, so no case falls through into code after the when.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.branch) {
            0 -> {
                // A null shop activity list or an empty one does nothing; exactly one entry goes
                // straight to the callback.
                val info = this.subject as ShopInfo
                val shopActivityList = info.shopActivityList
                if (shopActivityList != null) {
                    val function = this.target as Function2<ShopInfo, ShopActivity, Unit>
                    if (shopActivityList.size == 1) {
                        function.invoke(info, shopActivityList[0])
                    } else if (shopActivityList.size > 1) {
                        // With several entries only the first is inspected: if its button state is
                        // 1 and its text equals the literal, the callback runs with it; every
                        // other case sets the holder flag, which shows a choice instead.
                        val activity = shopActivityList[0]
                        val hallBtn = activity.hallBtn
                        if (hallBtn != null && hallBtn.btnStats == 1) {
                            if (activity.hallBtn?.btnText == "") {
                                function.invoke(info, activity)
                                return
                            }
                        }

                        (this.holder as MutableState<Boolean>).value = true
                    }
                }

                return
            }

            1 -> {
                val viewModel = this.subject as UserViewModel
                // Back handling is layered: an open menu closes first, then an open dialog, and
                // only when neither is showing does the double-press timing apply.
                if (viewModel.menuShown.value) {
                    viewModel.setMenuVisible(false)
                } else {
                    val dialogShown = viewModel.dialogShown
                    if (dialogShown.value) {
                        dialogShown.value = false
                    } else {
                        // A second back press within 1.5 seconds closes the activity
                        val currentTime: Long = System.currentTimeMillis()
                        val lastBackPressTime = this.target as Ref.LongRef
                        // Example: a previous press stored at 10 000 ms and a new one at 11 200 ms
                        // gives a diff of 1200, under 1500, so the activity finishes; at 11 600 ms
                        // the diff is 1600 and only the toast appears.
                        val diff: Double = (currentTime - lastBackPressTime.element).toDouble()
                        val context = this.holder as Context
                        // Finishing needs an Activity; a plain Context still gets the toast and
                        // the stored time update.
                        if (diff < 1500.0 && context is Activity) {
                            context.finish()
                        }

                        // Duration 0 is Toast.LENGTH_SHORT; the toast and the time reset also run
                        // after finish was called.
                        Toast.makeText(context, "再按一次退出", 0).show()
                        // The press time is stored after the check, so the next press is measured
                        // from this one.
                        lastBackPressTime.element = System.currentTimeMillis()
                    }
                }

                return
            }

            2 -> {
                val phoneNum = this.holder as MutableState<String?>
                val value = phoneNum.value
                // A phone number that already exists leads to the screen for changing it; a null
                // or empty number opens a confirm dialog instead.
                if (value != null && value.length > 0) {
                    val context = this.subject as Context
                    context.startActivity(Intent(context, ModiPhoneNumActivity::class.java))
                } else {
                    val activity = this.target as AccountAboutActivity
                    DialogUtils.showConfirm(activity, coil3.d_2(5, activity, phoneNum), PagerPageCountProvider(18))
                }

                return
            }

            3 -> {
                // The withdraw dialog is closed before the verification screen starts; the intent
                // is built from target while subject starts it.
                val alipayWithdrawDialogShowState = this.holder as MutableState<Boolean>
                alipayWithdrawDialogShowState.value = false
                val intent = Intent(this.target as Activity, AuthActivity::class.java)
                (this.subject as Context).startActivity(intent)
                return
            }

            4 -> {
                // Cancels the toast stored by an earlier call and stores the new one, so repeated
                // taps replace the message instead of queuing toasts.
                kotlin.collections.A_2.d?.cancel()
                val toast = Toast.makeText(AppContextHolder.appContext(), "", 0)
                kotlin.collections.A_2.d = toast
                toast?.show()

                // Posts event code 6 on the default EventBus before the result is set, so
                // subscribers hear of the change even though this screen then closes.
                EventBus.getDefault().post(EventMsg(6, null))
                val intentResult = Intent()
                // The account text goes back under the key alipayAccount with result code -1,
                // which is Activity.RESULT_OK.
                intentResult.putExtra("alipayAccount", (this.holder as MutableState<String?>).value)
                (this.subject as AliPayInfoActivity).setResult(-1, intentResult)
                (this.target as Activity).finish()
                return
            }

            5 -> {
                val nameState = this.holder as MutableState<String>
                val activity = this.subject as AuthActivity
                // An empty name stops here with a toast; the ID number is only checked once a name
                // is present.
                if (nameState.value.length == 0) {
                    Toast.makeText(activity, "姓名不能为空", 0).show()
                } else {
                    val idCard = this.target as MutableState<String>
                    val value = idCard.value
                    // Accepts a 15-digit number with a valid birth date or an 18-character number with a valid check code
                    val isValid = run check@{
                        if (value == null || value.length == 0) {
                            return@check false
                        }

                        // Only the trimmed value is validated, but the untrimmed idCard.value is
                        // what gets sent in the request.
                        val trimmed = value.trim()
                        val length = trimmed.length
                        if (length != 15) {
                            // An 18-character value must match the pattern and have digits in its
                            // first 17 places before the checksum is computed.
                            if (length != 18 || !IdCardUtils.PATTERN_18.matcher(trimmed).matches()) {
                                return@check false
                            }

                            for (i in 0 until 17) {
                                if (!Character.isDigit(trimmed[i])) {
                                    return@check false
                                }
                            }

                            val checkCode = Character.toUpperCase(trimmed[17])
                            var sum = 0
                            for (i in 0 until 17) {
                                // Each digit is weighted by its position; the sum modulo 11 picks
                                // the expected check character, for example a sum of 123 gives 123
                                // % 11 = 2, so trimmed[17], upper-cased, must equal
                                // CHECK_CODES[2].
                                sum += (trimmed[i].code - 48) * IdCardUtils.WEIGHTS[i]
                            }

                            checkCode == IdCardUtils.CHECK_CODES[sum % 11]
                        } else {
                            if (!IdCardUtils.PATTERN_15.matcher(trimmed).matches()) {
                                return@check false
                            }

                            // A 15-digit number stores a two-digit year at offsets 6 and 7, month
                            // at 8 and 9 and day at 10 and 11, so a value with 850230 there reads
                            // as 30 February 1985.
                            val year = Integer.parseInt(trimmed.substring(6, 8)) + 1900
                            val month = Integer.parseInt(trimmed.substring(8, 10))
                            val day = Integer.parseInt(trimmed.substring(10, 12))
                            if (year < 1900 || year > 2100 || month < 1 || month > 12 || day < 1) {
                                return@check false
                            }

                            if (day > 31) {
                                return@check false
                            }

                            val dayOfMonth = when (month) {
                                // Gregorian leap rule: 1984 gives 29 days, 1985 gives 28, and 1900
                                // gives 28 because it is divisible by 100 but not by 400.
                                2 -> if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) 29 else 28
                                4, 6, 9, 11 -> 30
                                else -> 31
                            }

                            // Continuing the example, day 30 exceeds the 28 days of February 1985,
                            // so that number is rejected.
                            day <= dayOfMonth
                        }
                    }

                    if (isValid) {
                        // The auth view model comes from the activity's lazy holder; the two toast
                        // callbacks differ only by code, 0 passed as the success path and 1
                        // wrapped with code 19 as the failure path.
                        val viewModel = activity.authViewModelLazy.value
                        val cardNum = idCard.value
                        val name = nameState.value
                        val onSuccess = AuthToastCallback(activity, 0)
                        val onFailure = AuthToastCallback(activity, 1)
                        viewModel.request(AuthCoroutine(viewModel, cardNum, name, onSuccess, null), FailureAction(onFailure, 19))
                        return
                    }

                    // Reached only when the ID number fails validation, since the valid path
                    // returns after sending the request.
                    Toast.makeText(activity, "", 0).show()
                }

                return
            }

            6 -> {
                // A user without a real name, null or empty, is sent to the holder flag first,
                // before any withdrawal choice is looked at.
                val realName = AppState.userInfo.value?.realName
                if (realName != null && realName.length != 0) {
                    val activity = this.subject as ExtractActivity
                    // A selected index of -1 means nothing is chosen, so only a toast is shown and
                    // no request goes out.
                    if (activity.extractViewModel().selectedIndex.value == -1) {
                        kotlin.collections.A_2.d?.cancel()
                        val toast = Toast.makeText(AppContextHolder.appContext(), "", 0)
                        kotlin.collections.A_2.d = toast
                        toast?.show()
                    } else {
                        // When the selected method equals the literal and the user has no Alipay
                        // account on record, the target flag is raised and the request is skipped.
                        if (activity.extractViewModel().selectedMethod.value == "") {
                            val aliPayAccount = AppState.userInfo.value?.aliPayAccount
                            if (aliPayAccount == null || aliPayAccount.length == 0) {
                                (this.target as MutableState<Boolean>).value = true
                                return
                            }
                        }

                        val viewModel = activity.extractViewModel()
                        val onSuccess = ExtractActivityAction(activity, 0)
                        // The success action is bound to the activity with code 0, and failures go
                        // to dispatcher code 7.
                        viewModel.request(RefundOrderSuspend(viewModel, onSuccess, null), CallbackDispatcher(7))
                    }
                } else {
                    (this.holder as MutableState<Boolean>).value = true
                }

                return
            }

            7 -> {
                // The agreement flag gates the form; the form is validated only after it is
                // accepted, and the target flag is raised only when validation passes.
                if (!(this.holder as MutableState<Boolean>).value) {
                    kotlin.collections.A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.appContext(), "请先同意协议", 0)
                    kotlin.collections.A_2.d = toast
                    toast?.show()
                } else if ((this.subject as FabuByHandActivity).formViewModel().validate()) {
                    (this.target as MutableState<Boolean>).value = true
                }

                return
            }

            8 -> {
                if (!(this.holder as MutableState<Boolean>).value) {
                    (this.target as MutableState<Boolean>).value = true
                } else {
                    (this.subject as ManagedActivityResultLauncher<String, *>).launch("image/*")
                }

                return
            }

            9 -> {
                val viewModel = (this.target as HuoDongUploadCredentialActivity).uploadViewModel()
                // Takes the id of the first shop activity; a null list, an empty result from get
                // or a null id ends up as the text null through toString.
                val activityId = (this.subject as ShopInfo).shopActivityList?.get(0)?.activityId
                val state = this.holder as MutableState<Boolean>
                // Both callbacks act on the same state and differ only by their codes, 12 and 13,
                // used for the two outcomes of the submission.
                viewModel.submitCredential(activityId.toString(), MutableStateResetAction(state, 12), MutableStateResetAction(state, 13))
                return
            }

            10 -> {
                (this.holder as MutableState<Boolean>).value = false
                val activity = this.subject as LocationActivity
                val request = activity.permissionRequest.value
                if (request != null) {
                    // When the system says no rationale should be shown, the target flag is raised
                    // instead of asking again; otherwise all location permissions are requested
                    // with request code 1000.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, request.permission)) {
                        (this.target as MutableState<Boolean>).value = true
                    } else {
                        ActivityCompat.requestPermissions(activity, LocationActivity.permissions, 1000)
                    }
                }

                return
            }

            11 -> {
                val result = (this.subject as ScanOrderViewModel).getScanResult()
                // A null scan result or one that forbids upload hands control to the holder
                // callback; otherwise the image URI is returned with RESULT_OK and the screen
                // closes.
                if (result != null && result.permitUpload) {
                    val activity = this.target as OrderWebViewActivity
                    val intent = Intent()
                    intent.putExtra("uri", activity.imageUri)
                    activity.setResult(-1, intent)
                    activity.finish()
                } else {
                    (this.holder as Function0<*>).invoke()
                }

                return
            }

            12 -> {
                val activity = this.subject as PayActivity
                val viewModel = activity.payViewModelLazy.value
                val wechatState = this.holder as MutableState<Boolean>
                var payType: String? = null
                // The pay type stays null unless the WeChat flag is set, and the same flag picks
                // the WECHAT_PAY channel name.
                if (wechatState.value) {
                    payType = ""
                }

                val orderNo = activity.orderNo
                val merchantId = activity.merchantId
                val payTarget = activity.payTarget
                val channel = if (wechatState.value) "WECHAT_PAY" else ""
                val amount = activity.amount
                // The result action updates the target flag with code 21, and errors go to a toast
                // handler with the same code.
                val onResult = StateUpdateAction(this.target as MutableState<Boolean>, 21)
                viewModel.request(RechargePayAction(merchantId, orderNo, viewModel, activity, payType, channel, payTarget, amount, onResult, null), ErrorToastHandler(21))
                return
            }

            13 -> {
                val dialogState = this.holder as MutableState<Boolean>
                // The dialog closes before the add-shop screen launches through the result
                // launcher, so its result comes back through that launcher.
                dialogState.value = false
                val activity = this.subject as PublishHuoDongActivity
                val mIntent = Intent(activity, AddShopActivity::class.java)
                (this.target as ManagedActivityResultLauncher<Intent, *>).launch(mIntent)
                return
            }

            14 -> {
                val ran = this.subject as Ran
                // Status 1 raises the holder flag, status 2 requests the reward for this entry's
                // id, and any other status does nothing.
                when (ran.status) {
                    1 -> {
                        (this.holder as MutableState<Boolean>).value = true
                    }

                    2 -> {
                        val id = ran.id
                        val viewModel = this.target as RankRewardViewModel
                        val onSuccess = ViewModelAction(viewModel, 19)
                        viewModel.request(RewardReceiveLambda(viewModel, id, onSuccess, null), CallbackDispatcher(4))
                    }
                }

                return
            }

            15 -> {
                // The view model is read from the ObjectRef at call time, so a reference replaced
                // after this object was built is the one used.
                val viewModel = (this.subject as Ref.ObjectRef<*>).element as UserViewModel
                val context = this.target as Context
                val onSuccess = ContextAction(context, 16)
                val state = this.holder as MutableState<Boolean>
                // The holder flag is wrapped with code 18 and passed inside a result callback with
                // code 7, while the context action with code 16 handles success.
                val onResult = ToggleStateReset(state, 18)
                viewModel.request(SettingRequestCoroutine(viewModel, onSuccess, null), ResultCallback(onResult, 7))
                return
            }

            16 -> {
                val state = this.holder as MutableState<String>
                // Accepts names of 1 to 10 characters: an empty name and one of 11 or more each
                // show a toast and no update is sent.
                if (state.value.length == 0) {
                    kotlin.collections.A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.appContext(), "", 0)
                    kotlin.collections.A_2.d = toast
                    toast?.show()
                } else if (state.value.length > 10) {
                    kotlin.collections.A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.appContext(), "", 0)
                    kotlin.collections.A_2.d = toast
                    toast?.show()
                } else {
                    val viewModel = (this.subject as Ref.ObjectRef<*>).element as UserViewModel
                    val value = state.value
                    val targetState = this.target as MutableState<Boolean>
                    // The target flag is given to the update call wrapped with code 17.
                    viewModel.updateName(value, ToggleStateReset(targetState, 17), org.jaaksi.coordinatorlayout.g(1))
                }

                return
            }

            17 -> {
                val context = this.target as Context
                val onSuccess = ContextAction(context, 19)
                val viewModel = this.subject as StoreInfoViewModel
                // The delete request goes out and the confirm flag is cleared straight away,
                // without waiting for the request to finish.
                viewModel.request(DeleteStoreLambda(viewModel, onSuccess, null), CallbackDispatcher(9))
                (this.holder as MutableState<Boolean>).value = false
                return
            }

            18 -> {
                // Eleven taps, each within 800 ms of the previous one, trigger the action
                val currentTime = System.currentTimeMillis()
                val lastTapState = this.holder as MutableState<Long>
                // Example: taps at 0, 500 and 1400 ms give intervals of 500 and 900, so the count
                // goes 1, 2, then back to 1 because 900 is not under 800.
                val interval = currentTime - lastTapState.value
                val tapCount = this.target as MutableState<Int>
                if (interval < 800L) {
                    tapCount.value = tapCount.value + 1
                } else {
                    tapCount.value = 1
                }

                lastTapState.value = currentTime
                // The action fires at the eleventh counted tap; the count is then set to 0, and
                // the next tap makes it 1 again whatever its timing.
                if (tapCount.value == 11) {
                    (this.subject as Function0<*>).invoke()
                    tapCount.value = 0
                }

                return
            }

            19 -> {
                // The current index is read when invoked, so the item passed on is the one
                // selected at that moment; an index outside the list throws.
                val index = (this.holder as MutableIntState).intValue
                val item = (this.target as List<*>)[index]
                (this.subject as Function1<Any?, *>).invoke(item)
                return
            }

            20 -> {
                // Two gates come before the dialog closes: the agreement must be accepted, and at
                // least one of the three platforms must be checked.
                if (!(this.holder as MutableState<Boolean>).value) {
                    kotlin.collections.A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.appContext(), "请先同意协议", 0)
                    kotlin.collections.A_2.d = toast
                    toast?.show()
                    return
                }

                val stateHolder = this.target as State<StoresState>
                if (stateHolder.value.secondPlatformChecked == false && stateHolder.value.firstPlatformChecked == false && stateHolder.value.thirdPlatformChecked == false) {
                    kotlin.collections.A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.appContext(), "请先选择一个平台", 0)
                    kotlin.collections.A_2.d = toast
                    toast?.show()
                    return
                }

                val dialog = this.subject as PlanConfirmDialog
                dialog.dismiss()
                val plan = dialog.plan as AcitivtyFangAn?
                val planViewModel = dialog.planViewModel as DiscountPlanViewModel
                AppLog.log(
                    "-------activityFangAn days is ${plan?.days} activityFangAn?.everydayInventory is ${plan?.everydayInventory}" +
                        " activityFangAn?.rebateMoney is ${plan?.rebateMoney} selectedPlateFormCount is ${planViewModel.selectedPlatforms.size}"
                )
                // Total = days × daily inventory × rebate × selected platforms; a null inventory
                // or rebate counts as 0, and a missing plan or day count gives 0.
                val days = plan?.days
                val total: Float
                if (plan != null && days != null) {
                    val inventoryTotal = days * (plan.everydayInventory ?: 0)
                    val rebateTotal = inventoryTotal * (plan.rebateMoney ?: 0)
                    // Example: 3 days, 10 per day, rebate 2 and 2 platforms give 3 × 10 = 30, 30 ×
                    // 2 = 60, 60 × 2 = 120, passed on as 120.0.
                    total = (planViewModel.selectedPlatforms.size * rebateTotal).toFloat()
                } else {
                    total = 0.0F
                }

                (dialog.onConfirm as SliderValueChange).invoke(total)
                return
            }

            21 -> {
                Toast.makeText((this.subject as CancelAccountDialog).context, "", 0).show()
                // The countdown coroutine gets the same int state, which is set to 60 right after
                // the launch call.
                val countdown = this.holder as MutableIntState
                (this.target as CoroutineScope).launch(block = CountdownCoroutine2(countdown, null))
                countdown.intValue = 60
                return
            }

            22 -> {
                // A null PayInfo runs the target callback; any PayInfo runs the holder callback.
                if (this.subject as PayInfo? == null) {
                    (this.target as Function0<*>).invoke()
                } else {
                    (this.holder as Function0<*>).invoke()
                }

                return
            }

            23 -> {
                // The shown amount is the total minus the activity's rebate, with 0.0 when the
                // activity or its rebate is null; 100.0 and 12.5 give 87.5 before formatting.
                val totalMoney = (this.holder as MutableDoubleState).doubleValue
                val activity = this.target as MechantActivity?
                val text = String.format("", totalMoney - (activity?.rebateMoney ?: 0.0))
                (this.subject as Function1<String, *>).invoke(text)
                return
            }

            24 -> {
                val owner = this.target as org.jaaksi.coordinatorlayout.f
                val viewModel = this.holder as HallListViewModel
                (this.subject as CoroutineScope).launch(block = HallRefreshCoroutine(owner, viewModel, null))
                return
            }

            25 -> {
                val viewModel = this.subject as SignUpViewModel
                val token = viewModel.token()
                // A null, empty or literal null token counts as not signed in; with the rebate
                // type check passing, the sign-up sheet is shown and nothing else runs.
                if (token == null || token.length == 0 || "null" == viewModel.token()) {
                    if (viewModel.shopInfo?.shopActivityRebateType != "") {
                        SignUpPage.setShown(this.holder as MutableState<Boolean>, true)
                        return
                    }
                }

                // Otherwise, when the same rebate type check passes, the target callback gets a
                // PagerPageCountProvider with 16; failing that, the confirm dialog flag is raised.
                if (viewModel.shopInfo?.shopActivityRebateType != "") {
                    if (viewModel.shopInfo?.shopActivityRebateType != "") {
                        (this.target as Function1<Any?, *>).invoke(PagerPageCountProvider(16))
                        return
                    }
                }

                viewModel.confirmDialogShown.value = true
                return
            }

            26 -> {
                val detail = (this.subject as SignUpViewModel).detail()
                // The phone is stored only when a detail exists, but the holder flag is cleared in
                // both cases.
                if (detail != null) {
                    detail.platformPhone = this.target as String?
                }

                (this.holder as MutableState<Boolean>).value = false
                return
            }

            27 -> {
                // When AppState asks for a prompt, a notice dialog opens on the given context and
                // its confirm action is tied to the hall view model with code 2; otherwise the
                // target callback runs directly.
                if (AppState.shouldPrompt()) {
                    val viewModel = this.holder as HallListViewModel
                    val dialogContext = this.subject as Context
                    val onConfirm = HallDialogAction(viewModel, dialogContext, 2)
                    NoticeDialog(dialogContext, onConfirm).show()
                } else {
                    (this.target as Function0<*>).invoke()
                }

                return
            }

            28 -> {
                val order = this.subject as Order
                val status = order.status
                val context = this.target as Context
                // Statuses 1, 3 and 4 open the detail screen, 8 and 9 raise the holder flag, 2 and
                // 5 open the detail screen after the time check, and all other statuses do
                // nothing.
                if (status == 1) {
                    val bundle = Bundle()
                    bundle.putString("activityId", order.activityId)
                    bundle.putString("rebateType", order.rebateType)
                    bundle.putString("plateForm", order.platformType)
                    bundle.putString("shopId", order.shopId)
                    val intent = Intent(context, HuoDongDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                } else if (status != 2 && status != 5) {
                    if (status == 3 || status == 4) {
                        val bundle = Bundle()
                        bundle.putString("activityId", order.activityId)
                        bundle.putString("rebateType", order.rebateType)
                        bundle.putString("plateForm", order.platformType)
                        bundle.putString("shopId", order.shopId)
                        val intent = Intent(context, HuoDongDetailActivity::class.java)
                        intent.putExtras(bundle)
                        context.startActivity(intent)
                    } else if (status == 8 || status == 9) {
                        (this.holder as MutableState<Boolean>).value = true
                    }
                } else {
                    // Status 5 is limited by the time since its audit: a null audit time is not
                    // checked, and a negative difference counts as 0, which lets it through.
                    if (order.status == 5) {
                        val auditTime = order.auditTime
                        if (auditTime != null) {
                            val now = TimeUtils.parseTime(TimeUtils.currentTime())
                            var seconds = (now - TimeUtils.parseTime(auditTime.toString())).toInt()
                            if (seconds <= 0) {
                                seconds = 0
                            }

                            // The difference is treated as seconds: 14 400 gives 14 400 / 3600 =
                            // 4, which is blocked, while 10 740 gives 2 and the detail screen
                            // opens.
                            if (seconds > 0 && seconds / 3600 >= 3) {
                                Toast.makeText(context, "驳回后超过3小时不允许提交", 0).show()
                                return
                            }
                        }
                    }

                    // All the detail branches put the same four keys in the Bundle: activityId,
                    // rebateType, plateForm and shopId.
                    val bundle = Bundle()
                    bundle.putString("activityId", order.activityId)
                    bundle.putString("rebateType", order.rebateType)
                    bundle.putString("plateForm", order.platformType)
                    bundle.putString("shopId", order.shopId)
                    val intent = Intent(context, HuoDongDetailActivity::class.java)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

                return
            }

            else -> {
                // Any branch value not handled above ends up here; the index is read at call time
                // and the holder flag is cleared right after the request is sent.
                val index = (this.target as MutableIntState).intValue
                val viewModel = this.subject as ItemListViewModel
                val onResult = ItemResultAction(viewModel, 1)
                viewModel.request(ItemActionCoroutine(viewModel, index, onResult, null), ErrorToastHandler(15))
                (this.holder as MutableState<Boolean>).value = false
                return
            }
        }
    }
}
