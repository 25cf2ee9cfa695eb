/*
 * Suspend action that refreshes StoreManageViewModel by calling refresh with false.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.refresh

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

/**
 * Both constructors build the same action, and the completion argument of the secondary one is
 * dropped and never stored.
 */
class MerchantRefreshAction(val mechantViewModel: StoreManageViewModel) : suspend () -> Unit {
    /** The compiled Java caller (dialog.DialogContentLambda) passes the completion continuation (null) last. */
    constructor(mechantViewModel: StoreManageViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(mechantViewModel)

    override suspend fun invoke() {
        mechantViewModel.refresh(false)
    }
}
