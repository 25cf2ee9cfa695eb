/*
 * Serializable pair of a nullable image URL and default name, both reassignable.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ShopAuditConfig(var imgUrl:String?, var defaultName:String?): Serializable{

}
