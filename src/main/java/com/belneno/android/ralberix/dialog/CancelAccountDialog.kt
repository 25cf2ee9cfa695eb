/*
 * Dialog that shows CancelOrderDialogContent built from this instance and 1, exposing the view
 * model, both click callbacks and the title as public fields.
 */
package com.belneno.android.ralberix.dialog

import android.content.Context
import dialog.BaseDialog
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel

class CancelAccountDialog(
    context: Context,
    @JvmField val viewModel: PhoneLoginViewModel?,
    @JvmField val onCancelClick: () -> Unit,
    @JvmField val onConfirmClick: (Boolean) -> Unit
) : BaseDialog(context) {
    @JvmField val title: String = "注销账号"

    override fun setupContent() {
        setComposeContent(CancelOrderDialogContent(this, 1))
    }
}
