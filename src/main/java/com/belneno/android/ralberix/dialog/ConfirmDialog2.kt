/*
 * A dialog whose Compose content depends on kind, which is fixed by the constructor used. The
 * five-argument constructor sets kind 0 and stores the title, option list and callbacks. The
 * context-only constructor sets kind 1 and leaves those fields null.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import dialog.BaseDialog
import java.io.Serializable

class ConfirmDialog2 : BaseDialog {
    @JvmField
    val kind: Int

    @JvmField
    var title: Serializable? = null

    @JvmField
    var options: Serializable? = null

    @JvmField
    var onCancelClick: Any? = null

    @JvmField
    var onConfirmClick: ((Any) -> Unit)? = null

    constructor(context: Context, title: String?, options: ArrayList<String>?, onCancelClick: () -> Unit, onConfirmClick: (Any) -> Unit) : super(context) {
        this.kind = 0
        this.title = title
        this.options = options
        this.onCancelClick = onCancelClick
        this.onConfirmClick = onConfirmClick
    }

    constructor(context: Context) : super(context) {
        this.kind = 1
    }

    override fun setupContent() {
        // Kind is only ever 0 or 1, so the else branch shows AgreementDialogContent for kind 1.
        when (kind) {
            0 -> setComposeContent(DialogSectionLambda(this, 3))
            else -> setComposeContent(AgreementDialogContent(this))
        }
    }
}
