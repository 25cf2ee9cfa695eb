/*
 * Launches, in the view model's scope, a coroutine that runs OrderStepStatusSuspend for the
 * order's id. Each reported status goes to onStatusChanged, which moves the shared finger index to
 * that status's finishedIndex.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

import com.belneno.android.ralberix.entity.BaoMingDetail
import com.belneno.android.ralberix.entity.OrderStepStatus
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel
import com.belneno.android.ralberix.viewmodel.OrderStepStatusSuspend

object ObserveOrderStatusCoroutine {
  fun start(
      orderStatusViewModel: OrderStatusViewModel,
      baomingDetail: BaoMingDetail?,
      currentShowFingerIndex: Ref.ObjectRef<MutableIntState>,
  ) {
    orderStatusViewModel.viewModelScope.launch {
      OrderStepStatusSuspend(
          orderStatusViewModel,
          baomingDetail?.activityOrderId.toString(),
          { status -> onStatusChanged(currentShowFingerIndex, status) })
    }
  }

  fun onStatusChanged(
      currentShowFingerIndex: Ref.ObjectRef<MutableIntState>,
      status: OrderStepStatus?,
  ) {
    // Null statuses leave the index unchanged. A non-null one writes through the Ref's element, so
    // holders of that MutableIntState see the new value.
    if (status != null) {
      currentShowFingerIndex.element.intValue = status.finishedIndex
    }
  }
}
