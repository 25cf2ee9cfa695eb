/*
 * Implements one function type shared by many call sites. The constructor fixes a receiver and a
 * case number, and each invoke casts both the argument and the receiver to the types that case
 * expects, then runs that case's body. Cases cover UI setup, results and dialog callbacks, and
 * error handlers that show a toast or set a view model's load state to ERROR. Several toast cases
 * share A_2.d: each cancels the toast stored there, then stores and shows its new one. A receiver
 * or argument of the wrong type for the chosen case throws ClassCastException.
 */
package app.callbacks
import com.belneno.android.ralberix.activity.questions
import androidx.compose.animation.core.d

import android.app.Activity
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.IntOffset
import androidx.media3.ui.PlayerView
import com.google.gson.Gson
import com.belneno.android.ralberix.activity.AnswerQuestionActivity
import com.belneno.android.ralberix.activity.ExtractActivity
import com.belneno.android.ralberix.activity.DismissDialogAction
import com.belneno.android.ralberix.activity.LocationActivity
import com.belneno.android.ralberix.activity.ClickActionCallback
import com.belneno.android.ralberix.activity.MutableStateResetAction
import com.belneno.android.ralberix.activity.LambdaDispatcher
import com.belneno.android.ralberix.activity.AuthToastCallback
import com.belneno.android.ralberix.dialog.CancelAccountAction
import com.belneno.android.ralberix.dialog.CancelAccountDialog
import com.belneno.android.ralberix.dialog.PrivacyDialog
import com.belneno.android.ralberix.dialog.ConfirmDialog2
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.ReturnOrder
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2
import com.belneno.android.ralberix.viewmodel.OrderListViewModel
import com.belneno.android.ralberix.viewmodel.StoreInfoViewModel
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel
import com.belneno.android.ralberix.viewmodel.BaseListViewModel
import com.belneno.android.ralberix.viewmodel.LocationViewModel2
import com.belneno.android.ralberix.viewmodel.SearchStationsAction
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import state.LoadState
import app.util.AppContextHolder
import util.LogHelper
import java.io.IOException

/**
 * Shared callback that runs one of several bodies, chosen by [caseIndex], against [receiver].
 */
class DispatchLambda(val receiver: Any?, val caseIndex: Int) : (Any?) -> Any? {
    /**
     * The argument's meaning depends on caseIndex. Cases 0, 8, 10, 14 and 15 return a value, and
     * every other case falls through to Unit at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                return (receiver as androidx.activity.result.f).invoke()
            }
            1 -> {
                // The status bar config is made transparent with light content.
                with(p1 as BarConfig) {
                    transparent()
                    setLight(true)
                }
            }
            // The cast only checks that the argument is an IOException. It is then dropped, and
            // only the receiver's flag is set.
            2 -> {
                (p1 as IOException)
                (receiver as coil3.disk.e_2).r = true
            }
            // A null orderNum is stored as an empty string, so the semantics property always gets
            // a non-null value.
            3 -> {
                (p1 as SemanticsPropertyReceiver).set(
                    androidx.compose.ui.semantics.F_2.y,
                    (receiver as Order).orderNum ?: ""
                )
            }
            4 -> {
                (p1 as LazyListScope).let { scope ->
                    with(receiver as AnswerQuestionActivity) {
                        with(answerViewModel) {
                            // With key = null, items are keyed by position. AnswerItem runs per
                            // index inside answerViewModel's scope, so it can reach both the
                            // activity and the view model.
                            scope.items(questions.size, key = null) {
                                AnswerItem(it)
                            }
                        }
                    }
                }
            }
            5 -> {
                (receiver as PhoneLoginViewModel).hideLoading()
                // Cancelling the stored toast first lets the new message replace one that is still
                // showing.
                kotlin.collections.A_2.d?.cancel()
                Toast.makeText(AppContextHolder.appContext(), p1 as String, Toast.LENGTH_SHORT).also {
                    kotlin.collections.A_2.d = it
                }.show()
            }
            6 -> {
                with(p1 as ReturnOrder) {
                    with(receiver as ExtractActivity) {
                        getDataViewModel().apply {
                            // Id, pay type and money are copied from the returned order into the
                            // view model's three selection states.
                            selectedId.value = id
                            selectedPayType.value = payType
                            selectedMoney.value = money
                        }
                    }
                }
            }
            7 -> {
                // An empty query does nothing and leaves any running search alone.
                if ((p1 as String).isNotEmpty()) {
                    receiver as LocationActivity
                    // The previous search is cancelled before a new one starts, so only the latest
                    // query's result is applied. The error callback uses case 29, which falls to
                    // the else branch.
                    receiver.searchJob?.cancel()
                    val viewModel = receiver.getViewModel()
                    receiver.searchJob = viewModel.launchRequest(SearchStationsAction(viewModel, p1, null), DispatchLambda(viewModel, 29))
                }
            }
            8 -> {
                return receiver as WebView
            }
            9 -> {
                with(p1 as ActivityResult) {
                    if (resultCode == Activity.RESULT_OK) {
                        // If the result carries no data or no extra, the string is null and Gson
                        // returns null, so the null check below skips the update.
                        val stringExtra = data?.getStringExtra("selected_location")
                        Log.d("MainScreen", "收到返回数据：$stringExtra")
                        val currentLocation = Gson().fromJson(stringExtra, CurrentLocation::class.java)
                        LogHelper.log("------currentLocation is $currentLocation")
                        if (currentLocation != null) {
                            with(receiver as StoreInfoViewModel) {
                                // If getStoreInfo() is null, storeInfo becomes null instead of a
                                // copy with the picked place.
                                this.storeInfo.value = getStoreInfo()?.copy(
                                    name = currentLocation.name,
                                    lat = currentLocation.latitude,
                                    lon = currentLocation.longitude
                                )
                            }
                        }
                    }
                }
            }
            10 -> {
                return receiver as PlayerView
            }
            11 -> {
                (receiver as PrivacyDialog).apply {
                    // The dialog passes itself along with the boolean to its callback.
                    callback(this, p1 as Boolean)
                }
            }
            12 -> {
                with(receiver as ConfirmDialog2) {
                    // onConfirmClick must be set. Otherwise !! throws before dismiss() runs and
                    // the dialog stays open.
                    onConfirmClick!!(p1 as String)
                    dismiss()
                }
            }
            13 -> {
                (p1 as GraphicsLayerScope).let { l ->
                    with(receiver as Ref.FloatRef) {
                        // Alpha maps the float linearly from 0..1 to 0.5..1. For example, element
                        // 0 gives 0.5, 0.4 gives 0.7, and 1 gives 1.0.
                        l.alpha = 0.5f + element * 0.5f
                    }
                }
            }
            14 -> {
                // Horizontal offset stays at 0, vertical offset follows the animated value.
                with(receiver as androidx.compose.animation.core.c_2) {
                    // toInt() truncates toward zero, so 12.7 becomes 12 and -3.9 becomes -3.
                    return IntOffset(0, (d() as Number).toFloat().toInt())
                }
            }
            15 -> {
                return androidx.activity.compose.b_2(receiver as Activity, 13)
            }
            16 -> {
                val message = p1 as String
                with(receiver as CancelAccountDialog) {
                    // The toast uses the dialog's own context. Loading is hidden only if the
                    // dialog has a view model.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    viewModel?.hideLoading()
                }
            }
            17 -> {
                // A null token means the step failed, so a fixed failure toast is shown. Any
                // non-null token, even an empty one, is passed on.
                val token = p1 as String?
                if (token == null) {
                    kotlin.collections.A_2.d?.cancel()
                    Toast.makeText(AppContextHolder.appContext(), "支付失败", Toast.LENGTH_SHORT).also {
                        kotlin.collections.A_2.d = it
                    }.show()
                } else {
                    (receiver as LambdaDispatcher)(token)
                }
            }
            18 -> {
                (receiver as ClickActionCallback).invoke("绑定失败，请重试")
            }
            19 -> {
                // A null exception message is sent as an empty string.
                val message = (p1 as Exception).message
                (receiver as AuthToastCallback).invoke(message ?: "")
            }
            20 -> {
                // Unlike case 19, toString() turns a null message into the text "null".
                val message = (p1 as Exception).message.toString()
                (receiver as DpOffsetLayer).invoke(message)
            }
            21 -> {
                // The smart cast after this line lets the receiver be invoked directly.
                receiver as CancelAccountAction
                receiver.invoke()
            }
            22 -> {
                (p1 as Exception).printStackTrace()
                // The stack trace is printed before the action runs.
                receiver as DismissDialogAction
                receiver.invoke()
            }
            23 -> {
                (p1 as Exception).printStackTrace()
                receiver as MutableStateResetAction
                receiver.invoke()
                // The stored toast is replaced only after the reset action has run.
                kotlin.collections.A_2.d?.cancel()
                Toast.makeText(AppContextHolder.appContext(), "订单检测失败", Toast.LENGTH_SHORT).also {
                    kotlin.collections.A_2.d = it
                }.show()
            }
            24 -> {
                (p1 as Exception)
                kotlin.collections.A_2.d?.cancel()
                Toast.makeText(AppContextHolder.appContext(), "获取店铺列表失败，请重试", Toast.LENGTH_SHORT).also {
                    kotlin.collections.A_2.d = it
                }.show()
                // The failure toast is shown before uiState is marked ERROR.
                with(receiver as DiscountPlanViewModel) {
                    // update applies the change atomically to the current value. copy keeps every
                    // field except loadState.
                    uiState.update {
                        it.copy(loadState = LoadState.ERROR)
                    }
                }
            }
            25 -> {
                (p1 as Exception)
                (receiver as LoadMoreViewModel).stateFlow.update {
                    // Cases 25 to 28 do the same thing on different view model types. The
                    // exception is only type-checked, and the list state is set to ERROR with its
                    // other fields unchanged.
                    it.copy(loadState = LoadState.ERROR)
                }
            }
            26 -> {
                (p1 as Exception)
                (receiver as LoadMoreViewModel2).stateFlow.update {
                    it.copy(loadState = LoadState.ERROR)
                }
            }
            27 -> {
                (p1 as Exception)
                (receiver as OrderListViewModel).stateFlow.update {
                    it.copy(loadState = LoadState.ERROR)
                }
            }
            28 -> {
                (p1 as Exception)
                (receiver as BaseListViewModel).stateFlow.update {
                    it.copy(loadState = LoadState.ERROR)
                }
            }
            else -> {
                (p1 as Exception)
                (receiver as LocationViewModel2).mutableState.update {
                    // Any index above 28, including the 29 used by the location search, lands
                    // here. It clears the list and sets ERROR in one update, so no stale items
                    // remain next to the error.
                    it.copy(items = emptyList(), loadState = LoadState.ERROR)
                }
            }
        }
        // Cases that return nothing above end here with Unit.
        return Unit
    }
}
