/*
 * Builds the sign-up dialog's state and hands it to PlatformBindDialog, whose returned content is
 * invoked inside a Dialog. The phone holder is keyed on boundPhone, so a new bound phone replaces
 * what was typed. The dropdown flag, the code text and the countdown are remembered without keys,
 * so they start over only when the dialog leaves composition and comes back.
 */
package popup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.dialog.PlatformBindDialog

/**
 * The sign-up dialog of the activity detail page (ActivityComposablesKt): the platform phone
 * binding / sign-up rules card ([PlatformBindDialog]) in a dialog.
 * [cancelText] is the left button and decides the title ("暂不报名" shows the sign-up rules,
 * otherwise the platform binding); the phone field starts with [boundPhone] (a masked bound phone
 * can't be edited); [placeOrderTimeTips] is the rule text, shown when [showPopup]; [confirmText]
 * labels the submit button, which hands (shop, code-field flag) to [onSubmit]; tapping the platform
 * name runs [onConfirm]; the left button and a dismiss run [onDismiss]. [onBaoMingClick] is the
 * page's sign-up action as the caller passes it.
 */
@Composable
fun SignUpDialog(
    shopInfo: ShopInfo?,
    boundPhone: String?,
    placeOrderTimeTips: String?,
    showPopup: Boolean,
    cancelText: String,
    confirmText: String,
    onBaoMingClick: (ShopInfo?) -> Unit,
    onConfirm: () -> Unit,
    onSubmit: (Any?, Any?) -> Unit,
    onDismiss: () -> Unit,
) {
    // A null bound phone starts the field empty.
    val phoneNumber = remember(boundPhone) { mutableStateOf(boundPhone ?: "") }
    val expanded = remember { mutableStateOf(false) }
    val verifyCode = remember { mutableStateOf("") }
    val countdown = remember { mutableIntStateOf(0) }
    Dialog(onDismissRequest = onDismiss) {
        // The last lambda writes each edited phone back into phoneNumber, so typing survives
        // recomposition. The rule text is empty whenever showPopup is false, whatever
        // placeOrderTimeTips holds.
        PlatformBindDialog(
            cancelText,
            shopInfo,
            phoneNumber,
            expanded,
            verifyCode,
            onConfirm,
            if (showPopup) placeOrderTimeTips ?: "" else "",
            onDismiss,
            onSubmit,
            confirmText,
            { phoneNumber.value = it },
            countdown,
        )()
    }
}
