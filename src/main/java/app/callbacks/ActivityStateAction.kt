/*
 * A callback whose body is chosen by kind and that can be called with no argument or with one
 * argument. Only kind 4 acts on the page; every other kind does nothing.
 */
@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.utils.showToast

/**
 * Merged callback built as ActivityStateAction(activity, kind, context, state); the compiled body
 * did not survive. Kind 4 is the success callback of binding the Alipay account (FormSubmitAction):
 * it clears the page's loading flag, says so and closes the page. It is called with no argument
 * or with the request's result, which it does not read.
 */
class ActivityStateAction(
    @JvmField val activity: Activity,
    @JvmField val kind: Int,
    @JvmField val context: Context,
    @JvmField val state: MutableState<*>,
) : Function0<Unit>, Function1<Any?, Unit> {

    override fun invoke() {
        when (kind) {
            // The state must accept a Boolean, and writing false turns loading off before the page
            // closes.
            4 -> {
                (state as MutableState<Any?>).value = false
                showToast("绑定成功")
                activity.finish()
            }
            else -> Unit
        }
    }

    /**
     * Delegates to the no-argument body, so both call forms behave the same way.
     */
    override fun invoke(result: Any?) = invoke()
}
