/*
 * Composes the pay dialog body. invoke builds one modifier from m_2.b, two O0_2 helpers and
 * s_2.o(composer), then passes ColumnLayout a composable lambda that wraps a PayDialogContent
 * carrying every constructor value.
 */
package com.belneno.android.ralberix.ui.dialog
import com.belneno.android.ralberix.entity.ActivityItem
import androidx.compose.ui.b

import androidx.compose.foundation.layout.O0_2
import androidx.compose.runtime.Composer
import app.ui.cards.ColumnLayout
import com.belneno.android.ralberix.entity.PayInfo

/**
 * 支付弹窗主体的列布局，列内内容交由 [PayDialogColumnContent] 组合。
 */
class PayDialogBodyContent(
    val items: ArrayList<ActivityItem>,
    val selected: ArrayList<ActivityItem>,
    val pending: ArrayList<ActivityItem>,
    val checkedRef: kotlin.jvm.internal.z_2,
    val holderRef: kotlin.jvm.internal.v_2,
    val payInfo: PayInfo?,
    val onDismiss: () -> Unit,
    val onConfirmAction: () -> Unit,
    val orders: ArrayList<ActivityItem>,
    val tags: ArrayList<ActivityItem>,
    val footer: (Any?, Any?) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // This follows the Compose change flags. The group is skipped, keeping the last output,
        // only when the low two bits equal 2 and the composer allows skipping; 3 or 0 always
        // recomposes.
        if ((int and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.s_2.p(
                O0_2.p(O0_2.e(androidx.compose.ui.m_2.b, 1.0f)),
                androidx.compose.foundation.s_2.o(composer),
                true
            )
            ColumnLayout(
                modifier,
                null,
                null,
                androidx.compose.runtime.internal.g.e(
                    -1656635549,
                    PayDialogContent(
                        items,
                        selected,
                        pending,
                        checkedRef,
                        holderRef,
                        payInfo,
                        onDismiss,
                        onConfirmAction,
                        orders,
                        tags,
                        footer
                    ),
                    composer
                ),
                composer,
                0xc00,
                0x6
            )
        }
    }
}
