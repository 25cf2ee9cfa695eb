package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

/** Renamed FocusRequester. */
typealias v_2 = FocusRequester

/** Renamed merged holder of the focus modifier facades. */
object d_2 {
    /** FocusRequesterModifierKt.focusRequester(Modifier, FocusRequester), on Modifier itself. */
    @JvmStatic
    fun k(focusRequester: FocusRequester): Modifier = Modifier.focusRequester(focusRequester)

    /** FocusChangedModifierKt.onFocusChanged(Modifier, onFocusChanged); the callback as Any, as the callers hold it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun u(modifier: Modifier, onFocusChanged: Any): Modifier = modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)
}
