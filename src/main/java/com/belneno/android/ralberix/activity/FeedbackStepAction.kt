/*
 * Click handler that marks one feedback type as selected, storing both its position and its
 * feedbackCode in Compose state.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.FeedbackType
import kotlin.jvm.internal.Ref

class FeedbackStepAction(
    private val index: Ref.IntRef,
    private val feedbackTypes: MutableState<FeedbackType>,
    private val selectedIndex: MutableIntState,
    private val selectedCode: MutableIntState,
    private val classId: Int
) : () -> Unit {
     override fun invoke() {

        // 0 selects the item at the index, any other id the one after it
        when (classId) {
            0 -> {
                // index is read at click time, not when the handler is built, so the IntRef's
                // current value is used. For example, element 2 with a nonzero classId selects
                // position 3 and that entry's code.
                selectedIndex.intValue = index.element
                selectedCode.intValue = feedbackTypes.value.get(index.element).feedbackCode
            }
            else -> {
                selectedIndex.intValue = index.element + 1
                selectedCode.intValue = feedbackTypes.value.get(index.element + 1).feedbackCode
            }
        }
    }
}
