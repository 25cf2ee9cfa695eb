package com.belneno.android.ralberix.dialog

/**
 * Only refreshes the dialog's view model; the dialog itself is not closed here.
 */
fun dismissCoroutine(dialog: CancelAccountDialog) {
    dialog.viewModel.refresh()
}
