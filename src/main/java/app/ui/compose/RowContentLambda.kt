/*
 * A single function class stands in for several row and dialog bodies, chosen by kind, while
 * owner, first and second carry whatever that body reads. Both invoke overloads run the same Body
 * with the caller's composer and ignore every other argument. arity lets Kotlin's function-type
 * casts tell which overload a kind expects. State is shared only through the MutableState, State
 * and view-model flows handed in, so the surrounding screen sees the toggles made here.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.util.IntentLauncher
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.HuoDongDetailActivity
import com.belneno.android.ralberix.dialog.ConfirmDialog2
import com.belneno.android.ralberix.entity.AgreementConfig
import com.belneno.android.ralberix.entity.OrderUrgeStatus

/**
 * Merged compiled row/dialog content lambda, built as RowContentLambda(owner, kind, first, second)
 * and handed to rememberComposableLambda: as a Row's content (RowScope, composer, $changed) or as
 * a dialog's content (composer, $changed). The compiled bodies did not survive; each kind draws
 * what its arguments carry.
 *  - 8 (HuoDongDetailActivity, uid state, sign-up detail state): the error-report dialog body, the
 *    feedback types of the activity's feedback view model to pick one from.
 *  - 14 (ConfirmDialog2, AgreementConfig, checked state): the agreement checkbox row.
 *  - 15 (ConfirmDialog2, stores state, checked state): the bottom row that closes the dialog.
 *  - 23 (OrderUrgeStatus?, enabled state, shake offset state): the urge-review button's label and arrow.
 */
class RowContentLambda(
    @JvmField val owner: Any?,
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?>, kotlin.jvm.internal.FunctionBase<Any?> {
    /** Kotlin's casts to a function type check this: the dialog body (8) is (composer, $changed), the row contents take the scope too. */
    override val arity: Int get() = if (kind == 8) 2 else 3

    /**
     * This is the two-argument entry used for the dialog body; changed is not consulted, and Body
     * reads everything it needs from the constructor fields.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { Body() }
        return Unit
    }

    /**
     * In the row form, scope and changed are both ignored, so Body cannot apply row-scoped
     * modifiers to its children.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer) { Body() }
        return Unit
    }

    @Composable
    private fun Body() {
        // Any kind outside 8, 14 and 15 reaches the else branch, so such a kind must carry an
        // OrderUrgeStatus or null as owner and a State<Float> as second.
        when (kind) {
            8 -> {
                // Kind 8 reads its data from the activity's view model rather than from first or
                // second, so the list follows that view model's flows.
                val viewModel = (owner as HuoDongDetailActivity).commonViewModel
                val types by viewModel.feedbackTypesFlow.collectAsState()
                // Selection is matched by identity (===), so the highlighted row is the exact
                // object last passed to selectFeedbackType, not an equal copy.
                val selected by viewModel.selectedItem.collectAsState()
                Column(Modifier.fillMaxWidth()) {
                    types.forEach { item ->
                        Text(
                            item.title ?: "", fontSize = 14.sp,
                            color = if (item === selected) Color(0xFFFF4503) else Color(0xFF333333),
                            modifier = Modifier.fillMaxWidth()
                                .clickable { viewModel.selectFeedbackType(item) }
                                .padding(vertical = 8.dp)
                        )
                    }
                }
            }
            14 -> {
                val agreement = first as AgreementConfig
                // Both the box image and the leading text flip this state, so a tap on either
                // toggles it, while a tap on the agreement link leaves it unchanged.
                val checked = second as MutableState<Boolean>
                // The context is read during composition because the click lambda below runs
                // later, outside it, where LocalContext cannot be read.
                val context = LocalContext.current
                Image(
                    painterResource(if (checked.value) R.drawable.checkbox_selected else R.drawable.checkbox_default),
                    null,
                    Modifier.size(16.dp).clickable { checked.value = !checked.value }
                )
                Spacer(Modifier.width(4.dp))
                Text("我已阅读并同意", fontSize = 12.sp, color = Color(0xFF666666), modifier = Modifier.clickable { checked.value = !checked.value })
                Text(
                    "《悦食汇商家协议》", fontSize = 12.sp, color = Color(0xFFFF4503),
                    modifier = Modifier.clickable {
                        // Opens the agreement page in the app's web view, with shopAgreement
                        // passed through util.fullUrlOf to build the address.
                        IntentLauncher.startWebView(context, "悦食汇商家协议", util.fullUrlOf(agreement.shopAgreement))
                    }
                )
            }
            // Kind 15 needs only the dialog; a tap anywhere on the full-width text dismisses it.
            15 -> {
                val dialog = owner as ConfirmDialog2
                Text(
                    "取消", fontSize = 14.sp, color = Color(0xFF666666),
                    modifier = Modifier.fillMaxWidth().clickable { dialog.dismiss() }.padding(12.dp)
                )
            }
            else -> {
                // A null status, or any status value other than 1, shows the first label; only
                // status 1 shows the other.
                val status = owner as OrderUrgeStatus?
                val offsetX = second as State<Float>
                Text(
                    if (status != null && status.status == 1) "已催审" else "催审",
                    fontSize = 12.sp, color = Color.White
                )
                // The arrow shifts sideways by three times the offset state, so 2f moves it 6.dp
                // right and -1f moves it 3.dp left.
                Image(
                    painterResource(R.drawable.go), null,
                    Modifier.size(12.dp).offset(x = (offsetX.value * 3).dp)
                )
            }
        }
    }
}
