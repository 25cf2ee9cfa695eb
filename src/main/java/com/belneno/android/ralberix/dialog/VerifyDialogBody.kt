package com.belneno.android.ralberix.dialog
import com.belneno.android.ralberix.viewmodel.PhoneLoginState

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import layouts.HCenterColumns

/**
 * Thin wrapper that centres PhoneVerifyColumn and passes every argument through unchanged.
 */
class VerifyDialogBody(
    private val phoneState: MutableState<String?>,
    private val smsCodeState: MutableState<String?>,
    private val captchaState: State<PhoneLoginState>,
    private val verifyCodeState: MutableState<String?>,
    private val dialog: CancelAccountDialog,
    private val coroutineScope: CoroutineScope,
    private val secretKey: String,
    private val targetPermille: State<Int>,
    private val selectedChild: MutableIntState
) : (Composer, Int) -> Unit {
    // Handed to a ComposableLambda by its Java caller, so it takes the compiled form and runs its body composably;
    // EditDialog calls its content with no scope.
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        HCenterColumns {
            // The column is called inside HCenterColumns' scope, so its children are laid out and
            // centred by that container.
            PhoneVerifyColumn(phoneState, smsCodeState, captchaState, verifyCodeState, dialog, coroutineScope, secretKey, targetPermille, selectedChild)(this)
        }
    }
}
