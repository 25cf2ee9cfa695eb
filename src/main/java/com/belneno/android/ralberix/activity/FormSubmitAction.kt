/*
 * Validates form input held in Compose state and submits it, with kind fixed by the constructor
 * used. Kind 0 binds an account through the view model. Kind 1 checks the store selection before
 * opening a plan dialog. Kind 2 passes five strings to a caller-supplied function. Every
 * constructor stores its arguments in the same untyped fields, so invoke casts them back per kind,
 * and the field names do not describe their contents. Each failed check shows a toast through
 * A_2.d, which cancels the previous one, and stops.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.callbacks.ActivityStateAction
import app.events.MessageCallback
import app.util.AppContextHolder
import app.util.TimeFormatUtils
import com.belneno.android.ralberix.dialog.ConfirmDialog2
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel as AliPayInfoViewModel
import com.belneno.android.ralberix.viewmodel.StoresState
import kotlin.collections.A_2

class FormSubmitAction : Function0<Unit> {

    /**
     * The three form states hold strings for kinds 0 and 2. For kind 1 they hold a StoresState, a
     * flag that is set to true, and a state handed to SliderValueChange.
     */
    private val firstState : MutableState<Any?>
    private val secondState : MutableState<Any?>
    private val thirdState : MutableState<Any?>
    /**
     * Receives the submit: a view model for kind 0, an activity for kind 1, a five-string function
     * for kind 2.
     */
    private val receiver : Any
    /**
     * Holds the loading state for kind 0, the optional plan for kind 1, or the state read as
     * targetNum for kind 2.
     */
    private val payload : Any?
    private val source : Any
    /**
     * Holds an activity, a float state or a tab state by kind; source holds a context or the
     * wheel's int state.
     */
    private val owner : Any
    /**
     * Set once by the chosen constructor to 0, 1 or 2, and read only by invoke.
     */
    private val kind : Int

    //bindAliPay
    constructor(
        vm: AliPayInfoViewModel,
        appId: MutableState<Any?>,
        realName: MutableState<Any?>,
        aliPayAccount: MutableState<Any?>,
        mContext: AliPayInfoActivity,
        context: Context,
        loadingState : MutableState<Any?>) : super() {
        // Checks run first, second, third in this order, but bindAliPayAccount receives first,
        // third, second.
        this.firstState = appId
        this.secondState = realName
        this.thirdState = aliPayAccount
        this.owner = mContext
        this.source = context
        this.payload = loadingState
        this.receiver = vm
        this.kind = 0
    }

    //发布活动
    constructor(
        activity : PublishHuoDongActivity,
        fangAn : AcitivtyFangAn?,
        context : Context,
        state: MutableState<Any?>,
        state2: MutableState<Any?>,
        state3: MutableState<Any?>,
        floatState: MutableFloatState
    ) : super() {
        this.firstState = state
        this.secondState = state2
        this.thirdState = state3
        this.receiver = activity
        this.payload = fangAn
        this.source = context
        this.owner = floatState
        this.kind = 1
    }

    /**
     * invoke validates firstState as a non-empty string and checks secondState and thirdState with
     * TimeFormatUtils.isValidTime.
     */
    constructor(
        onSubmit : Function5<String, String, String, String, String, Unit>,
        startDate: MutableState<Any?>,
        endDate: MutableState<Any?>,
        jine: MutableState<Any?>,
        targetName: MutableState<Any?>,
        selectedTabItem: MutableState<Any?>,
        data_select_wheel: MutableIntState
    ) : super() {
        this.firstState = startDate
        this.secondState = endDate
        this.thirdState = jine
        this.receiver = onSubmit
        this.payload = targetName
        this.owner = selectedTabItem
        this.source = data_select_wheel
        this.kind = 2
    }

    override fun invoke() {
        when(this.kind){
            0 -> {
                // The first two fields may be null or empty; the third is cast to a non-null
                // String, so it must not hold null.
                if ((firstState.value as String?).isNullOrEmpty()) {
                    A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                    return
                }
                if ((secondState.value as String?).isNullOrEmpty()) {
                    A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                    return
                }
                if ((thirdState.value as String).isEmpty()) {
                    A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "请输入你的支付宝账号", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                    return
                }
                (receiver as AliPayInfoViewModel).bindAliPayAccount(
                    firstState.value as String? ?: "",
                    thirdState.value as String,
                    secondState.value as String? ?: "",
                    ActivityStateAction(owner as AliPayInfoActivity, 4, source as Context, payload as MutableState<*>),
                    MessageCallback(16)
                )
            }
            1 -> {

                // With no store platforms, only the second state is set to true and nothing else
                // runs.
                if ((firstState.value as StoresState).storePlateFormList.isNullOrEmpty()) {
                    secondState.value = true
                } else {
                    if ((firstState.value as StoresState).currentStore == null) {
                        A_2.d?.cancel()
                        val toast = Toast.makeText(AppContextHolder.getContext(), "请先选择一个店铺", Toast.LENGTH_SHORT)
                        A_2.d = toast
                        toast?.show()
                    } else {
                        // Prefills the view model from the plan only when shops are selected, a
                        // plan was passed and a store is current.
                        val selectedListSize = (receiver as PublishHuoDongActivity).getFirstViewModel().selectedShopList
                        val mActivityFangAn = payload as AcitivtyFangAn?

                        if (!selectedListSize.isNullOrEmpty() && mActivityFangAn != null &&
                            (firstState.value as StoresState).currentStore != null) {
                            (receiver as PublishHuoDongActivity).getFirstViewModel().fillFromActivity(
                                mActivityFangAn!!, (firstState.value as StoresState).currentStore!!)
                        }
                        // The dialog gets the plan as title, the current store as options, the
                        // view model as cancel handler, and a SliderValueChange over the third
                        // state and the float state as confirm handler.
                        val options = (firstState.value as StoresState).currentStore
                        val viewModel = (receiver as PublishHuoDongActivity).getFirstViewModel()
                        val showCallback = SliderValueChange(thirdState, owner as MutableFloatState)
                        ConfirmDialog2(source as Context).apply {
                            title = mActivityFangAn
                            this.options = options
                            onCancelClick = viewModel
                            onConfirmClick = showCallback as (Any) -> Unit
                        }.show()

                    }
                }

            }
            else -> {
                // An empty first value stops with a toast. Otherwise both time strings must pass
                // isValidTime before anything is submitted, and a failure there shows a toast and
                // skips the submit.
                if ((firstState.value as String).isEmpty()) {
                    A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "请输入开始日期", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                    return
                } else if (!TimeFormatUtils.isValidTime(secondState.value as String) || !TimeFormatUtils.isValidTime(thirdState.value as String)
                ) {
                    A_2.d?.cancel()
                    val toast = Toast.makeText(AppContextHolder.getContext(), "请检查时段是否正确", Toast.LENGTH_SHORT)
                    A_2.d = toast
                    toast?.show()
                } else {
                    var endData = ""
                    if (endData == (firstState.value as String)) {
                        endData = ""
                    } else {
                        endData =firstState.value as String
                    }
                    // The payload state's value must be a non-null String, or the cast throws.
                    var targetNum = ""
                    if (targetNum == ((payload as MutableState<*>).value as String)){
                        targetNum = ""
                    }else{
                        targetNum = payload.value as String
                    }
                    var jine = secondState.value as String
                    var targetName = thirdState.value as String
                    // Uses the tab state's string, except when it equals "-": then the wheel's int
                    // is used instead, so "-" with wheel value 3 gives "3".
                    var tag = if ("-" == ((owner as MutableState<*>).value as String)) (source as MutableIntState).intValue.toString() else  owner.value as String
                    (receiver as Function5<String,String,String,String,String, Unit>)(
                        endData,
                        targetNum,
                        jine,
                        targetName,
                        tag
                    )
                }
            }
        }

    }

}
