package com.belneno.android.ralberix.common

import androidx.compose.runtime.Composable

// The confirm dialog of RalbeRixComposables.kt ([ConfirmDialog]) under the two other names its
// callers import, with the parameter names they pass.

/** ConfirmDialog: title, content, confirm label, cancel label, then the three callbacks. */
@Composable
fun CommonDialog(
    title: String,
    content: String,
    confirmText: String = "确定",
    cancelText: String = "取消",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
) = ConfirmDialog(title, content, confirmText, cancelText, onConfirm, onDismiss, onCancel)

/** The same dialog under the name MessageDialog. */
@Composable
fun MessageDialog(
    title: String,
    content: String,
    confirmText: String = "确定",
    cancelText: String = "取消",
    onConfirm: () -> Unit,
    onDismiss: () -> Unit = {},
    onCancel: () -> Unit = {},
) = ConfirmDialog(title, content, confirmText, cancelText, onConfirm, onDismiss, onCancel)
