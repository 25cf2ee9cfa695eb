/*
 * Mutable holder for invite reward totals and the friend records list, with a copy helper that
 * builds a new instance from given or current values.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.BaseEntity

class InviteRewardStats : BaseEntity() {
    var totalValidFriends: Int = 0
    var totalInviteFriends: Int = 0
    var totalReward: Double = 0.0
    var maxReward: Double = 0.0
    var friendCount: Int = 0
    var userInviteRelationVOS: List<FriendRewardRecord>? = null

    // The invite list is not carried over unless passed explicitly
    fun copy(
        totalValidFriends: Int = this.totalValidFriends,
        totalInviteFriends: Int = this.totalInviteFriends,
        totalReward: Double = this.totalReward,
        maxReward: Double = this.maxReward,
        friendCount: Int = this.friendCount,
        userInviteRelationVOS: List<FriendRewardRecord>? = null
    ): InviteRewardStats {
        // Fields are set one by one on a new object. The list passed in is stored as the same
        // reference, not duplicated.
        val copy = InviteRewardStats()
        copy.totalValidFriends = totalValidFriends
        copy.totalInviteFriends = totalInviteFriends
        copy.totalReward = totalReward
        copy.maxReward = maxReward
        copy.friendCount = friendCount
        copy.userInviteRelationVOS = userInviteRelationVOS
        return copy
    }
}
