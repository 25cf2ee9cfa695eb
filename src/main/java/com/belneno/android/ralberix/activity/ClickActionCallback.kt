/*
 * Adapts a no-argument callback into a one-argument function, with kind deciding what is done with
 * the argument first. Most kinds just run the callback. Others first cast the argument to a
 * message, exception, activity result, lazy-list scope or Boolean and act on it. Callers must pass
 * an argument of the type their kind casts to, or a ClassCastException is thrown before the
 * callback runs.
 */
package com.belneno.android.ralberix.activity

import android.app.Activity
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.belneno.android.ralberix.ui.page.ItemWrapperContent
import app.util.AppContextHolder
import kotlin.collections.A_2

class ClickActionCallback(private val callback : () -> Unit, private val kind : Int) : Function1<Any?,Unit> {
    override fun invoke(param: Any?) {
        when(kind){
            0 -> {
                callback()
            }
            1,8,11 ->{
                callback()
            }

            6 -> {
                // Hides the one-key login loading indicator before the message is shown.
                OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                // A null param becomes the text "null" through toString instead of failing.
                val message = (param as String?).toString()
                // Cancels any toast still held in A_2.d from an earlier call, then stores the new
                // one there.
                A_2.d?.cancel()
                val toast = Toast.makeText(AppContextHolder.getContext(), message, Toast.LENGTH_SHORT)
                A_2.d = toast
                toast?.show()
                callback()
            }
            7 -> {
                (param as Exception).printStackTrace()
                A_2.d?.cancel()
                val toast = Toast.makeText(AppContextHolder.getContext(), "", Toast.LENGTH_SHORT)
                A_2.d = toast
                toast?.show()
                callback()
            }
            9,10 -> {
                (param as Exception).printStackTrace()
                callback()
            }
            2 -> {
                // Only RESULT_OK runs the callback; cancelled or any other result code is ignored.
                if ((param as ActivityResult).resultCode == Activity.RESULT_OK) {
                    callback()
                }
            }
            // Here the callback is not run at once: it becomes the content of one added lazy-list
            // item, wrapped by ItemWrapperContent, and runs when that item composes.
            3 -> {
                (param as LazyListScope).item {
                    ItemWrapperContent {
                        callback()
                    }
                }
            }
            4 -> {
                (param as Boolean)
                println("------onShaixuanClick-----")
                callback()
            }
            5 -> {
                callback()
            }
            else -> {
                callback()
            }
        }
    }

}
