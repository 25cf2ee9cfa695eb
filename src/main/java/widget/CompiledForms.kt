/*
 * Layout bodies for callers that pass Compose's composer and the $changed and $default ints by
 * hand. Each method turns a set default bit, or a null argument, into the layout's usual default.
 * It then runs the real composable inside WidgetCore.run with that composer. Colours may arrive as
 * packed longs or Color values, and a long of 0 counts as unset. Sizes may arrive as Int or Float
 * and are read as dp. Content lambdas arrive untyped and are invoked with a scope, the composer
 * and a changed mask.
 */
package widget
import app.util.compiledForm

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/**
 * Bodies for the compiled callers of the app's widgets: each takes the caller's composer (and
 * $changed/$default ints where the caller passes them) and runs the real layout with it.
 */
object CompiledForms {
    /** A colour as compiled code passes it: a packed Color long, or a Color. */
    @JvmStatic
    fun colorOf(value: Any?, fallback: Color): Color = when (value) {
        is Color -> value
        is Long -> if (value == 0L) fallback else Color(value.toULong())
        else -> fallback
    }

    /** A size as compiled code passes it (dp as Int or Float). */
    @JvmStatic
    fun dpOf(value: Number) = value.toFloat().dp

    /**
     * compiledForm converts the content to a function of scope, composer and mask. A value that is
     * not a Function, or cannot be converted, draws nothing.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    internal fun <S> content(content: Any?, scope: S) {
        (content as? Function<*>)?.compiledForm<Function3<S, Composer, Int, Any?>>()?.invoke(scope, currentComposer, 6)
    }

    @JvmStatic
    fun image(resId: Int, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, default: Int, tint: Color? = null) {
        // Bit 2 selects the Modifier default and bit 4 the Fit scale, and a null argument falls
        // back the same way. Example: default = 6 with a modifier given still uses Modifier and
        // ContentScale.Fit.
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val s = if (default and 4 != 0 || contentScale == null) ContentScale.Fit else contentScale
        WidgetCore.run(composer) { WidgetCore.ResImage(resId, m, s, tint) }
    }

    /**
     * Sizes are taken as dp: a size of 8 gives an 8.dp-tall spacer that keeps any width set by the
     * modifier.
     */
    @JvmStatic
    fun heightSpacer(size: Number, modifier: Modifier?, composer: Composer) =
        WidgetCore.run(composer) { Spacer((modifier ?: Modifier).height(dpOf(size))) }

    @JvmStatic
    fun widthSpacer(size: Number, modifier: Modifier?, composer: Composer) =
        WidgetCore.run(composer) { Spacer((modifier ?: Modifier).width(dpOf(size))) }

    @JvmStatic
    fun squareSpacer(size: Number, modifier: Modifier?, composer: Composer) =
        WidgetCore.run(composer) { Spacer((modifier ?: Modifier).size(dpOf(size))) }

    /**
     * weight needs the RowScope receiver, so the caller's scope is brought in with with(scope).
     * The spacer takes one share of the row's leftover width.
     */
    @JvmStatic
    fun weightSpacer(scope: RowScope, modifier: Modifier?, composer: Composer) =
        WidgetCore.run(composer) { with(scope) { Spacer((modifier ?: Modifier).weight(1f)) } }

    @JvmStatic
    fun line(modifier: Modifier?, color: Any?, composer: Composer) =
        WidgetCore.run(composer) { WidgetCore.Line(modifier ?: Modifier.height(1.dp), colorOf(color, Color(0xFFF5F5F5))) }

    /** Row(modifier, horizontalArrangement, verticalAlignment, content); default bits 1, 2, 4. */
    @JvmStatic
    fun row(
        modifier: Modifier?,
        arrangement: Arrangement.Horizontal?,
        alignment: Alignment.Vertical?,
        content: Any?,
        composer: Composer,
        default: Int,
    ) {
        // Example: default = 3 gives Modifier and Arrangement.Start but keeps a passed alignment.
        // The vertical fallback is CenterVertically, not Row's own Top default.
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val a = if (default and 2 != 0 || arrangement == null) Arrangement.Start else arrangement
        val v = if (default and 4 != 0 || alignment == null) Alignment.CenterVertically else alignment
        // Running the caller's lambda with this RowScope lets weight and align modifiers inside it
        // work.
        WidgetCore.run(composer) { Row(m, a, v) { content<RowScope>(content, this) } }
    }

    /** Column(modifier, verticalArrangement, horizontalAlignment, content); default bits 1, 2, 4. */
    @JvmStatic
    fun column(
        modifier: Modifier?,
        arrangement: Arrangement.Vertical?,
        alignment: Alignment.Horizontal?,
        content: Any?,
        composer: Composer,
        default: Int,
    ) {
        // These fallbacks match Column's own defaults: Top arrangement and Start alignment.
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val a = if (default and 2 != 0 || arrangement == null) Arrangement.Top else arrangement
        val h = if (default and 4 != 0 || alignment == null) Alignment.Start else alignment
        WidgetCore.run(composer) { Column(m, a, h) { content<ColumnScope>(content, this) } }
    }

    /** Box(modifier, contentAlignment, propagateMinConstraints, content); default bits 1, 2, 4. */
    @JvmStatic
    fun box(
        modifier: Modifier?,
        alignment: Alignment?,
        propagateMinConstraints: Boolean?,
        content: Any?,
        composer: Composer,
        default: Int,
    ) {
        // These fallbacks match Box's own defaults: TopStart alignment and no propagation of
        // minimum constraints.
        val m = if (default and 1 != 0 || modifier == null) Modifier else modifier
        val a = if (default and 2 != 0 || alignment == null) Alignment.TopStart else alignment
        val p = if (default and 4 != 0 || propagateMinConstraints == null) false else propagateMinConstraints
        WidgetCore.run(composer) { Box(m, a, p) { content<BoxScope>(content, this) } }
    }

    /**
     * The title bar as compiled callers call it: (title, modifier, style, showBack, background
     * brush, onTitleClick, background colour, content colour, actions, composer, $changed,
     * $default); a set $default bit leaves that parameter at its default.
     */
    @JvmStatic
    fun titleBar(
        title: String?,
        modifier: Modifier?,
        style: Int,
        showBack: Boolean,
        background: androidx.compose.ui.graphics.Brush?,
        onTitleClick: Function0<*>?,
        backgroundColor: Any?,
        contentColor: Any?,
        actions: Any?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        // Bits follow parameter position: 2 modifier, 8 showBack, 16 background brush, 32 title
        // click, 64 background colour, 128 content colour, 256 actions.
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        // A set bit 8 shows the back button whatever showBack says.
        val back = if (default and 8 != 0) true else showBack
        val brush = if (default and 16 != 0) null else background
        val click = if (default and 32 != 0) null else onTitleClick
        // Example: default = 64 gives a white background even when backgroundColor holds a colour.
        // With the bit clear, 0L also gives white through colorOf.
        val bg = if (default and 64 != 0) Color.White else colorOf(backgroundColor, Color.White)
        val fg = if (default and 128 != 0) Color.Black else colorOf(contentColor, Color.Black)
        val act = if (default and 256 != 0) null else actions
        WidgetCore.run(composer) {
            // onTitleClick is wrapped so that its result is dropped and TitleBar gets a Unit
            // lambda. actions run through content with the lambda's receiver as the scope. A null
            // in either one gives TitleBar null.
            WidgetCore.TitleBar(
                title, m, back, brush, bg, fg,
                if (click != null) ({ click.invoke(); Unit }) else null,
                if (act != null) ({ content<RowScope>(act, this) }) else null,
            )
        }
    }
}
