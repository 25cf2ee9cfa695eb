/*
 * Checks that both screenshot Uris are picked before submitting. If either state holds null, the
 * toast stored in A_2.d is cancelled and replaced by a short message, and the method returns.
 * Otherwise it forwards the order id as text, both Uris, the order number, the remark and wrapped
 * success and failure callbacks to uploadAndSubmit.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.util.AppContextHolder
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.activity.ActivityActionFunction
import com.belneno.android.ralberix.ui.dialog.InvokeCallbackAction
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import kotlin.collections.A_2
import kotlin.jvm.internal.Ref

class UploadScreenshotsAction(
    val firstUriState: Ref.ObjectRef<MutableState<Uri?>>,
    val secondUriState: Ref.ObjectRef<MutableState<Uri?>>,
    val repository: SignUpViewModel,
    val context: Context,
    val orderId: Long,
    val orderNumber: String,
    val remark: String,
    val onSuccess: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
            val firstState = firstUriState.element
            val firstValue = firstState.value
            // The first Uri is checked before the second, so when both are missing only the first
            // message is shown.
            if (firstValue == null) {
                val toast = A_2.d
                toast?.cancel()
                APP.instance
                val toast2 = Toast.makeText(AppContextHolder.appContext(),
                    "请上传订单截图",
                    Toast.LENGTH_SHORT)
                // Storing the new toast back lets the next call cancel it, so repeated taps
                // replace the previous message instead of stacking a new one.
                A_2.d=  toast2
                toast2?.show()
                return
            }
            val secondState = secondUriState.element
            if (secondState.value == null) {
                val toast = A_2.d
                toast?.cancel()
                APP.instance
                val toast2 = Toast.makeText(AppContextHolder.appContext(),
                    "请上传评鉴截图",
                    Toast.LENGTH_SHORT)
                A_2.d=  toast2
                toast2?.show()
                return
            }
            val orderIdText = orderId.toString()
            val firstUri = firstState.value
            // The !! relies on the null check above returning early.
            val uri = secondState.value!!
            val remarkText = remark.toString()
            // onSuccess is wrapped in InvokeCallbackAction with tag 10, while failure uses
            // ActivityActionFunction(14), which captures none of this action's fields.
            val successAction = InvokeCallbackAction(onSuccess, 10)
            val onFailure = ActivityActionFunction(14)
            repository.uploadAndSubmit(
                context,
                orderIdText,
                firstUri,
                orderNumber,
                uri,
                remarkText,
                successAction as () -> Unit,
                onFailure as () -> Unit,
            )
    }
}
