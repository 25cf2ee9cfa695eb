/*
 * Draws one of several screen fragments, chosen by kind, from two untyped arguments. Compose hosts
 * call the three-argument invoke with the slot's scope and composer, and rows call the RowScope
 * operator directly. Both paths end in Body, which casts first, second and scope to what the
 * chosen kind needs, so a wrong argument type fails only there, with ClassCastException. The
 * secondary constructor uses kind -1, which falls to the else branch that draws an order-process
 * item.
 */
@file:Suppress("UNCHECKED_CAST")

package app.compose

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.activity.HdSubmitResultActivity
import com.belneno.android.ralberix.activity.HtmlComponents
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.dialog.ConfirmDialog2
import com.belneno.android.ralberix.entity.OrderProcessItem
import com.belneno.android.ralberix.utils.copyToClipboard
import com.belneno.android.ralberix.viewmodel.StoresState

/**
 * Merged compiled content lambda of several screens; [kind] picks the body. Its callers build it
 * with (kind, first, second) and hand it to rememberComposableLambda as a slot content
 * (scope, composer, $changed); the (item, context) form is called as `ContentLambda(item, context)(rowScope)`.
 * The compiled bodies did not survive: each kind draws what its arguments carry.
 *  - 3 (Context, HdSubmitResultActivity): the submit-result column.
 *  - 4 (rule type, RuleActivity): the rule screen's Scaffold body (PaddingValues): the rule text of that type.
 *  - 9 (MutableState<StoresState>, ConfirmDialog2): the selected platforms card of the plan dialog.
 *  - 17 (view model, Function1 item click): one row of the merchant's store popup list.
 */
class ContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /** (OrderProcessItem, Context): one order-process row, drawn in the caller's row. */
    constructor(item: OrderProcessItem, context: Context) : this(-1, item, context)

    /**
     * composer must be a Compose Composer. scope is passed on untyped, and each kind casts it as
     * it needs.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        runComposable(c) { Body(scope) }
        return Unit
    }

    /** The (item, context) form, called inside the caller's RowScope. */
    @Composable
    operator fun invoke(scope: RowScope) {
        Body(scope)
    }

    @Composable
    private fun Body(scope: Any?) {
        // Kind -1 from the secondary constructor, and any kind not listed, reach the else branch,
        // which expects an OrderProcessItem and a Context.
        when (kind) {
            3 -> {
                // Only second is read for this kind; tapping the last text finishes that activity.
                val activity = second as HdSubmitResultActivity
                Spacer(Modifier.height(80.dp))
                Image(painterResource(R.drawable.ic_check_circle), null, Modifier.size(64.dp))
                Spacer(Modifier.height(16.dp))
                Text("提交成功", fontSize = 16.sp, color = Color(0xFF111111))
                Spacer(Modifier.height(24.dp))
                Text(
                    "返回", fontSize = 14.sp, color = Color(0xFFFF4503),
                    modifier = Modifier.clickable { activity.finish() }.padding(12.dp)
                )
            }
            // scope is the Scaffold's inner padding. It is applied before the 15 dp inset so the
            // content clears the bars. A null rule text shows as empty.
            4 -> {
                val padding = scope as PaddingValues
                Column(Modifier.padding(padding).padding(15.dp).fillMaxWidth()) {
                    // viewModel() resolves the instance from the current owner, so the section
                    // shares it with other requests for the same type there.
                    HtmlComponents.RuleTextSection(first as String? ?: "", viewModel())
                }
            }
            9 -> {
                // Reading value subscribes this body to the state, so a change in the selection
                // redraws the card.
                val state = (first as MutableState<StoresState>).value
                Row(Modifier.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Comparing with true treats a null flag as not selected. Each selected
                    // platform adds one item, always in this fixed order.
                    if (state.meituanSelected == true) PlatformLogo(R.drawable.meituan_logo)
                    if (state.eleSelected == true) PlatformLogo(R.drawable.eleme_logo)
                    if (state.jdSelected == true) Text("京东", fontSize = 13.sp, color = Color(0xFF666666))
                }
            }
            17 -> {
                // second must be a one-argument function. It receives scope, which here is the
                // row's item, and the item's toString is the text shown.
                val onClick = second as (Any?) -> Any?
                Text(
                    scope?.toString() ?: "", fontSize = 13.sp, color = Color(0xFF333333),
                    modifier = Modifier.fillMaxWidth().clickable { onClick(scope) }.padding(10.dp)
                )
            }
            else -> {
                // A null title shows as empty text, and a missing or unparsable colour falls back
                // to the grey given to parse.
                val item = first as OrderProcessItem
                val context = second as Context
                Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Text(item.title ?: "", fontSize = 13.sp, color = parse(item.color, 0xFF333333))
                    // A null list draws only the title, and null entries are skipped.
                    item.contentList?.forEach { content ->
                        if (content != null) {
                            // A tap copies only this content part, without the title prefix, to
                            // the clipboard.
                            val text = content.content ?: ""
                            Text(
                                (content.title ?: "") + text, fontSize = 12.sp, color = parse(content.color, 0xFF666666),
                                modifier = Modifier.clickable { copyToClipboard(context, text, "text", "复制成功") }
                            )
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun PlatformLogo(res: Int) {
        // The end padding sits inside the 24 dp size, so the logo itself is drawn 18 dp wide and
        // keeps a 6 dp gap before the next item.
        Image(painterResource(res), null, Modifier.size(24.dp).padding(end = 6.dp))
    }

    /**
     * Returns fallback for null or empty text and for any text that
     * android.graphics.Color.parseColor rejects. For example, "#FF0000" gives opaque red, while
     * "red5" gives fallback.
     */
    private fun parse(color: String?, fallback: Long): Color =
        try {
            if (color.isNullOrEmpty()) Color(fallback) else Color(android.graphics.Color.parseColor(color))
        } catch (e: IllegalArgumentException) {
            Color(fallback)
        }
}
