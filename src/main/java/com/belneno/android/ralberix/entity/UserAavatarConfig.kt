/*
 * Serializable pair of nullable URL prefixes for stored and newly uploaded avatars.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class UserAavatarConfig(
    // oss头像前缀
    var ossSaveUrl: String?,
    // 新增oss头像前缀
    var avatarUploadUrl: String?
) : Serializable
