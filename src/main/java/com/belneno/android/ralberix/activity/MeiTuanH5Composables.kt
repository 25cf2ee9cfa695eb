/*
 * Holds the prompt dialog MeiTuanH5Activity shows: a Material AlertDialog with a title, a body
 * supplied by the caller, and confirm and cancel buttons. It also reports when it leaves the
 * composition.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect

/** The composables MeiTuanH5Activity calls under the holder name RalbeRixComposables. */
object MeiTuanH5Composables {
    /**
     * A prompt dialog: [title] above [content], a confirm and a cancel button. Confirming calls
     * [onDimConfirm], cancelling or dismissing calls [onDimDismiss], leaving the composition calls
     * [onDestroy].
     */
    @Composable
    fun PromptDialog(
        title: String,
        content: @Composable () -> Unit,
        onDimConfirm: () -> Unit,
        onDimDismiss: () -> Unit,
        onDestroy: () -> Unit,
    ) {
        // Keyed on Unit, so the effect starts only once. onDestroy runs a single time, when the
        // dialog leaves the composition. If a different onDestroy is passed in on a later
        // recomposition, the first one is still the one called.
        DisposableEffect(Unit) {
            onDispose { onDestroy() }
        }
        // A back press, a tap outside and the cancel button all call onDimDismiss. Hiding the
        // dialog is left to the caller.
        AlertDialog(
            onDismissRequest = onDimDismiss,
            confirmButton = { TextButton(onClick = onDimConfirm) { Text("确定") } },
            dismissButton = { TextButton(onClick = onDimDismiss) { Text("取消") } },
            title = { Text(title) },
            text = content,
        )
    }
}
