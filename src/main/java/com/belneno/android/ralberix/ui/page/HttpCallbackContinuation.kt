/*
 * Joins two constraint blocks with an OkHttp Callback that resumes a suspended coroutine. For
 * kinds 0 and 1, call and continuation hold layout references. For other kinds they hold an
 * okhttp3.Call and a CancellableContinuation<Response>. onResponse and onFailure resume that
 * continuation with the response or the IOException. invoke, under those other kinds, cancels the
 * call.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * kind 0 and 1 are constraint blocks; any other kind cancels [call] and
 * resumes [continuation] with the outcome of the request.
 */
class HttpCallbackContinuation(val kind: Int, val call: Any?, val continuation: Any?) : Function1<Any?, Unit>, Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Failures of a cancelled call are dropped, so cancelling through invoke never resumes the
        // continuation with the IOException that the cancel produces.
        if (!call.isCanceled()) {
            (this.continuation as CancellableContinuation<Response>).resumeWith(Result.failure(e))
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val result = Result.success<Response>(response)
        (this.continuation as CancellableContinuation<Response>).resumeWith(result)
    }

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                val constraintScope = p1 as ConstrainScope
                // For kind 0 the child starts 18 dp after the end of the call reference and is
                // top-aligned to the continuation reference.
                constraintScope.start.linkTo((this.call as ConstrainedLayoutReference).end, 18.dp)
                constraintScope.top.linkTo((this.continuation as ConstrainedLayoutReference).top)
            }
            1 -> {
                val constraintScope = p1 as ConstrainScope
                val ref = this.call as ConstrainedLayoutReference
                constraintScope.end.linkTo(ref.end)
                constraintScope.start.linkTo(ref.start)
                constraintScope.top.linkTo((this.continuation as ConstrainedLayoutReference).top)
            }
            else -> try {
                (this.call as Call).cancel()
            } catch (exception: Throwable) {
            }
        }
    }
}
