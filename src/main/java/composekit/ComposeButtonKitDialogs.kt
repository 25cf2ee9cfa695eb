/*
 * Each function wraps a Dialog in runComposable with the caller's composer, and changed is unused.
 * Building the content object with its callbacks and invoking it at once draws the dialog body.
 * onDismiss serves both the window's dismiss request and the content's close action.
 */
package composekit

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.belneno.android.ralberix.ui.dialog.SectLeaderConfirmContent
import com.belneno.android.ralberix.ui.dialog.SectLeaderPolicyContent

// ComposeButtonKit's partner (leader) dialogs as the leader application page (ChiefApplyContent)
// calls them, with its composer.

/** The "open partner?" question (取消 / 确认): [onDismiss] closes it, [onConfirm] applies. */
fun ComposeButtonKit.ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) {
        // The content gets both callbacks: cancelling uses onDismiss, and confirming runs
        // onConfirm.
        Dialog(onDismissRequest = onDismiss) { SectLeaderConfirmContent(onDismiss, onConfirm)() }
    }

/**
 * The "you are a partner now" result with the partner policy ([policyHtml], empty when the caller
 * passes none); its button (去查看) and a dismiss run [onDismiss].
 */
fun ComposeButtonKit.ResultDialog(onDismiss: () -> Unit, policyHtml: MutableState<String>?, composer: Composer, changed: Int) =
    runComposable(composer) {
        // When the caller passes no state, a remembered empty state is created once and kept
        // across recompositions, so the content always reads a MutableState.
        val html = policyHtml ?: remember { mutableStateOf("") }
        // The button and an outside dismissal both end in the same onDismiss.
        Dialog(onDismissRequest = onDismiss) { SectLeaderPolicyContent(onDismiss, html)() }
    }
