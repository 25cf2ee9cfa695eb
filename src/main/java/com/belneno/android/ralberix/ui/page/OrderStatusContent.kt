/*
 * Shows the status line for an order and, under certain conditions, a clickable urge button. A
 * status code picks the message. The urge button appears only for status 4 once enough hours have
 * passed since evaluateTime, and the hour threshold can be overridden from shared preferences. The
 * button's colour depends on this order's entry in urgeState, while a remembered boolean state
 * drives a repeating shake offset. That same boolean is handed to the click callback and the row
 * content, so both work on one state object.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.C
import androidx.compose.ui.b

import android.content.SharedPreferences
import android.graphics.Color
import androidx.compose.animation.core.RepeatMode
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import prefs.PrefsHolder
import app.util.CornerHelper
import app.ui.cards.Row
import app.ui.cards.SpacerHeight
import app.ui.compose.RowContentLambda
import app.util.ClickableHelper
import com.belneno.android.ralberix.activity.UiActionCallback
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderUrgeStatus
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.UrgeState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

class OrderStatusContent(
    @JvmField val order: Order,
    @JvmField val urgeState: MutableState<UrgeState>,
    @JvmField val viewModel: OrderListViewModel2
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        val composer = p2
        // When the low bits of p3 carry no information about p1, a bit is added from
        // composer.changed(p1): 4 if it changed, 2 if not. For example, p3 = 0 with a changed
        // scope gives i = 4.
        val i = if ((p3 and 6) == 0) p3 or (if (composer.changed(p1)) 4 else 2) else p3

        // Skipping uses i, not p3, so a change to the row scope forces a redraw.
        if ((i and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val status = order.status
            // Statuses 4 and 6 use reviewTips, and 6 falls back to fixed text; 5 stringifies
            // auditReason. Statuses 7 to 11 have fixed texts, and any other code shows an empty
            // line.
            val message =
                when (status) {
                    4 -> {
                        order.reviewTips ?: ""
                    }

                    5 -> {
                        order.auditReason?.toString() ?: ""
                    }

                    6 -> {
                        order.reviewTips ?: "商家已经审核通过"
                    }

                    7 -> {
                        "已驳回，不可再次提交"
                    }

                    8 -> {
                        "手动取消报名活动"
                    }

                    9 -> {
                        "超时活动自动失效"
                    }

                    10 -> {
                        "本次订单在返利后退款，您需要返还本次订单获得的收益"
                    }

                    11 -> {
                        "返利打款中，预计24小时内到账"
                    }

                    else -> {
                        ""
                    }
                }

            val fontSize = android.support.v4.media.session.b_2.C(12)
            androidx.compose.material3.S1_2.b(
                message, null,
                androidx.compose.ui.graphics.w_2.c(Color.parseColor("#666666")), fontSize, null, null, null, 0L, null,
                null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120818
            )

            // The urge button is only considered for status 4 with a non-null, non-empty
            // evaluateTime; every other case ends after the message.
            if (order.status == 4 && order.evaluateTime != null && order.evaluateTime!!.isNotEmpty()) {
                // Hours after evaluation before the urge button is shown
                var URGED_TIME = 24
                // A missing preferences holder or missing key keeps 24, since the getString
                // default is "24". A non-numeric value throws inside the try and is printed, and
                // 24 is kept because the assignment never happens.
                try {
                    val prefs: SharedPreferences? = PrefsHolder.prefs
                    val storedTime = prefs?.getString("urgedTime", "24")
                    if (storedTime != null) {
                        URGED_TIME = storedTime.toString().toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val dateTime = order.evaluateTime!!
                val currentDate = Date()
                // If the format cannot be created, or parsing fails, the date is null and the
                // whole button is skipped without an error.
                val dateFormat: DateFormat? = try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                (try { dateFormat?.parse(dateTime) } catch (e: Exception) { null })?.let { evaluateDate ->
                    val timeDifference = abs(evaluateDate.time - currentDate.time)

                    // With the default of 24, the threshold is 24 × 3600 × 1000 = 86,400,000 ms.
                    // An evaluation 25 hours old (90,000,000 ms) shows the button; one 23 hours
                    // old does not.
                    if (timeDifference >= URGED_TIME * 3600 * 1000L) {
                        SpacerHeight(3f, null, composer, 6)

                        // The urge status is matched by orderNum; if no entry matches, urgeStatus
                        // is null and the default background is used.
                        val urgeStatus: OrderUrgeStatus? =
                            urgeState.value.urgeStatusList.firstOrNull { it.orderNum == order.orderNum }

                        composer.startReplaceGroup(-862788065)
                        var enableValue = composer.rememberedValue()
                        val empty = androidx.compose.runtime.m_2.a
                        // The flag is created false only when the slot holds m_2.a, so it survives
                        // recompositions of this group.
                        if (enableValue === empty) {
                            enableValue = androidx.compose.runtime.mutableStateOf(false)
                            composer.updateRememberedValue(enableValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val enable = enableValue as MutableState<Boolean>
                        composer.endReplaceGroup()

                        // Repeating shake offset for the urge arrow
                        val offsetX = androidx.compose.animation.core.g.a(
                            if (enable.value) 1.0f else 0.0f,
                            androidx.compose.animation.core.d_2.g(
                                androidx.compose.animation.core.d_2.j(100, 6, null),
                                RepeatMode.Reverse, 4
                            ),
                            "shakeOffset",
                            composer, 3136, 20
                        )

                        val modifier = androidx.compose.foundation.layout.b_2.r(
                            androidx.compose.foundation.s_2.f(
                                androidx.compose.ui.m_2.b,
                                if (urgeStatus != null && urgeStatus.status == 1) {
                                    androidx.compose.ui.graphics.w_2.d(4288988770L)
                                } else {
                                    androidx.compose.ui.graphics.w_2.d(4294929000L)
                                },
                                CornerHelper.roundedCorner(10)
                            ),
                            5f, 2f
                        )

                        composer.startReplaceGroup(-862753036)
                        val statusChanged = composer.changed(urgeStatus)
                        val viewModel = this.viewModel
                        // The callback is rebuilt when urgeStatus, the view model or the order
                        // changes, or when bit test 4 on i shows that p1 changed; otherwise the
                        // remembered one is reused.
                        val invalid = statusChanged or composer.changedInstance(viewModel) or composer.changedInstance(order) or ((i and 0xe) == 4)
                        var onClickValue = composer.rememberedValue()
                        if (invalid || onClickValue === empty) {
                            onClickValue = UiActionCallback(urgeStatus, p1, viewModel, order, enable)
                            composer.updateRememberedValue(onClickValue)
                        }
                        @Suppress("UNCHECKED_CAST")
                        val onClick = onClickValue as () -> Unit
                        composer.endReplaceGroup()

                        // The row is made clickable with the remembered callback, and its content
                        // receives urgeStatus, the shared enable state and the animated offset.
                        Row(
                            ClickableHelper.clickable(modifier, onClick, composer, 0), null, null,
                            androidx.compose.runtime.internal.g.e(
                                143149471,
                                RowContentLambda(urgeStatus, 23, enable, offsetX),
                                composer
                            ),
                            composer, 3072, 6
                        )
                    }
                }
            }
        }
    }
}
