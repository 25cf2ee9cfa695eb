/*
 * Holds a nullable exists flag and user shop id; a check like exists == true treats null as false.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

/**
 * 店铺是否存在实体类
 */
class ShopExistBean : DpOffsetLayer() {

    var exists: Boolean? = null
    var userShopId: Int? = null
}
