package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.ShareUrl
import kotlinx.coroutines.flow.update
import prefs.PrefsUtil

/**
 * Handles the getShareUrl API call.
 */
internal class ShareUrlFetcher(
    private val owner: InviteRewardViewModel,
) : suspend () -> Unit {
    /** The compiled Java call (InviteRewardViewModel.refreshRewards) passes the completion continuation (null) as a last argument. */
    constructor(owner: InviteRewardViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend fun invoke() = fetch()

    /**
     * Fetches the share URL from the API.
     * If the request is not successful, falls back to the cached value.
     */
    suspend fun fetch() {
        val result = owner.api.getShareUrl()
        Log.i(owner.tag, "getShareUrl: ret = $result")

        // A successful result with null data changes neither the published URL nor the cache.
        if (result.isSuccess) {
            val data = result.data
            if (data != null) {
                // Publish the new URL and cache it
                owner.rewardState.update { it.copy(shareUrl = data) }
                // The cached copy is what the failure branch reads back on a later failed request.
                PrefsUtil.put(KEY_SHARE_URL, JSON.toJSONString(data))
            }
        } else {
            // Fallback to cached URL
            val cachedUrl = JSON.parseObject(PrefsUtil.prefs?.getString(KEY_SHARE_URL, ""), ShareUrl::class.java)
            owner.rewardState.update { it.copy(shareUrl = cachedUrl) }
        }
    }

    companion object {
        private const val KEY_SHARE_URL = "shareUrl"
    }
}
