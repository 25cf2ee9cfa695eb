/*
 * Calls refreshRequestId on the dialog's view model when one is set; otherwise does nothing.
 */
package com.belneno.android.ralberix.dialog
import com.belneno.android.ralberix.viewmodel.refresh

fun dismissCoroutine(dialog: CancelAccountDialog) {
    dialog.viewModel?.refreshRequestId()
}
