/*
 * Plain Serializable holder for a reward total per shop, with ids as Ints that stay zero when
 * unset.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ShopReward : Serializable {

    var createdTime : String? = null
    var friendId : Int = 0
    var id : Int = 0
    var shopAvatar : String? = null
    var shopId : Int = 0
    var shopName : String? = null
    var totalReward : Double = 0.0
    var userId : Int = 0

}
