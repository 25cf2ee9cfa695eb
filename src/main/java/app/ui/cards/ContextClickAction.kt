/*
 * A function object that takes no arguments and forwards each call to onClick whatever its kind;
 * the context is kept but never read here.
 */
package app.ui.cards

import android.content.Context

/**
 * Merged click lambda remembered by [TitleBarContent]: holds the composition's context beside the
 * click callback (so it is rebuilt when either changes); kind 0, the only one called, runs onClick.
 */
class ContextClickAction(
    @JvmField val context: Context,
    @JvmField val onClick: () -> Unit,
    @JvmField val kind: Int
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
