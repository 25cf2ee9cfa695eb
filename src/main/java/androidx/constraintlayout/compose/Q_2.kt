/*
 * Stores a measurer as the designInfoProvider semantics property of the receiver's node.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Renamed ToolingUtilsKt: [a] sets the design info provider (the measurer) on the semantics. */
object Q_2 {
    @JvmStatic
    fun a(receiver: SemanticsPropertyReceiver, measurer: DesignInfoProvider) {
        receiver.designInfoProvider = measurer
    }
}
