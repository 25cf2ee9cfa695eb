/*
 * Fetches version-update info and passes the result, with both callbacks, to a BannerClickAction
 * run on the main dispatcher. The companion handler stores non-null data in the setting state and
 * then calls onSuccess. It calls onFailure when the data is null and does nothing when the request
 * failed.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.VersionUpdate
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import com.belneno.android.ralberix.activity.BannerClickAction
import network.ApiResult

internal class VersionUpdateAction(
    private val viewModel: SettingViewModel, private val onFailure: () -> Unit,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {

        val result = viewModel.api.versionUpdate()
        Log.i(viewModel.settingTag, "versionUpdate: ret = $result")
        viewModel.runOnMainDispatcher(
            BannerClickAction(
                result, onFailure, viewModel, onSuccess, 24
            )
        )
    }

    companion object {
         fun onVersionResult(
            result: ApiResult<VersionUpdate>, onFailure: () -> Unit, viewModel: SettingViewModel,
            onSuccess: () -> Unit
        ) {

            // A failed request calls neither callback, so the caller gets no notice of it.
            if (result.isSuccess) {
                if (result.data == null) {
                    onFailure()
                } else {
                    viewModel.settingState.value = result.data
                    onSuccess()
                }
            }
        }
    }
}
