package com.belneno.android.ralberix.common
import androidx.compose.ui.layout.d

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.W_2
import androidx.compose.ui.layout.X_2

// Kind 0 places the measured children at their offsets; otherwise stores the picked URI
// in the first state for "ORDER" and in the second one for anything else.
class PlacementOrUriHandler(
    private val leftRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val rightRef: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val selectedSource: MutableState<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scope = value as W_2
                scope.d(
                    leftRef.element as X_2,
                    (selectedSource.value as Number).toInt(), 0, 0f
                )
                // The right child is optional and is placed only when a pair is set.
                val pair = rightRef.element as n4.i_2<*, *>?
                if (pair != null) {
                    scope.d(pair.first as X_2, (pair.second as Number).toInt(), 0, 0f)
                }
            }
            else -> {
                // A null URI, such as a cancelled pick, leaves both states unchanged.
                val uri = value as Uri? ?: return
                // The comparison is exact and case-sensitive. Null or any other value goes to the
                // right state.
                if ((selectedSource.value as String?) == "ORDER") {
                    (leftRef.element as MutableState<Uri?>).value = uri
                } else {
                    (rightRef.element as MutableState<Uri?>).value = uri
                }
            }
        }
    }
}
