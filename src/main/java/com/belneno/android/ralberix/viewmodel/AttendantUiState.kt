/*
 * Immutable pair of an optional attendant and shop, both null by default; toString labels shop as
 * m.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.Attendant
import com.belneno.android.ralberix.entity.Shop2Model

data class AttendantUiState(
    val attendant: Attendant? = null,
    val shop: Shop2Model? = null
) {
    override fun toString(): String = "UiState(attendant=$attendant, m=$shop)"
}
