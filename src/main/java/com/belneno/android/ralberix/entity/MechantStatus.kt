/*
 * Sealed two-state marker for a merchant with or without a bound shop.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

sealed class MechantStatus : Serializable {

    data object BoundShop : MechantStatus()

    data object UnBoundShop : MechantStatus()
}
