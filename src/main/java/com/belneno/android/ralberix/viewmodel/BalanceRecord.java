/*
 * Holds one balance-change entry as a mutable bean on top of BaseEntity: thirteen private fields,
 * each with a plain getter and setter that read or store the value without checks, conversion or
 * side effects.
 */
package com.belneno.android.ralberix.viewmodel;

import com.belneno.android.ralberix.entity.BaseEntity;

import org.jetbrains.annotations.Nullable;

public final class BalanceRecord extends BaseEntity {

    /**
     * Fixed constant; nothing in this class reads it.
     */
    public static final int $stable = 8;
    /**
     * Signed double, 0.0 until setAmount is called; any value, negative or NaN included, is kept
     * as given.
     */
    private double amount;
    /**
     * Every reference field starts null and may be set back to null, so callers check before use.
     */
    private @Nullable String assetAccountType;
    private @Nullable String avatar;
    /**
     * Plain int code with no range check here; 0 until set.
     */
    private int changeType;
    /**
     * Kept as the raw string it was set to; no date parsing happens here.
     */
    private @Nullable String createdTime;
    /**
     * Typed Object, not String, so a reader must test and cast the value; the setter accepts any
     * object.
     */
    private @Nullable Object currencyUnitName;
    /**
     * 0 until set; setId does not guard against duplicates or negatives.
     */
    private int id;
    private @Nullable String nickName;
    private int tag;
    private @Nullable String targetId;
    /**
     * Same loose Object typing as currencyUnitName.
     */
    private @Nullable Object targetName;
    private @Nullable String title;
    private int userId;

    public final double getAmount() {
        return this.amount;
    }

    public final @Nullable String getAssetAccountType() {
        return this.assetAccountType;
    }

    public final @Nullable String getAvatar() {
        return this.avatar;
    }

    public final int getChangeType() {
        return this.changeType;
    }

    public final @Nullable String getCreatedTime() {
        return this.createdTime;
    }

    public final @Nullable Object getCurrencyUnitName() {
        return this.currencyUnitName;
    }

    public final int getId() {
        return this.id;
    }

    public final @Nullable String getNickName() {
        return this.nickName;
    }

    public final int getTag() {
        return this.tag;
    }

    public final @Nullable String getTargetId() {
        return this.targetId;
    }

    public final @Nullable Object getTargetName() {
        return this.targetName;
    }

    public final @Nullable String getTitle() {
        return this.title;
    }

    public final int getUserId() {
        return this.userId;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setAssetAccountType(@Nullable String assetAccountType) {
        this.assetAccountType = assetAccountType;
    }

    public final void setAvatar(@Nullable String avatar) {
        this.avatar = avatar;
    }

    public final void setChangeType(int changeType) {
        this.changeType = changeType;
    }

    public final void setCreatedTime(@Nullable String createdTime) {
        this.createdTime = createdTime;
    }

    public final void setCurrencyUnitName(@Nullable Object currencyUnitName) {
        this.currencyUnitName = currencyUnitName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setNickName(@Nullable String nickName) {
        this.nickName = nickName;
    }

    public final void setTag(int tag) {
        this.tag = tag;
    }

    public final void setTargetId(@Nullable String targetId) {
        this.targetId = targetId;
    }

    public final void setTargetName(@Nullable Object targetName) {
        this.targetName = targetName;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setUserId(int userId) {
        this.userId = userId;
    }
}
