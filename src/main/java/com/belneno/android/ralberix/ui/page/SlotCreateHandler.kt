/*
 * Takes the strings of a new time slot, clears loading, and submits a CreateSlotTask through
 * launchRequest on the view model. The task carries a PageCallback and an ActivityActionFunction,
 * and the ActivityActionFunction is also wrapped in a ClickActionCallback for that call.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.activity.ClickActionCallback
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.viewmodel.CreateSlotTask
import com.belneno.android.ralberix.viewmodel.UiActionViewModel

class SlotCreateHandler(
    val slotViewModel: UiActionViewModel,
    val merchantActivity: MechantActivity?,
    val loading: MutableState<Boolean>
) : Function5<String, String, String, String, String, Unit> {

    override fun invoke(startDate: String, endDate: String, startTime: String, endTime: String, quota: String) {
        loading.value = false

        val timeList = ArrayList<String>()
        // Start and end time form one entry. For example, 10:00 and 12:00 give a single-element
        // list holding 10:00-12:00.
        timeList.add("$startTime-$endTime")

        // A null activity or a null id yields "0", and an id of 42 yields "42".
        val merchantActivityId = merchantActivity?.id?.toString() ?: "0"

        val viewModel = slotViewModel
        val successAction = PageCallback(viewModel, 6)
        // The same errorAction instance goes into the task and into the ClickActionCallback passed
        // beside it.
        val errorAction = ActivityActionFunction(16)
        viewModel.launchRequest(
            CreateSlotTask(viewModel, merchantActivityId, endDate, quota, timeList, successAction, errorAction, null),
            ClickActionCallback(errorAction, 7)
        )
    }
}
