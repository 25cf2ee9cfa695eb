/*
 * Starts the publish page's load request on activity.firstViewModel by passing
 * PublishLoadCoroutine and ErrorToastHandler(2) to launchRequest.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.PublishLoadCoroutine
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LoadViewModelCoroutine(
    private val activity: PublishHuoDongActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Neither scope nor continuation is used; the call returns Unit right after handing off the
     * request, without suspending.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val viewModel = activity.firstViewModel
        viewModel.launchRequest(PublishLoadCoroutine(viewModel, null), ErrorToastHandler(2))
        return Unit
    }
}
