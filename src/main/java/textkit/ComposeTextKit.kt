/*
 * Provides a static entry point that passes all twelve arguments, including the caller's composer
 * and both Int flags, unchanged and in the same order to CompiledForms.titleBar. Any change to
 * titleBar's parameter list must be mirrored here.
 */
package textkit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import widget.CompiledForms

/** The screen title bar as compiled callers call it (see [CompiledForms.titleBar]). */
object ComposeTextKit {
    @JvmStatic
    fun drawTitledText(
        title: String?, modifier: Modifier?, style: Int, showBack: Boolean, background: Brush?,
        onTitleClick: Function0<*>?, backgroundColor: Long, contentColor: Long, actions: Any?,
        composer: Composer, changed: Int, default: Int,
    ) = CompiledForms.titleBar(
        title, modifier, style, showBack, background, onTitleClick, backgroundColor, contentColor, actions,
        composer, changed, default,
    )
}
