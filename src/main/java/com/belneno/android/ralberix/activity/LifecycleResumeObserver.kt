/*
 * Handles lifecycle events with one of three reload behaviours, chosen by kind at construction.
 * The public constructors cast their arguments into the private shape of target, Boolean state,
 * extra and kind. A wrong target or extra type therefore fails only when an event arrives and the
 * matching branch casts it back. On ON_RESUME, kind 0 calls UserViewModel.requestData, kind 1
 * resets a ShopDetailViewModel and launches a WithDrawListLoadLambda, and any other kind launches
 * an ActionLambda on a WithdrawViewModel.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.requestData

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.activity.ErrorCallbackAdapter as PlaceholderViewModel
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.WithDrawListLoadLambda
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel

class LifecycleResumeObserver private constructor(
    private val target: Any,
    private val state: MutableState<Boolean>,
    private val extra: Any,
    private val kind: Int
) : LifecycleEventObserver {

    /**
     * Shop-detail form: kind is fixed at 1 and the id is stored as extra, which kind 1 later casts
     * back to a String shop id.
     */
    constructor(target: ShopDetailViewModel, id: String, state: MutableState<*>) : this(target, state as MutableState<Boolean>, id, 1)

    /**
     * Extra is kept as the MutableState itself, so kinds 0 and 2 can cast it back to a state.
     */
    constructor(target: Any, state: MutableState<*>, extra: MutableState<*>, kind: Int) :
        this(target, state as MutableState<Boolean>, extra as Any, kind)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                if (event == Lifecycle.Event.ON_RESUME) {
                    UserViewModel.requestData(
                        (target as AccountAboutActivity).userViewModel.value as UserViewModel,
                        SettingsStateCallback(state as MutableState<Any?>, extra as MutableState<Any?>, 0),
                        null,
                        2
                    )
                }
            }
            1 -> {
                // Logs every event for kind 1, not only ON_RESUME.
                Log.i("TAG", "WithdrawalDetailsContent: event = $event")
                if (event == Lifecycle.Event.ON_RESUME) {
                    val viewModel = target as ShopDetailViewModel
                    viewModel.resetUiState()
                    // The delay is read before state is cleared below. A resume while state is
                    // true passes 0, and every later resume passes 2000 until something sets state
                    // true again.
                    val delay = if (state.value) 0L else 2000L
                    val shopId = extra as String
                    viewModel.launchTracked(
                        WithDrawListLoadLambda(delay, viewModel, true, shopId, null),
                        PlaceholderViewModel(viewModel, 9)
                    )
                    state.value = false
                }
            }
            else -> {
                // Nothing is launched unless the global refresh flag is on and this observer's
                // state is false.
                if (event == Lifecycle.Event.ON_RESUME && APP.refreshEnabled.value && !state.value) {
                    val reloadLambda = ActionLambda(extra as MutableState<Boolean>, 16)
                    (target as WithdrawViewModel).launchWithCallback(reloadLambda)
                }
            }
        }
    }
}
