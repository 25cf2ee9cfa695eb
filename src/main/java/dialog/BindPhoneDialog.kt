/*
 * Builds the phone-binding dialog on AppDialog. The UserViewModel, a coroutine scope and the typed
 * text are held across recompositions. Confirming starts BindPlatformPhone on the IO dispatcher
 * with the view model, the confirm callback, the current text and the platform type. Cancelling or
 * dismissing only runs onDismiss.
 */
package dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.getPlatformDisplayName
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.BindPlatformPhone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Binds a phone number to the shop platform of [info] (ele or mt): the field starts with [phone];
 * confirming sends it to the bind endpoint and then runs [onConfirm].
 */
@Composable
fun BindPhoneDialog(
    info: ShopInfo,
    phone: String?,
    title: String,
    confirmText: String,
    onHelp: () -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // viewModel() returns the instance scoped to the nearest ViewModelStoreOwner, so it is shared
    // with other users of that owner.
    val userViewModel: UserViewModel = viewModel()
    // The scope is cancelled when the dialog leaves composition, and a bind still running is
    // cancelled with it.
    val scope = rememberCoroutineScope()
    // The initial text is set once. A later change to phone does not reset what the user typed.
    val input = remember { mutableStateOf(phone ?: "") }
    // A null platform type becomes empty and is passed on as such.
    val platform = info.platformType ?: ""
    AppDialog(onDismissRequest = onDismiss) {
        // An empty title falls back to the platform's display name followed by the binding label.
        Text(title.ifEmpty { getPlatformDisplayName(platform) + "绑定" }, fontSize = 18.sp, color = Color.Black)
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = input.value,
            onValueChange = { input.value = it },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Opens help through onHelp without closing the dialog.
        TextButton(onClick = onHelp) { Text("如何查看手机号？", color = Color(0xFF3E9DFF)) }
        Row {
            // Cancel runs only onDismiss; nothing is sent.
            TextButton(onClick = onDismiss) { Text("取消") }
            // input.value is read when the button is tapped. Each tap launches its own job and
            // builds a new BindPlatformPhone.
            Button(onClick = {
                scope.launch(Dispatchers.IO) { BindPlatformPhone(userViewModel, onConfirm, input.value, platform)() }
            }) { Text(confirmText.ifEmpty { "确定" }) }
        }
    }
}
