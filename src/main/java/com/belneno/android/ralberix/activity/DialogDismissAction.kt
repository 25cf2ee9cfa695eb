/*
 * Runs one of several close actions chosen by kind, each working on a MutableState shared with a
 * Compose screen, usually by setting it to false. Some kinds also hide the soft keyboard, open
 * another activity, or dismiss a ComposeDialog held in the state. One kind builds a date-choice
 * dialog. Kinds 9 and 10 close what the state shows while it is true, and finish the activity only
 * when it is already false.
 */
package com.belneno.android.ralberix.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.compose.ComposeDialog
import pager.PagerPageCountProvider
import app.util.ClickableHelper
import com.belneno.android.ralberix.ui.page.DialogVisibility
import com.belneno.android.ralberix.dialog.ConfirmDialog2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DialogDismissAction(private val context: Context, private val state: MutableState<Any?>, private val kind : Int) : Function0<Unit> {

    /**
     * The two-argument form picks kind 3, which sets the state to false and hides the keyboard.
     */
    constructor(context: Context,state: MutableState<Any?>) : this(context, state, 3) {

    }

    override fun invoke() {
        when(kind){
            0 -> {
                // Kind 0 starts AliPayInfoActivity before clearing the state.
                context.startActivity(Intent(context, AliPayInfoActivity::class.java))
                state.value = false
                return
            }
            1 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            // In this kind the state must hold a ComposeDialog rather than a Boolean, or the cast
            // fails.
            2 -> {
                ( state.value as ComposeDialog).dismiss()
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            }
            3 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            4 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            5 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            6 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            7 -> {
                // The list starts with one fixed entry, followed by today and the next six days,
                // eight options in all. Calendar.add rolls past month ends, so starting on a
                // month's last day gives that day and then the first six days of the next month.
                val endDates = arrayListOf<String>()
                endDates.add("")

                val futureDates = mutableListOf<String>()

                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val calendar = Calendar.getInstance()

                for (i in 0 until 7) {
                    val dateStr = sdf.format(calendar.time)
                    futureDates.add(dateStr)
                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                }

                endDates.addAll(futureDates)

                // This branch leaves the state unchanged itself; it passes the state with kind 5
                // to an ActionLambda given to the dialog.
                ConfirmDialog2(
                    context,
                    "请选择结束日期",
                    endDates,
                    PagerPageCountProvider(16),
                    ActionLambda(state,5)
                ).show()

            }
            8 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            9 -> {
                // The state must hold a non-null Boolean here. When it is false the context must
                // be an Activity, which is then finished.
                if (state.value as Boolean) {
                    state.value = false
                } else {
                    (context as Activity).finish()
                }
            }
            10 -> {
                if (state.value as Boolean) {
                    state.value = false
                } else {
                    (context as Activity).finish()
                }
            }
            11 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            12 -> {
                // Goes through DialogVisibility.updateState instead of writing the value directly.
                DialogVisibility.updateState(state,false)
                ClickableHelper.hideKeyboard(context)
            }
            13 -> {
                state.value = false
                context.startActivity(Intent(context, OrderActivity::class.java))
            }
            14 -> {
                state.value = false
                ClickableHelper.hideKeyboard(context)
            }
            else -> {
                // Any kind not listed above, including negative values, opens AuthActivity and
                // then clears the state.
                context.startActivity(Intent(context, AuthActivity::class.java))
                state.value = false
            }
        }


    }

}
