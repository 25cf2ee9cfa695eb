/*
 * Packs the captured values of two different click handlers into one zero-argument function
 * object, and mode selects which body invoke runs. Each public constructor fixes the mode and
 * stores its arguments in generic slots. invoke casts those slots back to their real types, so the
 * slot order in the constructors and the casts in invoke must stay in step. Mode 0 checks the
 * phone entry of a platform phone dialog and then requests a code or confirms. Mode 1 maps an
 * activity's status text to an inventory request, a relaunch screen, an unpause request or a
 * payment.
 */
package com.belneno.android.ralberix.ui.dialog
import com.belneno.android.ralberix.entity.PayInfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.UiEventHandler
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.FabuByHandActivity
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.page.PayInfoCallback
import com.belneno.android.ralberix.ui.page.ShopActivityCompiledCalls as ShopActivityComposables
import com.belneno.android.ralberix.ui.page.StoreActionCallback
import com.belneno.android.ralberix.ui.page.UiCallback
import com.belneno.android.ralberix.viewmodel.LambdaAdapter
import com.belneno.android.ralberix.viewmodel.NoPauseActivityRequest
import com.belneno.android.ralberix.viewmodel.PayActivityRequest
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

import app.util.AppContextHolder
import app.util.AppLog

import kotlin.collections.A_2

class DialogActionInvoker private constructor(
    // 0: platform phone dialog confirmation, 1: action for the current activity status
    private val mode: Int,
    private val target: Any?,
    private val payload: Any?,
    private val argument: Any?,
    private val context: Any?,
    private val extra: Any?,
    private val registeredState: MutableState<Any?>?,
    private val phoneInput: MutableState<Any?>?,
    private val confirmInput: MutableState<Any?>?,
    private val verifyEnabled: MutableState<Any?>?
) : () -> Unit {
    /**
     * Mode 0 puts the callbacks and the shop into the Any slots and the four dialog states into
     * the state slots, all non-null, which is why invoke may use !! on them.
     */
    constructor(
        onVerifyCode: (String, String) -> Unit,
        currentShop: ShopInfo?,
        buttonText: String,
        onConfirm: (Any?) -> Unit,
        onDismiss: () -> Unit,
        registered: MutableState<Any?>,
        phoneInput: MutableState<Any?>,
        confirmInput: MutableState<Any?>,
        verifyEnabled: MutableState<Any?>
    ) : this(0, onVerifyCode, currentShop, buttonText, onConfirm, onDismiss, registered, phoneInput, confirmInput, verifyEnabled)

    /**
     * Mode 1 fills the slots in a crossed order: viewModel goes into target, payViewModel into
     * argument, appCtx into context and rebateFlag into extra.
     */
    constructor(
        appCtx: Context,
        payList: MutableState<Any?>,
        payInfo: MutableState<Any?>,
        listFlag: MutableState<Any?>,
        inventoryFlag: MutableState<Any?>,
        rebateFlag: MutableState<Any?>,
        currentActivityInfo: MechantActivity?,
        viewModel: StoreManageViewModel,
        payViewModel: PayViewModel
    ) : this(1, viewModel, currentActivityInfo, payViewModel, appCtx, rebateFlag, payList, payInfo, listFlag, inventoryFlag)

    override fun invoke() {
        when (mode) {
            0 -> {
                val onVerifyCode = target as (String, String) -> Unit
                val currentShop = payload as ShopInfo?
                val buttonText = argument as String
                val onConfirm = context as (Any?) -> Unit
                val onDismiss = extra as () -> Unit
                val registered = registeredState!!
                val phoneInput = phoneInput!!
                val confirmInput = confirmInput!!
                val verifyEnabled = verifyEnabled!!

                // A masked number ("*") stands for the phone of the logged-in user
                if (registered.value as Boolean) Log.i("TAG", "PlatformPhoneDialog: already registered") else if ((phoneInput.value as String).length < 11) {
                    // Reached when not yet registered and the typed phone has fewer than 11
                    // characters, for example a 7-character entry. The toast stored before is
                    // cancelled before the new one is shown, so messages replace each other.
                    A_2.d?.cancel()
                    A_2.d = Toast.makeText(AppContextHolder.appContext(), "手机号格式不正确", Toast.LENGTH_SHORT)
                    A_2.d?.show()
                } else if (verifyEnabled.value as Boolean && ((phoneInput.value as String).contains("*")
                        && confirmInput.value != (UserSession.userInfoState.value as Userinfo?)?.phone || !(phoneInput.value as String).contains("*")
                        && phoneInput.value != confirmInput.value)
                ) {
                    // A mismatch only counts with verification on. A masked entry compares the
                    // confirmation with the session phone, and a plain entry compares the two
                    // inputs.
                    A_2.d?.cancel()
                    A_2.d = Toast.makeText(AppContextHolder.appContext(), "两次输入的内容不一样哦~", Toast.LENGTH_SHORT)
                    A_2.d?.show()
                } else {
                    // Set before calling out, so a repeated tap only reaches the logged
                    // already-registered branch.
                    registered.value = true
                    // The first match wins. A masked entry sends the session phone, verification
                    // on sends the typed phone, a button reading 确认 calls onConfirm with
                    // onDismiss, and anything else sends the typed phone. A null phone or platform
                    // type becomes an empty string.
                    if ((phoneInput.value as String).contains("*")) onVerifyCode((UserSession.userInfoState.value as Userinfo?)?.phone ?: "", currentShop?.platformType ?: "")
                    else if (verifyEnabled.value as Boolean) onVerifyCode(phoneInput.value as String, currentShop?.platformType ?: "")
                    else if (buttonText == "确认") onConfirm(onDismiss)
                    else onVerifyCode(phoneInput.value as String, currentShop?.platformType ?: "")
                }
            }

            else -> {
                val viewModel = target as StoreManageViewModel
                val currentActivityInfo = payload as MechantActivity?
                val appCtx = context as Context
                val rebateFlag = extra as MutableState<Any?>
                val payViewModel = argument as PayViewModel
                // In mode 1 the slots shift: phoneInput holds the pay info, verifyEnabled the
                // inventory flag, registeredState the pay list and confirmInput the list flag.
                val payInfo = phoneInput!!

                // The status text, derived from the view model and the activity, picks the action,
                // and any other text does nothing. The two inventory branches differ only in the
                // last PayInfoCallback argument, 5 or 4.
                when (ShopActivityComposables.getStatusText(viewModel, currentActivityInfo)) {
                    "补充名额" -> payViewModel.launchRequestWithResult("ACTIVITY_INVENTORY", currentActivityInfo?.id?.toString() ?: "", PayInfoCallback(payInfo as MutableState<PayInfo?>, verifyEnabled!! as MutableState<Any>, rebateFlag as MutableState<Boolean>, 5) as (Any?) -> Unit)
                    "再次上架" -> appCtx.startActivity(Intent(appCtx, FabuByHandActivity::class.java).apply {
                        putExtras(Bundle().apply {
                            // The whole activity goes to the next screen as a JSON string under
                            // the key activityInfo.
                            val activityJsonInfo = JSON.toJSONString(currentActivityInfo)
                            AppLog.w("------activityJsonInfo is $activityJsonInfo")
                            putString("activityInfo", activityJsonInfo)
                        })
                    })

                    "立即补单" -> payViewModel.launchRequestWithResult("ACTIVITY_INVENTORY", currentActivityInfo?.id?.toString() ?: "", PayInfoCallback(payInfo as MutableState<PayInfo?>, verifyEnabled!! as MutableState<Any>, rebateFlag as MutableState<Boolean>, 4) as (Any?) -> Unit)
                    "解除暂停" -> {
                        // The same UiCallback instance is handed both to the request and to its
                        // adapter.
                        val uiCallback = UiCallback(17)
                        viewModel.launchTracked(
                            NoPauseActivityRequest(viewModel, currentActivityInfo?.id.toString(), StoreActionCallback(viewModel, 10), uiCallback, null),
                            LambdaAdapter(uiCallback, 0)
                        )
                    }
                    "立即缴纳" -> {
                        (registeredState!!.value as ArrayList<*>).clear()
                        // The pay list in registeredState is emptied just before this request is
                        // built. The handler receives that list together with the pay info and
                        // list flag states.
                        val eventHandler = UiEventHandler(currentActivityInfo, payViewModel, registeredState, payInfo, confirmInput!!, 12)
                        // An activity with no id sends an empty string, and payBatchNo is passed
                        // as is, so it may be null.
                        payViewModel.launchTracked(
                            PayActivityRequest(
                                payViewModel,
                                currentActivityInfo?.id?.toString() ?: "",
                                currentActivityInfo?.payBatchNo,
                                eventHandler,
                                null
                            ), LambdaAdapter(eventHandler, 3)
                        )
                    }
                }
            }
        }
    }
}
