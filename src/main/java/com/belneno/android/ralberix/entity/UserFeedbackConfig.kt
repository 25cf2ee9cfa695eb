/*
 * Serializable holder of the nullable image path for feedback pictures.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class UserFeedbackConfig(
    // 反馈图片路径
    var imgUrl: String?
) : Serializable
