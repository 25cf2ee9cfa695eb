/*
 * A callable that renders one fixed Text chosen by kind, with eight shared instances in the
 * companion for callers to reuse. The three-argument invoke is the entry point. It sends a String
 * argument to the item overload and casts anything else to RowScope for the button overload, so
 * any other argument type fails that cast.
 */
package com.belneno.android.ralberix.dialog
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.d

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class DialogButtonContent(@JvmField val kind: Int) : (Any, Composer, Int) -> Unit {

    /**
     * Kinds 0 and 4 render identical text, as do 1 and 5, and 2, 3 and 6; only the field name
     * tells them apart.
     */
    companion object {
        @JvmField val cancelButton = DialogButtonContent(0)

        @JvmField val confirmButton = DialogButtonContent(1)

        @JvmField val itemText = DialogButtonContent(2)

        @JvmField val itemTextAlt = DialogButtonContent(3)

        @JvmField val cancelLabel = DialogButtonContent(4)

        @JvmField val confirmLabel = DialogButtonContent(5)

        @JvmField val itemLabel = DialogButtonContent(6)

        @JvmField val wechatLoginButton = DialogButtonContent(7)
    }

    /** The compiled form the ComposableLambdaImpl singletons call: an item String or a RowScope. */
    override fun invoke(p1: Any, p2: Composer, p3: Int) = runComposable(p2) { if (p1 is String) invoke(p1) else invoke(p1 as RowScope) }

    @Composable
    operator fun invoke(scope: RowScope) {
        // Every kind other than 0, 1, 4 or 5 reaches else. So kinds 2, 3 and 6, when called with a
        // RowScope, also show the white size-18 login text.
        when (kind) {
            0, 4 -> Text(
                text = "取消",
                color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#888888")),
                fontSize = android.support.v4.media.session.b_2.C(14)
            )
            1, 5 -> Text(
                text = "确定",
                color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#FF2E2C")),
                fontSize = android.support.v4.media.session.b_2.C(14)
            )
            else -> Text(
                text = "微信登录",
                color = androidx.compose.ui.graphics.Color.White,
                fontSize = android.support.v4.media.session.b_2.C(18),
                fontWeight = androidx.compose.ui.text.font.l_2.h
            )
        }
    }

    @Composable
    operator fun invoke(item: String) {
        // Only kinds 2, 3 and 6 show the item string; any other kind makes this overload emit
        // nothing.
        when (kind) {
            2, 3, 6 -> Text(
                text = item,
                color = androidx.compose.ui.graphics.w_2.c(Color.parseColor("#1A1A1A")),
                fontSize = android.support.v4.media.session.b_2.C(14)
            )
        }
    }
}
