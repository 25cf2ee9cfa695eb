/*
 * Defines two composition locals that stay null until an ancestor provides a value, plus a lookup
 * of the hosting Activity. Because these are static locals, providing a new value recomposes the
 * whole provided subtree instead of tracking individual readers.
 */
package locals

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.belneno.android.ralberix.entity.InviteConfig

/** The app-wide state an ancestor provides to the screen content (null when none is provided). */
val LocalAppState = staticCompositionLocalOf<Any?> { null }

/** The invite configuration an ancestor provides to message items (null when none is provided). */
val LocalInviteConfig = staticCompositionLocalOf<InviteConfig?> { null }

/** The activity the composition runs in. */
object WeChatHolder {
    val current: Activity
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current.findActivity()

    /**
     * Walks through ContextWrapper base contexts until it reaches an Activity. Because the
     * function is tailrec, a deep chain does not grow the stack.
     */
    private tailrec fun Context.findActivity(): Activity = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> throw IllegalStateException("no activity in the context chain")
    }
}
