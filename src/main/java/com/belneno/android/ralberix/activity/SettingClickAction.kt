/*
 * Handles a settings tap according to kind. Kind 0 uses the holder's element as a UserViewModel,
 * requests data and returns Unit. Any other kind returns whatever showLogoutError gives for the
 * holder.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.showLogoutError

import com.belneno.android.ralberix.viewmodel.LogoutCoroutine
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlin.jvm.internal.Ref
import org.jaaksi.coordinatorlayout.ResultCallback

class SettingClickAction(private val holder: Ref.ObjectRef<Any?>,
                         private val kind:Int):()->Any? {

    override fun invoke(): Any? {
        return when(kind){
            0 -> {
                // first argument left at its default
                (holder.element as UserViewModel).requestData(onSuccess = ResultCallback(1))
                // Returning Unit explicitly gives both branches an Any? value.
                Unit
            }
            else -> LogoutCoroutine.showLogoutError(holder)
        }
    }
}
