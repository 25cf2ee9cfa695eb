/*
 * Forwards a BasicTextField call that arrives with every parameter spelled out, plus a composer
 * and a default mask, to the foundation composable. Each set bit of default marks a parameter the
 * caller left out, and the method substitutes the library default for it; several null objects
 * fall back the same way. Values that other defaults depend on are resolved first, and the call
 * itself runs inside runComposable with the caller's composer.
 */
package androidx.compose.foundation.text
import app.util.compiledForm

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Renamed BasicTextFieldKt: [b] is BasicTextField(String, ...) in the compiled form; $default bits
 * follow its 16 parameters; decorationBox comes as a compiled composable lambda.
 */
object t_2 {
    /**
     * Bit n of default stands for the (n+1)th parameter, so 0x4 is modifier, 0x100 is singleLine
     * and 0x8000 is decorationBox.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean,
        readOnly: Boolean, textStyle: TextStyle?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
        visualTransformation: VisualTransformation?, onTextLayout: Function1<TextLayoutResult, Unit>?,
        interactionSource: MutableInteractionSource?, cursorBrush: Brush?, decorationBox: Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // Resolved before the call because the maxLines default depends on it: with 0x100 and
        // 0x200 both set the field is multi-line and maxLines is Int.MAX_VALUE, while with only
        // 0x200 set and singleLine true, maxLines becomes 1.
        val oneLine = if (default and 0x100 != 0) false else singleLine
        // A present box is a three-argument function of (inner field, composer, changed); null
        // selects the plain decoration below that only draws the inner field.
        val box = if (default and 0x8000 != 0) null else decorationBox.compiledForm<Function3<Any?, Any?, Any?, Any?>?>()
        runComposable(composer) {
            // onTextLayout becomes an empty lambda when masked or null, because this parameter of
            // BasicTextField is not nullable; interactionSource may stay null.
            BasicTextField(
                value, onValueChange,
                if (default and 0x4 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x8 != 0) true else enabled,
                if (default and 0x10 != 0) false else readOnly,
                if (default and 0x20 != 0) TextStyle.Default else textStyle ?: TextStyle.Default,
                if (default and 0x40 != 0) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
                if (default and 0x80 != 0) KeyboardActions.Default else keyboardActions ?: KeyboardActions.Default,
                oneLine,
                if (default and 0x200 != 0) (if (oneLine) 1 else Int.MAX_VALUE) else maxLines,
                if (default and 0x400 != 0) 1 else minLines,
                if (default and 0x800 != 0) VisualTransformation.None else visualTransformation ?: VisualTransformation.None,
                (if (default and 0x1000 != 0) null else onTextLayout) ?: {},
                if (default and 0x2000 != 0) null else interactionSource,
                if (default and 0x4000 != 0) SolidColor(Color.Black) else cursorBrush ?: SolidColor(Color.Black),
                if (box == null) { inner -> inner() } else { inner -> box.invoke(inner, currentComposer, 0) }
            )
        }
    }
}
