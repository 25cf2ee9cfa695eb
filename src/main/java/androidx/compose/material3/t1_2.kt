/*
 * Forwards a Scaffold call whose slots arrive as untyped functions, along with a composer and a
 * default mask, to the material3 Scaffold. Optional slots are cast once up front and wrapped in
 * lambdas that draw nothing when a slot was masked. The body receives the PaddingValues the
 * scaffold computes. Colors and the FAB position arrive as a long and an int and are mapped before
 * the call.
 */
package androidx.compose.material3
import app.util.compiledForm

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.packedColor
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** Renamed ScaffoldKt: [a] is Scaffold in the compiled form ($default bits of its 10 parameters). */
object t1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
          floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long,
          contentWindowInsets: WindowInsets?, content: Any, composer: Composer, changed: Int, default: Int) {
        // A set bit yields null rather than a library default, so a masked slot renders empty. A
        // present value must be a two-argument function of (composer, changed).
        fun slot(bit: Int, value: Any?): (Function2<Any?, Any?, Any?>)? =
            if (default and bit != 0) null else value as Function2<Any?, Any?, Any?>?
        val top = slot(0x2, topBar)
        val bottom = slot(0x4, bottomBar)
        val snackbar = slot(0x8, snackbarHost)
        val fab = slot(0x10, floatingActionButton)
        // The body takes three arguments, padding, composer and changed, so it is cast separately
        // from the two-argument slots.
        val body = content.compiledForm<Function3<Any?, Any?, Any?, Any?>>()
        runComposable(composer) {
            // Resolved first because the content color default depends on it: with 0x40 and 0x80
            // both set, the scaffold uses the theme background and contentColorFor of that
            // background.
            val container = if (default and 0x40 != 0) MaterialTheme.colorScheme.background else packedColor(containerColor)
            Scaffold(
                if (default and 0x1 != 0) Modifier else modifier ?: Modifier,
                { top?.invoke(currentComposer, 0) },
                { bottom?.invoke(currentComposer, 0) },
                { snackbar?.invoke(currentComposer, 0) },
                { fab?.invoke(currentComposer, 0) },
                if (default and 0x20 != 0) FabPosition.End else when (floatingActionButtonPosition) {
                    // The integer maps 0 to Start, 2 to Center and 3 to EndOverlay; any other
                    // value, including 1, gives End, which is also the masked default.
                    0 -> FabPosition.Start
                    2 -> FabPosition.Center
                    3 -> FabPosition.EndOverlay
                    else -> FabPosition.End
                },
                container,
                if (default and 0x80 != 0) contentColorFor(container) else packedColor(contentColor),
                if (default and 0x100 != 0 || contentWindowInsets == null) ScaffoldDefaults.contentWindowInsets else contentWindowInsets
            ) { padding: PaddingValues -> body.invoke(padding, currentComposer, 0) }
        }
    }
}
