/*
 * Builds a title-bar row that responds to clicks with no visual indication and shows a tinted
 * icon. The interaction source is remembered once, and the click action is remembered and rebuilt
 * only when its inputs change. Both feed a clickable modifier on `VCenterRow`, whose content is a
 * `CenteredRowContent` for `iconRes` and `color`.
 */
package app.ui.cards

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * 标题栏内容:可点击(无点击效果)的 VCenterRow,内含资源图标 [CenteredRowContent]。
 */
@OptIn(InternalComposeApi::class)
class TitleBarContent(
    @JvmField val onClick: () -> Unit,
    @JvmField val color: Long,
    @JvmField val iconRes: Int
) : (RowScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The current `LocalContext` is read so that the click action can be built around it.
            val ambient = composer.consume(LocalContext)
            val modifier = Modifier
            composer.startReplaceGroup(-36547076)
            var remembered = composer.rememberedValue()
            // `Composer.Empty` means nothing was stored yet, so the `MutableInteractionSource` is
            // created on the first composition and reused afterwards.
            if (remembered === Composer.Empty) {
                remembered = MutableInteractionSource()
                composer.updateRememberedValue(remembered)
            }
            val source = remembered as MutableInteractionSource
            composer.endReplaceGroup()
            composer.startReplaceGroup(-36544384)
            // A new `ContextClickAction` is stored when the context instance or `onClick` differs
            // from the last composition; otherwise the same lambda is kept.
            val invalid = composer.changed(false) or composer.changedInstance(ambient) or composer.changed(onClick)
            var action = composer.rememberedValue()
            if (invalid || action === Composer.Empty) {
                action = ContextClickAction(ambient, onClick, 0)
                composer.updateRememberedValue(action)
            }
            val clickAction = action as () -> Unit
            composer.endReplaceGroup()
            VCenterRow(
                modifier.clickable(interactionSource = source, indication = null, onClick = clickAction),
                null,
                null,
                androidx.compose.runtime.internal.g.e(586226200, CenteredRowContent(iconRes, 0, color), composer),
                composer,
                3072,
                6
            )
        }
    }
}
