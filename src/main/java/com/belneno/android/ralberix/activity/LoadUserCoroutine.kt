/*
 * Suspend function object that asks the view model held in a Ref to request data and ignores the
 * user the callback receives.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class LoadUserCoroutine(
    private val userViewModel: Ref.ObjectRef<UserViewModel>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // element is read when the coroutine runs, so it uses whatever the Ref holds at that
        // moment.
        userViewModel.element.requestData { networkUser ->
        }
    }
}
