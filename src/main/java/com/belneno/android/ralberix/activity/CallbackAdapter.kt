/*
 * Packs several unrelated callbacks into one Function1, choosing the branch by caseId, so one
 * class can serve where different lambdas are needed. Here target and value are the data each
 * branch works on, and each branch casts them to the type it expects. The branches write a string
 * into a list, compute grid positions for a list of Placeables, forward a Step, toggle a selected
 * index on a filter, or pass a Placeable on to placement. Every cast is unchecked, so a caseId
 * paired with the wrong target or argument type fails with ClassCastException when the callback is
 * invoked.
 */
package com.belneno.android.ralberix.activity
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.g

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.Placeable
import com.belneno.android.ralberix.entity.Step
import com.belneno.android.ralberix.viewmodel.FilterViewModel
import kotlinx.collections.immutable.toPersistentList
import java.util.ArrayList

class CallbackAdapter(private val target: Any, private val value: Int, private val caseId: Int) : Function1<Any?, Unit> {
        override fun invoke(it: Any?) {
            when (caseId) {
                0 ->{
                    // The cast argument becomes the new element at position value, which must
                    // already exist in the list or set throws.
                    it as String
                    (target as SnapshotStateList<String>).set(value,it)
                }
                1 -> {
                    it as Placeable.PlacementScope
                    var horizontalVal = 0
                    var verticalVal = 0
                    // three items per row, each row one item height below the previous
                    (target as ArrayList<Placeable>).forEachIndexed { index, measurable ->
                        if (index > 0) {
                            // Every third item wraps to a new row: indices 0,1,2 get horizontalVal
                            // 0, value, 2*value with verticalVal 0, and index 3 resets to 0 with
                            // verticalVal 1.
                            if (index % 3 == 0) {
                                verticalVal++
                                horizontalVal = 0
                            }
                        }
                        // The last argument scales the item's own e by the row count, so the row
                        // offset depends on each measurable rather than on value.
                        it.g(measurable, horizontalVal, measurable.e * verticalVal)
                        // The column step is value itself, so value acts as the fixed column width
                        // for this case.
                        horizontalVal += value
                    }
                }
                2 -> {
                    it as Step
                    (target as (Step,Int)->Unit)(it,value)
                }
                3 ->{
                    it as Boolean
                    val vm = target as FilterViewModel
                    if (it) {
                        // The result of add, not the original collection, is copied into a new
                        // filter; only the assignment to filterHolder makes the change visible.
                        val list = vm.filter.selectedIndices.add(value).toList()
                        vm.filterHolder.value = vm.filter.copy(selectedIndices = list.toPersistentList())
                    }else{
                        val list = vm.filter.selectedIndices.remove(value).toList()
                        vm.filterHolder.value = vm.filter.copy(selectedIndices = list.toPersistentList())
                    }
                }
                else ->{
                    it as Placeable.PlacementScope
                    it.d(target as Placeable,0,value, 0f)
                }
            }
        }
}
