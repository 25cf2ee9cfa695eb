/*
 * On a click, either saves the current store and closes `FabuByHandActivity`, or records a shop
 * selection, depending on `kind`. In kind 0, `state` must hold a `StoresState`; in the other kind,
 * it must hold a `Boolean`, which each click flips. After a selection changes, the first selected
 * plan and the clicked store are passed to `fillFromActivity`.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.entity.PlateformStore
import com.belneno.android.ralberix.viewmodel.StoresState
import kotlin.Function1
import prefs.PrefsHolder

/** Kind 0 saves the current store and closes the screen; any other kind handles a shop click. */
class FabuByHandLambda(
  val activity: FabuByHandActivity,
  val state: MutableState<Any?>,
  val kind: Int,
) : Function1<Any?, Unit> {

  override fun invoke(arg: Any?) {
    when (kind) {
      0 -> {
        arg as String
        // A null `currentStore` leaves the saved preference as it was, but the screen still
        // closes.
        if ((state.value as StoresState).currentStore != null) {
          PrefsHolder.putString("currentStore", JSON.toJSONString((state.value as StoresState).currentStore))
        }
        activity.finish()
      }
      else -> {
        val clicked = arg as PlateformStore
        // The flip happens before the selection changes, so it runs even when the selection list
        // turns out empty.
        state.value = !(state.value as Boolean)
        activity.fabuViewModel.changeSelectedShop(clicked)
        val selected = activity.fabuViewModel.selectedShopList
        // When the list is null or empty, no fill happens. Otherwise its first entry must be an
        // `AcitivtyFangAn`, or the cast throws.
        if (selected != null && !selected.isEmpty()) {
          val fabuViewModel = activity.fabuViewModel
          val list = activity.fabuViewModel.selectedShopList
          fabuViewModel.fillFromActivity(list!![0] as AcitivtyFangAn, clicked)
        }
      }
    }
  }
}
