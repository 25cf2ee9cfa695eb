/*
 * Holds one friend-reward entry as a mutable bean on BaseEntity: eight private fields with plain
 * getters and setters that store values unchecked.
 */
package com.belneno.android.ralberix.viewmodel;

import com.belneno.android.ralberix.entity.BaseEntity;

import org.jetbrains.annotations.Nullable;

public final class FriendRewardRecord extends BaseEntity {

    /**
     * Fixed constant; nothing in this class reads it.
     */
    public static final int $stable = 8;
    /**
     * Count with no range check; 0 until set.
     */
    private int completedOrderCount;
    /**
     * Raw string as set, null by default; no parsing happens here.
     */
    private @Nullable String createdTime;
    private @Nullable String friendAvatar;
    /**
     * Friend and record ids are plain ints: 0 until set, with no duplicate check.
     */
    private int friendId;
    private @Nullable String friendNickName;
    private int id;
    /**
     * Double total, 0.0 until set; any value, negative included, is stored as given.
     */
    private double totalReward;
    private int userId;

    public final int getCompletedOrderCount() {
        return this.completedOrderCount;
    }

    public final @Nullable String getCreatedTime() {
        return this.createdTime;
    }

    public final @Nullable String getFriendAvatar() {
        return this.friendAvatar;
    }

    public final int getFriendId() {
        return this.friendId;
    }

    public final @Nullable String getFriendNickName() {
        return this.friendNickName;
    }

    public final int getId() {
        return this.id;
    }

    public final double getTotalReward() {
        return this.totalReward;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setCompletedOrderCount(int completedOrderCount) {
        this.completedOrderCount = completedOrderCount;
    }

    public final void setCreatedTime(@Nullable String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setFriendAvatar(@Nullable String friendAvatar) {
        this.friendAvatar = friendAvatar;
    }

    public final void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public final void setFriendNickName(@Nullable String friendNickName) {
        this.friendNickName = friendNickName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTotalReward(double totalReward) {
        this.totalReward = totalReward;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
