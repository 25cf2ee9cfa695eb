/*
 * Builds the login dialog's sign-in column, its agreement links and the WeChat button's text slot.
 * LoginPanel creates one AuditLoginContent from its six inputs, keeps it across recompositions and
 * draws its Content in a centred Column. The four MutableState values belong to the caller, so
 * changes made through them reach the caller's UI. AgreementText picks between the default link
 * colour and a colour unpacked from a long.
 */
@file:Suppress("UNCHECKED_CAST")

package com.belneno.android.ralberix.dialog

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color

/**
 * The sign-in panel of the login dialog (LoginDialogKt.LoginFailureScreen): the column of
 * [AuditLoginContent] (title, logo, agreement tick and links, WeChat button, account login entry
 * on the audit version). isAgreed is the agreement tick; showPrivacyAgreementDialog is raised when
 * the WeChat button is tapped before agreeing (AccountLoginStateAction 7).
 */
@Composable
fun LoginPanel(
    launcher: ManagedActivityResultLauncher<*, *>,
    context: Context,
    isAgreed: MutableState<Boolean>,
    showPrivacyAgreementDialog: MutableState<Boolean>,
    auditVersion: MutableState<String?>,
    isAccountLoginSwitchOpen: MutableState<*>,
) {
    // Keyed on all six inputs: a new launcher, context or state object rebuilds the content, while
    // the same objects keep one instance.
    val content = remember(launcher, context, isAgreed, showPrivacyAgreementDialog, auditVersion, isAccountLoginSwitchOpen) {
        // Generic types are erased, so these casts check nothing at run time; a launcher or state
        // of another type fails only when a value is used.
        AuditLoginContent(
            launcher as ManagedActivityResultLauncher<Intent, ActivityResult>,
            context,
            isAgreed,
            showPrivacyAgreementDialog,
            auditVersion as MutableState<String>,
            isAccountLoginSwitchOpen as MutableState<Boolean?>,
        )
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Content is called with the remembered object as its receiver, inside the Column's scope.
        with(content) { Content() }
    }
}

/**
 * The agreement links of the login panel: [PrivacyAgreementText] with the colour packed as the
 * compiled call passes it (0 = the default link colour), privacy link first, user agreement second.
 */
@Composable
fun AgreementText(highLightColor: Long, onPrivacyClick: Function0<*>, onUserClick: Function0<*>) {
    // Only exactly 0L takes the default branch; any other long is unpacked as a colour value.
    if (highLightColor == 0L) {
        // Each Function0<*> is wrapped so its result is dropped and it fits a () -> Unit
        // parameter.
        PrivacyAgreementText(onPrivacyClick = { onPrivacyClick.invoke() }, onUserClick = { onUserClick.invoke() })
    } else {
        PrivacyAgreementText(Color(highLightColor.toULong()), { onPrivacyClick.invoke() }, { onUserClick.invoke() })
    }
}

/** Content singletons of the login panel. */
object LoginComposableSingletons {
    /** The text of the WeChat login button: DialogButtonContent.wechatLoginButton. */
    val loginButtonContent: @Composable RowScope.() -> Unit = { DialogButtonContent.wechatLoginButton(this) }
}
