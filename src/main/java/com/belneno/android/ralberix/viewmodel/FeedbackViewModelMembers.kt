/*
 * Adds two entry points to view models. submit shows the loading dialog, reads the saved upload
 * url, launches SubmitFeedbackCoroutine and dismisses the dialog on success, failure or a thrown
 * error. reload fetches the user info again, then hands pager to runCallback.
 */
package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import android.content.Context
import android.net.Uri
import dialog.LoadingDialog
import prefs.PrefsUtil

// FeedbackViewModel's submit under the name the feedback page (FeedbackActivity) calls.

/**
 * Posts the feedback text with the picked images (SubmitFeedbackCoroutine uploads them to the saved
 * "uploadUrl" first); [feedbackCode] is the picked type's code. The loading dialog shows
 * while it runs; the page closes on success.
 */
fun FeedbackViewModel.submit(context: Context, content: String, feedbackCode: Int, images: List<Uri>, loadingDialog: LoadingDialog) {
    loadingDialog.show()
    // A missing prefs store or key gives an empty upload url instead of null.
    val uploadUrl = PrefsUtil.prefs?.getString("uploadUrl", "") ?: ""
    launch({
        SubmitFeedbackCoroutine(
            images, this,
            {
                // The dialog is dismissed before finishing, and the page closes only when the
                // context is an Activity.
                loadingDialog.dismiss()
                (context as? Activity)?.finish()
            },
            { loadingDialog.dismiss() },
            feedbackCode, content, context, uploadUrl,
        ).submit()
    }, { loadingDialog.dismiss() })
}

/** PublishResultHandler: the user info again, then [pager] runs. */
fun UserViewModel.reload(pager: Any?) = fetchUserInfo { _: Any? -> runCallback(pager, null) }
