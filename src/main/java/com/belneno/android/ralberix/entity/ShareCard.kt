/*
 * Holds share-card data in nullable fields, except miniprogramType, which defaults to 0; scene may
 * hold any object.
 */
package com.belneno.android.ralberix.entity

import model.BaseModel

class ShareCard : BaseModel() {
    var path: String? = null
    var miniprogramType = 0
    var userName: String? = null
    var title: String? = null
    var withShareTicket: String? = null
    var scene: Any? = null
    var webpageUrl: String? = null
    var imagePath: String? = null
}
