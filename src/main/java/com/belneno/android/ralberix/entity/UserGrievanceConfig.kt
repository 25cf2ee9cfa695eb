/*
 * Serializable holder of the nullable image path for complaint pictures.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class UserGrievanceConfig(
    // 投诉图片路径
    var imgUrl: String?
) : Serializable
