/*
 * Suspend blocks that UserViewModel launches, each forwarding its captured arguments to
 * fetchUserInfo or uploadImage when invoked. The file also holds the statistics state holder and
 * the Count alias for the user info.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.net.Uri
import com.belneno.android.ralberix.entity.ActivityStatistics
import com.belneno.android.ralberix.entity.Userinfo

/** UserViewModel's activity statistics (filled by ActivityStatisticsCoroutine). */
data class ActivityStatisticsState(val statistics: ActivityStatistics?)

/** UserViewModel.loadUserInfo's block: fetches the user info; onFailed runs when the call fails. */
class LoadUserInfoLambda(
    private val viewModel: UserViewModel,
    private val onFailed: () -> Unit,
) : suspend () -> Unit {
    /**
     * The success handler is empty, so only a failure reaches the caller, through onFailed.
     */
    override suspend fun invoke() = viewModel.fetchUserInfo(onFailed) {}
}

/** UserViewModel.uploadAvatar's block: uploads the avatar, then saves it (UserViewModel.uploadImage). */
class UploadAvatarLambda(
    private val viewModel: UserViewModel,
    private val context: Context,
    private val uri: Uri,
    private val appUploadUrl: String,
    private val onSuccess: (Any?) -> Unit,
    private val onFail: () -> Unit,
) : suspend () -> Unit {
    /**
     * The URL lambda adapts uploadImage's String callback to onSuccess's Any? parameter; onFail is
     * passed through unchanged.
     */
    override suspend fun invoke() = viewModel.uploadImage(context, uri, appUploadUrl, { url: String -> onSuccess(url) }, onFail)
}

/** What UserViewModel.requestData delivers: the user info (NewerBenefitCallback 0 reads it as one). */
typealias Count = Userinfo

/**
 * UserViewModel.requestData's block: reloads the user info (into the view model and the session),
 * then hands it to onSuccess on the main thread; a failed call runs onFail there.
 */
class RequestDataLambda(
    private val viewModel: UserViewModel,
    private val onFail: () -> Unit,
    private val onSuccess: (Count?) -> Unit,
) : suspend () -> Unit {
    /**
     * Unlike LoadUserInfoLambda, this passes the loaded info on to onSuccess as a Count.
     */
    override suspend fun invoke() = viewModel.fetchUserInfo(onFail) { onSuccess(it) }
}
