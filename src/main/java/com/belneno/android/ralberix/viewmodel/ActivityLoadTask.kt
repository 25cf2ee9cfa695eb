/*
 * Refreshes the WeChat reward from the API and logs the whole result. On success, the companion
 * handler runs on the main dispatcher and copies a non-null reward into the UserViewModel's reward
 * value. A failed call leaves only the log line.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import com.belneno.android.ralberix.entity.WeChatReward
import network.ViewModelContext

/**
 * Because it is a suspend () -> Unit, an instance can be passed wherever a suspending no-argument
 * lambda is expected.
 */
class ActivityLoadTask(private val owner: UserViewModel) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(owner: UserViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    
    override suspend operator fun invoke() {
        val ret = owner.api.freshWeChatReward()
        
        Log.i("TAG", "freshWeChatReward: ret = ${ret}")

        // 在主线程中更新UI
        if (ret.isSuccess) {
            owner.runOnMainDispatcher {
                Companion.handleWeChatReward(ret, owner)
            }
        }
    }
    
    companion object {
        /**
         * 在主线程中处理获取微信奖励数据的逻辑
         */
        @JvmStatic
        @JvmName("f")
        fun handleWeChatReward(ret: ViewModelContext<*>, viewModel: UserViewModel): Any? = run {
            val reward = ret.data as WeChatReward?
            if (reward != null) {
                viewModel.reward.value = reward
            }
        }
    }
}
