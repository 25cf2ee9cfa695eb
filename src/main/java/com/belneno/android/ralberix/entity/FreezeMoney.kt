/*
 * Serializable holder for a single frozen amount, which stays null until assigned.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class FreezeMoney: Serializable {
    var freezeMoney: Float? = null
}
