/*
 * Serializable record of the reward tied to one friend: ids, creation time, the friend's nickname
 * and avatar, and the accumulated reward. Every constructor parameter has a default, so Kotlin
 * also emits a no-argument constructor.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class FriendReward(
    var id: Int = 0,
    /**
     * 创建时间
     */
    var createdTime: String? = null,
    /**
     * 用户id
     */
    var userId: Int = 0,
    /**
     * 好友id
     */
    var friendId: Int = 0,
    /**
     * 好友昵称
     */
    var friendNickName: String? = null,
    /**
     * 好友头像
     */
    var friendAvatar: String? = null,
    /**
     * 累计奖励
     */
    var totalReward: Double = 0.0
): Serializable {
    /**
     * Lists all seven properties by name; as a plain class, equals and hashCode still compare
     * identity.
     */
    override fun toString(): String {
        return "FriendReward(id=$id, createdTime=$createdTime, userId=$userId, friendId=$friendId, friendNickName=$friendNickName, friendAvatar=$friendAvatar, totalReward=$totalReward)"
    }
}
