/*
 * Implements both a two-argument and a one-argument function type, so one object can be passed
 * wherever either failure callback is expected.
 */
package callback

import android.content.Context
import android.widget.Toast

/**
 * The WeChat login failure action (WeChatLoginHandler, kind 19): shows the failure message from
 * [context] and runs [onError] (the caller's "WeChat login failed" state setter). The same action
 * serves the login coroutine's (code, message) failure and the launch-level failure handler, which
 * hands it the throwable.
 */
class WxLoginErrorAction(
    @JvmField val kind: Int,
    @JvmField val context: Context,
    @JvmField val onError: () -> Unit,
) : (Int, String?) -> Unit, (Throwable) -> Unit {
    override fun invoke(code: Int, message: String?) {
        // An empty or missing message skips the toast, but onError always runs. A throwable
        // without a message arrives here as code -1 with a null message.
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        onError()
    }

    override fun invoke(error: Throwable) = invoke(-1, error.message)
}
