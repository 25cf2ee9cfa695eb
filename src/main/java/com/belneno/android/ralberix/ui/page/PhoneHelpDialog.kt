/*
 * A help dialog that explains where to find the bound phone number in the chosen platform's app,
 * composed only while the show flag is set.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * The settings page's help on the bound phone number: while [show], a dialog telling where the
 * platform's app shows the phone number bound to it ([platformType] "" is Ele.me, as the bind
 * dialog reads elePhone for it, otherwise Meituan); [onDismiss] closes it.
 */
@Composable
fun PhoneHelpDialog(platformType: String, show: Boolean, onDismiss: () -> Unit) {
    // Returning before AlertDialog composes nothing while hidden, so the caller's flag alone
    // controls visibility.
    if (!show) return
    // Only an empty platformType picks 饿了么. Every other value, including unknown ones, picks 美团.
    val platformName = if (platformType == "") "饿了么" else "美团"
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("知道了") } },
        title = { Text("如何查看绑定的手机号") },
        text = { Text("打开${platformName}App，进入“我的”-“设置”-“账号与安全”，即可查看绑定的手机号") },
    )
}
