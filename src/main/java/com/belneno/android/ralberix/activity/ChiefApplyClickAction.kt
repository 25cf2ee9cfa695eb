/*
 * Acts as a click handler whose behavior is fixed by classId when it is built, working on
 * ChiefApplyActivity's view model and two dialog flags. Id 0 closes the dialog and starts a leader
 * application. Any other id decides what to do from the view model's query text.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.launchWithErrorHandler

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.ApplyToBeLeader
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.LeaderSuccessAction as RefreshLeaderStatus

class ChiefApplyClickAction(
    private val activity: ChiefApplyActivity,
    private val showDialog: MutableState<Boolean>,
    private val showInvite: MutableState<Boolean>,
    private val classId: Int
) : () -> Unit {
    override fun invoke() {
        // classId selects which click handler this instance stands for
        when (classId) {
            0 -> {
                showDialog.value = false
                val viewModel = activity.viewModel
                viewModel.launchTracked(
                    ApplyToBeLeader(viewModel, FlagSetterAction(showInvite, 4), null),
                    ErrorToastHandler(13)
                )
            }
            else -> {
                val viewModel = activity.viewModel

                // Exact string match: only these two labels lead to applying or to showing the
                // invite. Any other text falls through to a status refresh.
                if(viewModel.query.value == "条件达成，点击成为合伙人") {
                    val viewModel = activity.viewModel
                    viewModel.launchTracked(
                        ApplyToBeLeader(viewModel, FlagSetterAction(showDialog, 5), null),
                        ErrorToastHandler(13)
                    )
                } else if(viewModel.query.value == "继续邀请") {
                    // No request is made on this path; only the invite flag changes.
                    showInvite.value = true
                } else {
                    val viewModel = activity.viewModel
                    viewModel.launchWithErrorHandler(RefreshLeaderStatus(viewModel, null))
                }
            }
        }
    }
}
