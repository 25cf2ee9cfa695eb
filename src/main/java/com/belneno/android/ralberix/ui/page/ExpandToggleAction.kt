package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref

/**
 * [ExpandToggleSuspend] as PageComposable2's compiled body hands it to LaunchedEffect (N_2.d):
 * with the unused completion argument, as a Function2.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ExpandToggleAction(
    expanded: Ref.ObjectRef<MutableState<Boolean>>,
    expandedField: State<Boolean>,
    completion: kotlin.coroutines.Continuation<*>?,
): Function2<*, *, *> = ExpandToggleSuspend(expanded, expandedField) as Function2<*, *, *>
