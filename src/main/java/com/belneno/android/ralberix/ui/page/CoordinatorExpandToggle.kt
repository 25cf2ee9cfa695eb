/*
 * Coroutine body that prints two values read from coordinatorState along with the current
 * expandedField value, then toggles the expanded flag.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import org.jaaksi.coordinatorlayout.f

class CoordinatorExpandToggle(
    private val coordinatorState: f,
    private val expanded: MutableState<Boolean>,
    private val expandedField: State<Boolean>
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        println("coordinatorState.collapsedHeight = ${coordinatorState.a.c()}  maxHeight = ${coordinatorState.c.c()}")
        println("-----expanded is ${expandedField.value}")
        // The negation reads expandedField, not expanded: if expandedField.value is false,
        // expanded becomes true.
        expanded.value = !expandedField.value
    }
}
