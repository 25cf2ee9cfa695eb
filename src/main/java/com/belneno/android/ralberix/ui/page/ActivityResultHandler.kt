/*
 * Turns one untyped argument into a call to callback, and kind picks how it reads that argument.
 * Kind 0 reads an activity result and calls callback(null, null) only when the result is OK and
 * carries a "selected_location" string. Any other kind reads an exception and calls callback(-1,
 * message).
 */
package com.belneno.android.ralberix.ui.page

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult

class ActivityResultHandler(private val callback: (Int?, String?) -> Unit, private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(result1: Any?): Any? {
        when (kind) {
            0 -> {
                val result = result1 as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    val selectedLocation = data?.getStringExtra("selected_location")
                    if (selectedLocation != null) {
                        callback(null, null)
                    }
                }
                return kotlin.Unit
            }

            else -> {
                val result = result1 as Exception
                // 返回失败结果
                callback(-1, result.message)
                return kotlin.Unit
            }
        }
    }

}
