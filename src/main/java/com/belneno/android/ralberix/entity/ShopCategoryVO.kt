/*
 * Serializable id and name pair for a shop category; id defaults to 0.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ShopCategoryVO : Serializable {
    var id: Int = 0
    var name: String? = null
}
