/*
 * Requests partner reward information through ApiViewModel.launchRequest and writes the returned
 * policy text into a string state that the caller owns and passes in.
 */
package com.belneno.android.ralberix.ui.dialog
import com.belneno.android.ralberix.viewmodel.launchRequest

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardCoroutine
import com.belneno.android.ralberix.viewmodel.LocationViewModel

class SectLeaderTipsLoader(
    private val configViewModel: LocationViewModel,
    private val tips: MutableState<String>
) {

    /**
     * The success lambda only copies sectLeaderPolicy into tips. Each call starts a new request,
     * and null is passed as the third argument.
     */
    fun load() {
        // 通过视图模型加载合伙人福利信息，并写入提示文本
        ApiViewModel.launchRequest(
            configViewModel,
            InviteRewardCoroutine(
                configViewModel,
                { info: SectLeaderRewardInfo -> setTipsFromRewardInfo(tips, info) },
                null
            )
        )
    }

    companion object{
        /**
         * The state update lives in the companion so it can be applied without a loader instance,
         * and each call overwrites any earlier text.
         */
        fun setTipsFromRewardInfo(state: MutableState<String>, info: SectLeaderRewardInfo) {
            state.value= info.sectLeaderPolicy
        }
    }
}
