/*
 * Hides the share card by setting its shared visibility flag to false. The result does not depend
 * on kind.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState

/**
 * The share card's dismiss action (a shrinker-merged lambda; NewerBenefitContent builds kind 18):
 * hides the card by clearing the state that shows it.
 */
class ShareCardCallback(
    @JvmField val state: MutableState<Boolean>,
    @JvmField val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}
