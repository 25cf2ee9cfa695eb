/*
 * Acts as an AndroidView factory that ignores the context it receives and returns an existing
 * View, so that view must not already have a parent.
 */
package app.views

import android.view.View

/**
 * AndroidView factory (a shrinker-merged lambda; [kind] picks the branch). Kind 2 hosts the given
 * [view] of the container activity in the composition as it is. The callers use no other kind.
 */
class ViewFactoryLambda(
    @JvmField val kind: Int,
    @JvmField val view: View,
    @JvmField val activity: Any?,
) : (Any?) -> Any? {
    override fun invoke(context: Any?): Any? = when (kind) {
        // Any kind other than 2 throws on the first call.
        2 -> view
        else -> throw IllegalStateException("ViewFactoryLambda kind $kind")
    }
}
