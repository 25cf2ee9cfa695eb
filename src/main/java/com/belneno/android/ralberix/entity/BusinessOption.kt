/*
 * Serializable id and name pair, compared by value as a data class.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

data class BusinessOption(
    val id: String,
    val name: String,
) : Serializable
