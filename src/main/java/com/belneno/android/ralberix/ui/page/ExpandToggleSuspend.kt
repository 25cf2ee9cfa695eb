package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Sets the expanded state to the opposite of the derived expanded flag.
fun ExpandToggleSuspend(
    expanded: Ref.ObjectRef<MutableState<Boolean>>,
    expandedField: State<Boolean>
): suspend CoroutineScope.() -> Unit = {
    expanded.element.value = !expandedField.value
}
