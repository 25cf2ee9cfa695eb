/*
 * Serializable menu entry: label, icon, optional MRoute target, status and type codes, media
 * links.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class HuoDMenu: Serializable{

    var name: String? = ""
    var icon: String? = ""
    var route: MRoute? = null
    var status: Int? = 2
    var type: Int? = 0
    var videoUrl: String? = ""
    var imageUrl: String? = ""
}
