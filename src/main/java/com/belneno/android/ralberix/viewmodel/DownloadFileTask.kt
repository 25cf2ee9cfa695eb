/*
 * Binds a url and two callbacks to the setting view model, so the download can run as a
 * parameterless suspend block. invoke simply awaits downloadFile with them.
 */
package com.belneno.android.ralberix.viewmodel

import android.net.Uri
import kotlin.coroutines.Continuation

/**
 * SettingViewModel.requestSetting's block: downloads [url] (SettingViewModel.downloadFile);
 * [onFailure] runs when the download fails, [onDownloaded] gets the saved file's uri. The last
 * argument is the compiled form's continuation slot (callers pass null).
 */
class DownloadFileCoroutine(
    private val url: String,
    private val viewModel: SettingViewModel,
    private val onFailure: () -> Unit,
    private val onDownloaded: (Uri) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = viewModel.downloadFile(url, onFailure, onDownloaded)
}
