/*
 * Wraps one permission name as an immutable value with data-class equality.
 */
package com.belneno.android.ralberix.activity

data class DeniedItem(
    val permission: String
)
