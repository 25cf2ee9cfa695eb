/*
 * Serializable wrapper around one nullable image URL, reassignable after construction.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ShopAddConfig(var imgUrl:String?):Serializable{

}
