/*
 * Fetches the invite reward config, stores it in rewardState and caches it as JSON in preferences;
 * when the call fails, it restores the last cached config instead.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.InviteConfigV2
import kotlinx.coroutines.flow.update
import prefs.PrefsHolder

class InviteConfigCoroutine(private val viewModel: InviteRewardViewModel) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: InviteRewardViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = run()

    suspend fun run() {
        val ret = viewModel.api.inviteConfigV2()
        Log.i(viewModel.tag, "getConfigV2: ret = $ret")
        if (ret.isSuccess()) {
            // A successful call with no data changes neither the state nor the cache.
            ret.data?.let { config ->
                viewModel.rewardState.update { it.copy(inviteConfig = config) }

                //持久化reward_v2配置信息
                PrefsHolder.putString(
                    "key_config_invite_reward_v2", JSON.toJSONString(config)
                )
            }
        } else {
            // This reads the cache written by the success branch under the same key, so the config
            // shown after a failure is the last one that loaded.
            val config = JSON.parseObject(
                PrefsHolder.sp?.getString(
                    "key_config_invite_reward_v2",
                    ""
                ),
                InviteConfigV2::class.java
            )
            viewModel.rewardState.update { it.copy(inviteConfig = config) }
        }
    }
}
