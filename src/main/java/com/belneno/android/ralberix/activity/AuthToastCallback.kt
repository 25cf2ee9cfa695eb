/*
 * Shows the string it receives as a short toast on the stored AuthActivity; when kind is 0 it also
 * finishes that activity, and any other kind leaves the activity open.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast

class AuthToastCallback(activity: AuthActivity, kind: Int) : (Any?) -> Any? {
    @JvmField val kind: Int = kind
    @JvmField val activity: AuthActivity = activity

    override fun invoke(input: Any?): Any? {
        // Input that is not a String throws ClassCastException here, before any toast.
        val message = input as String
        when (kind) {
            0 -> {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                activity.finish()
                return Unit
            }
            else -> {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                return Unit
            }
        }
    }
}
