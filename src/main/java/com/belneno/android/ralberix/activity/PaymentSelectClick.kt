/*
 * Click handler that records the chosen platform, MEI_TUAN for kind 0 and ELE for any other kind,
 * then raises one of two flags depending on whether the current user has a phone number.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlin.jvm.internal.z_2

internal class PaymentSelectClick(
    private val viewModelRef: z_2,
    private val platform: MutableState<String>,
    private val phoneMissing: MutableState<Boolean>,
    private val phoneBound: MutableState<Boolean>,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                platform.value = "MEI_TUAN"
                // The held element must be a UserViewModel or the cast throws; a null userInfo
                // counts like a missing or empty phone.
                val userInfo = (viewModelRef.element as UserViewModel)
                    .userInfo
                if (userInfo?.phone.isNullOrEmpty()) {
                    // Exactly one flag is set per click and neither is reset here, so observers
                    // must clear them.
                    phoneMissing.value = true
                } else {
                    phoneBound.value = true
                }
            }

            else -> {
                platform.value = "ELE"
                val userInfo = (viewModelRef.element as UserViewModel)
                    .userInfo

                if (userInfo?.phone.isNullOrEmpty()) {
                    phoneMissing.value = true
                } else {
                    phoneBound.value = true
                }
            }
        }
    }
}
