/*
 * Two function objects that bridge untyped callbacks to state held in a Kotlin Ref. ResultHandler
 * takes an ActivityResult and, on RESULT_OK, copies a Uri extra named "uri" into the MutableState
 * stored in the ref. StateChangeHandler passes an OrderStepStatus and the ref to
 * ObserveOrderStatusCoroutine.onStatusChanged. Both use unchecked casts, so the caller must pass
 * the expected argument type and a ref whose element is the matching state.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.MutableIntState

import android.app.Activity.RESULT_OK
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.OrderStepStatus
import kotlin.jvm.internal.Ref

class ResultHandler(private val stateRef: Ref.ObjectRef<Nothing?>) : (Any) -> Any {

    override fun invoke(result: Any): Any {

        // This cast throws ClassCastException if the argument is not an ActivityResult. A result
        // code other than RESULT_OK leaves the state untouched.
        result as ActivityResult
        if (result.resultCode == RESULT_OK) {
            result.data?.getParcelableExtra<Uri>("uri")?.let {
                (stateRef.element as MutableState<Uri?>).value = it
            }
            Log.d("ComposeResult", "Result: ")
        }
        // Callers always receive Unit, whatever the result code and whether or not a Uri was
        // found.
        return Unit

    }
}

class StateChangeHandler(private val stateRef: Ref.ObjectRef<Nothing?>) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        val status = p1 as OrderStepStatus
        // The ref is cast to hold a MutableIntState before being passed on, and this method
        // returns whatever onStatusChanged returns.
        return ObserveOrderStatusCoroutine.onStatusChanged(stateRef as Ref.ObjectRef<MutableIntState>, status)
    }

}
