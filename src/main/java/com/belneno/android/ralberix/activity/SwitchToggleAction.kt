/*
 * Click action that sets key to true for variant 0 and to false for any other variant. In both
 * cases it then calls UserViewModel.updateSettings on the UserViewModel held in viewModelRef, with
 * identical arguments.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.updateSettings

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlin.jvm.internal.Ref

class SwitchToggleAction(
    @JvmField val viewModelRef: Ref.ObjectRef<*>,
    @JvmField val key: MutableState<Boolean>,
    @JvmField val variant: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.variant) {
            0 -> {
                // key is written before updateSettings runs, so the new value stays in place even
                // if that call throws.
                key.value = true
                // viewModelRef.element must hold a UserViewModel, or the cast throws before
                // updateSettings runs.
                UserViewModel.updateSettings(
                    viewModelRef.element as UserViewModel,
                    null,
                    org.jaaksi.coordinatorlayout.g(1),
                    1
                )
                return Unit
            }
            else -> {
                key.value = false
                UserViewModel.updateSettings(
                    viewModelRef.element as UserViewModel,
                    null,
                    org.jaaksi.coordinatorlayout.g(1),
                    1
                )
                return Unit
            }
        }
    }
}
