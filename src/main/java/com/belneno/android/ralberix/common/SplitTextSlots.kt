/*
 * Supplies the slot content and the placement step for a layout that shows a text and, when the
 * text does not fit, a trailing part. SlotContent wraps each slot's composable in a Box.
 * SlotPlacement reads two shared Ref holders: a main placeable and an optional (placeable, x)
 * pair. Whatever fills them must do so before placement, and an empty holder places nothing.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

// The pieces of the split text measure policy (DispatchLambda case 4, a SubcomposeLayout whose
// slots are TextRole.MainText / SecondaryText): the slot content, the bounds of the trailing part
// and the placement.

/** Where the trailing part of a text that does not fit starts and ends (x, in px). */
data class SplitBounds(val start: Int, val end: Int)

/**
 * The content of one slot: [content] (the text, a compiled (Composer, Int) lambda) in a Box with
 * [modifier]; [kind] tells the slots apart (0 the whole text, 1 the trailing part, 2 the measured
 * main text), all drawn the same way.
 */
class SlotContent(
    private val content: Any?,
    private val modifier: Modifier,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // A content that is not a two-argument function leaves the Box empty; a valid one runs
        // with the composer current inside the Box and a change mask of 0.
        Box(modifier) {
            (content as? Function2<Composer, Int, Any?>)?.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/**
 * Places the measured slots: the main placeable at the start, and the trailing one, when there
 * is one (a Pair of placeable and x offset), at its offset. [state] and [kind] are the compiled
 * lambda's captures; the placement reads neither.
 */
class SlotPlacement(
    private val main: Ref.ObjectRef<*>,
    private val extra: Ref.ObjectRef<*>,
    private val state: MutableState<*>,
    private val kind: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // place is defined inside PlacementScope, so the scope must be the receiver for the calls
        // below.
        with(scope) {
            (main.element as? Placeable)?.place(0, 0)
            // The trailing entry is placed only when both halves have the right types. For
            // example, Pair(p, 120) puts p at x 120 on the same top edge as the main text.
            val trailing = extra.element as? Pair<*, *>
            val placeable = trailing?.first as? Placeable
            val offset = trailing?.second as? Int
            if (placeable != null && offset != null) placeable.place(offset, 0)
        }
    }
}
