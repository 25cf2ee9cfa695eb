/*
 * Two-mode feedback action, where the mode is picked by which constructor is used. The submit mode
 * checks the text length, shows the loading dialog and launches SubmitFeedbackCoroutine on the
 * activity's view model, with an error handler. It passes in a second instance built in reset
 * mode. The reset mode clears the form state, dismisses the dialog, shows a toast and finishes the
 * activity, so both modes share the same state holders.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.callbacks2.MultiLambda
import dialog.LoadingDialog
import prefs.PrefsHolder
import com.belneno.android.ralberix.viewmodel.SubmitFeedbackCoroutine

/**
 * mode 1 means validate and submit; mode 0 means reset and close.
 */
class FeedbackSubmitAction private constructor(
    private val mode: Int,
    private val context: Context,
    private val activity: FeedbackActivity,
    private val uris: SnapshotStateList<Uri?>,
    private val content: MutableState<String>,
    private val loadingDialog: MutableState<LoadingDialog>,
    private val imageCount: MutableIntState
) : () -> Unit {
    /**
     * Context-first argument order builds the submit action, mode 1.
     */
    constructor(
        context: Context,
        activity: FeedbackActivity,
        uris: SnapshotStateList<Uri?>,
        content: MutableState<String>,
        loadingDialog: MutableState<LoadingDialog>,
        imageCount: MutableIntState
    ) : this(1, context, activity, uris, content, loadingDialog, imageCount)

    /**
     * Uris-first argument order builds the reset action, mode 0.
     */
    constructor(
        uris: SnapshotStateList<Uri?>,
        context: Context,
        activity: FeedbackActivity,
        imageCount: MutableIntState,
        content: MutableState<String>,
        loadingDialog: MutableState<LoadingDialog>
    ) : this(0, context, activity, uris, content, loadingDialog, imageCount)

    override fun invoke() {
        when (mode) {
            0 -> {
                // The count, text and image list are cleared before the activity finishes.
                imageCount.intValue = 0
                content.value = ""
                uris.clear()
                loadingDialog.value.dismiss()
                Toast.makeText(context, "反馈已提交", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            else -> {
                // Text under ten characters, for example nine, only shows a toast; no dialog or
                // request follows.
                if (content.value.length < 10) {
                    Toast.makeText(context, "最少输入10个字", Toast.LENGTH_SHORT).show()
                    return
                }
                // The dialog is shown before launching, so the same dismissAction can close it
                // later.
                loadingDialog.value.show()
                // The same dismissAction instance goes both to the coroutine and to the error
                // handler built below.
                val dismissAction = DialogDismissAction(context, loadingDialog as MutableState<Any?>, 2)
                // The nested FeedbackSubmitAction uses the uris-first constructor, so the
                // coroutine receives the reset-mode action.
                activity.viewModel.launchTracked(
                    SubmitFeedbackCoroutine(
                        uris as List<Uri>,
                        activity.viewModel,
                        FeedbackSubmitAction(
                            uris,
                            context,
                            activity,
                            imageCount,
                            content,
                            loadingDialog
                        ),
                        dismissAction,
                        imageCount.intValue + 1,
                        content.value,
                        activity,
                        PrefsHolder.prefs?.getString("feedbackImgUrl", "") ?:"",
                        null
                    ),
                    MultiLambda(
                        kind = 24,
                        captured = activity.viewModel,
                        extra = dismissAction
                    ) as (Throwable) -> Unit
                )
            }
        }
    }
}
