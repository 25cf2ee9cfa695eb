/*
 * Builds the slot dialog's field states from a merchant activity and hands them all to
 * CheckoutDialogContent inside a Compose Dialog. Each state is remembered with the activity as
 * key. A different activity therefore resets every field, while recompositions with the same
 * activity keep what the user has typed or picked.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import com.belneno.android.ralberix.entity.MechantActivity

/**
 * The merchant activity slot dialog ("修改活动"; compiled restart lambda activity.ComposeArgsAction
 * case 8, app.util.AppLog.showDialog): CheckoutDialogContent in a dialog, its fields starting at
 * the [activity]'s remaining quota, dates and first time slot ("start-end"); the quota field starts
 * at "-", which FormSubmitAction sends as the remaining quota. The confirm goes to [onSubmit]
 * (startDate, endDate, startTime, endTime, quota: SlotCreateHandler); [onDismiss] closes it.
 */
@Composable
fun ActivitySlotDialog(
    activity: MechantActivity?,
    onDismiss: () -> Unit,
    onSubmit: (String, String, String, String, String) -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        val context = LocalContext.current
        // Splits the first time slot on "-". For example "09:00-18:00" gives ["09:00", "18:00"]. A
        // null activity, an empty times list, or a slot with no dash or with more than one dash
        // gives a size other than 2, so both time fields start empty.
        val slot = activity?.times?.firstOrNull().orEmpty().split("-")
        val remaining = remember(activity) { mutableIntStateOf(activity?.currentInventory ?: 0) }
        val startDate = remember(activity) { mutableStateOf(activity?.startDay.orEmpty()) }
        val endDate = remember(activity) { mutableStateOf(activity?.endDay.orEmpty()) }
        val startTime = remember(activity) { mutableStateOf(if (slot.size == 2) slot[0] else "") }
        val endTime = remember(activity) { mutableStateOf(if (slot.size == 2) slot[1] else "") }
        val quota = remember(activity) { mutableStateOf("-") }
        CheckoutDialogContent(onSubmit, remaining, context, startDate, endDate, startTime, endTime, quota)
    }
}
