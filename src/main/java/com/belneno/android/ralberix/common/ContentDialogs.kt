package com.belneno.android.ralberix.common

import androidx.compose.runtime.Composable

// The two dialogs of RalbeRixComposables.kt ([ConfirmDialog] with a text, [CustomDialog] with a
// content slot) under the other names their callers import, with the parameter names they pass.
// The three callbacks keep their order: confirm button, cancel button, dismissal from outside.

/** CustomDialog: title, content, confirm and cancel labels, then the three callbacks. */
@Composable
fun CommonContentDialog(
    title: String,
    content: @Composable () -> Unit,
    label: String = "确定",
    cancelLabel: String = "取消",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit = {},
) = CustomDialog(title, content, label, cancelLabel, onConfirm, onDismiss, onCancel)

/** CustomDialog with the default labels (ExtractActivity's withdraw input). */
@Composable
fun InputDialog(
    title: String,
    content: @Composable () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit = {},
) = CustomDialog(title, content, onConfirm = onConfirm, onDismiss = onDismiss, onCancel = onCancel)

/** CustomDialog with the default labels; the outside dismissal is named onCancelled. */
@Composable
fun CustomContentDialog(
    title: String,
    content: @Composable () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancelled: () -> Unit = {},
) = CustomDialog(title, content, onConfirm = onConfirm, onDismiss = onDismiss, onCancel = onCancelled)

/** CustomDialog with the default labels; cancel button onConfirmThen, outside dismissal onDismissThen. */
@Composable
fun ContentDialog(
    title: String,
    content: @Composable () -> Unit,
    onConfirm: () -> Unit,
    onConfirmThen: () -> Unit = {},
    onDismissThen: () -> Unit = {},
) = CustomDialog(title, content, onConfirm = onConfirm, onDismiss = onConfirmThen, onCancel = onDismissThen)

/** ConfirmDialog with the default labels; cancel button onConfirmThen, outside dismissal onDismissThen. */
@Composable
fun TextDialog(
    title: String,
    text: String,
    onConfirm: () -> Unit,
    onConfirmThen: () -> Unit = {},
    onDismissThen: () -> Unit = {},
) = ConfirmDialog(title, text, onConfirm = onConfirm, onDismiss = onConfirmThen, onCancel = onDismissThen)
