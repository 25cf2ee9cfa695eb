/*
 * Draws one lazy-list slot that arrives as an untyped three-argument function. The composer and
 * the changed flags are cast from their untyped arguments. The slot shows the caller's content
 * when given, otherwise ListComponents.EmptyContent with the message.
 */
package slots

import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.list.ListComponents

/**
 * Merged slot lambda (an item of a lazy list: scope, composer, $changed). Kind 13: the empty
 * state of a paged list, the caller's empty content or else the list's empty message.
 */
class ContentSlot(
    private val kind: Int,
    private val content: ((Composer, Int) -> Unit)?,
    private val message: String,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // For example, changed 16 masks to 16, so a skipping composer skips the slot; changed 17
        // masks to 17, so the slot redraws.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (content != null) {
            // kind and -kind give the two branches different group keys, so switching between
            // content and message replaces the group rather than reusing it.
            composer.startReplaceGroup(kind)
            content.invoke(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-kind)
            ListComponents.EmptyContent(message, composer, 0)
            composer.endReplaceGroup()
        }
        return Unit
    }
}
