/*
 * Keeps invite reward state in two forms: a MutableStateFlow of InviteUiState with a read-only
 * asStateFlow view, and a Compose state for SectLeaderRewardInfo. refreshRewards,
 * fetchInviteConfig and loadInviteReward each start a coroutine through the ApiViewModel helpers.
 * loadInviteReward also restores the last SectLeaderRewardInfo stored as JSON under
 * key_invite_reward. The tag comes from TaggedViewModel, so here it is
 * "$$InviteRewardViewModel$$".
 */
package com.belneno.android.ralberix.viewmodel;

import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;

import com.alibaba.fastjson2.JSON;
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import storage.PrefsUtil;

/**
 * 邀请奖励模块 ViewModel。
 *
 * - 以 `StateFlow` 暴露邀请好友奖励状态（`InviteUiState`）；
 * - 以 Compose 状态保存宗主邀请奖励（`SectLeaderRewardInfo`），可从本地缓存（SP）读取。
 */
public final class InviteRewardViewModel extends TaggedViewModel {

    /** 邀请好友奖励 UI 状态（StateFlow 架构）。 */
    public final MutableStateFlow<InviteUiState> rewardState;

    /** 邀请好友奖励 UI 状态的只读视图。 */
    public final StateFlow<InviteUiState> rewardStateFlow;

    /** 宗主邀请奖励信息（Compose 状态）。 */
    public final MutableState<SectLeaderRewardInfo> inviteRewardInfo;

    public static final int stable = 0;

    public InviteRewardViewModel() {
        // 读取红包金额缓存，结果未被使用
        SharedPreferences sp = PrefsUtil.prefs;
        if (sp != null) {
            sp.getString("key_redPacketMinNum", "0");
        }
        if (sp != null) {
            sp.getString("key_redPacketBigNum", "0");
        }

        // 初始化 StateFlow 架构
        this.rewardState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                new InviteUiState(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0.0,
                        EmptyList.INSTANCE,
                        null
                )
        );
        // Read-only view over rewardState; its first value is the InviteUiState built above, with
        // all nulls, 0.0 and an empty list.
        this.rewardStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.rewardState);

        // 初始化其他状态
        androidx.compose.runtime.c_2.o(Boolean.FALSE);
        // Starts null and stays so until loadInviteReward parses a non-empty cached string.
        this.inviteRewardInfo = androidx.compose.runtime.c_2.o(null);
        new ArrayList();
    }

    /**
     * 触发收益详情刷新（StateFlow 版本）。
     */
    public final void refreshRewards() {
        // Failures here go to ErrorToastHandler(29), while fetchInviteConfig passes
        // CallbackDispatcher(0) instead.
        launchTracked(new ShareUrlFetcher(this, null), new ErrorToastHandler(29));
    }

    /**
     * Loads the invite reward config (getConfigV2), as the main screen does after sign-in
     * (ConfigLoadEffect).
     */
    public final void fetchInviteConfig() {
        launchTracked(new InviteConfigCoroutine(this, null), (kotlin.jvm.functions.Function1) new CallbackDispatcher(0));
    }

    /**
     * 加载邀请奖励统计，并从本地缓存读取宗主奖励快照。
     */
    public final void loadInviteReward() {
        String oldStr = null;
        // LoadRewardStatistics is started through launchWithErrorHandler before the cached
        // snapshot below is read and applied.
        ApiViewModel.launchWithErrorHandler(this, new LoadRewardStatistics(this, null));

        // A null prefs object leaves oldStr null, and an absent key yields the empty default; the
        // length check skips the parse in both cases and leaves inviteRewardInfo as it was.
        SharedPreferences sp = PrefsUtil.prefs;
        if (sp != null) {
            oldStr = sp.getString("key_invite_reward", "");
        }
        try {
            if (oldStr != null && oldStr.length() != 0) {
                // Text that fastjson2 cannot map to SectLeaderRewardInfo throws; the catch prints
                // it and inviteRewardInfo keeps its previous value.
                SectLeaderRewardInfo oldInfo = (SectLeaderRewardInfo) JSON.parseObject(oldStr, SectLeaderRewardInfo.class);
                this.inviteRewardInfo.setValue(oldInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
