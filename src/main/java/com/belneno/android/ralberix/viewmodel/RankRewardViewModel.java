/*
 * Holds RankReward data in a MutableStateFlow that starts with a newly built RankReward, and
 * offers a read-only asStateFlow view of it for subscribers.
 */
package com.belneno.android.ralberix.viewmodel;

import com.belneno.android.ralberix.entity.RankReward;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 排名奖励模块 ViewModel。
 *
 * 本 ViewModel 使用 `StateFlow` 状态容器暴露 `RankReward`，供页面订阅更新。
 */
public final class RankRewardViewModel extends ApiViewModel {

    /** TAG 日志标识符. */
    public final String tag;

    /** 排名奖励数据的状态容器. */
    public final MutableStateFlow<RankReward> rankRewardState;

    /** 只读订阅接口. */
    public final StateFlow<RankReward> rankRewardStateFlow;
    public static final int stable = 0;

    public RankRewardViewModel() {
        // A fixed literal, not derived from the class name.
        this.tag = "$$RankRewardViewModel$$";

        // 初始化 StateFlow 默认值
        this.rankRewardState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new RankReward());
        // The view shows every value later set on rankRewardState.
        this.rankRewardStateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.rankRewardState);
    }
}
