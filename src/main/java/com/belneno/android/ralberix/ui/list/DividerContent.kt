/*
 * Draws one of three list decorations from a single Function3 whose mode, fixed at construction,
 * decides how the three arguments are read. Mode 0 ignores the first argument and reads a Composer
 * and changed flags. Mode 1 reads a Modifier and a Composer and returns a new Modifier. Every
 * other mode reads a ColumnScope, a Composer and changed flags, and all modes except 1 return
 * Unit. LazyListContent builds the mode 0 instance for its loading footer and passes showLoading
 * as showDivider.
 */
package com.belneno.android.ralberix.ui.list
import androidx.compose.ui.j
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.y_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.w_2
import shapes.CornerHelper

/**
 * 分页列表分隔线组件集合
 *
 * - mode 0：LazyItem 作用域，showDivider 为 true 时展示 RedDivider
 * - mode 1：composed 修饰符，showDivider 为 true 时追加圆角边框
 * - 其他：HCenterColumns 作用域，展示灰色分隔线，showDivider 为 false 时再追加一条细线
 */
class DividerContent(
    private val mode: Int,
    private val showDivider: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.mode) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The group is skipped only when flag 0x10 is set, 0x01 is clear and the composer
                // reports skipping. Otherwise a false showDivider emits nothing.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (showDivider) {
                    ListComponents.RedDivider(null, composer, 0)
                }
            }

            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The replace group must be ended before returning, so the new Modifier is first
                // stored in result and returned only after endReplaceGroup.
                composer.startReplaceGroup(-1069945288)
                val result = if (showDivider) {
                    modifier.j(
                        y_2.a(
                            androidx.compose.ui.m_2.b,
                            1f,
                            w_2.d(4294907928L),
                            CornerHelper.configCorner(16)
                        )
                    )
                } else {
                    modifier
                }
                composer.endReplaceGroup()
                return result
            }

            else -> {
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When the bits of 6 are clear, the scope's change state is folded in. For
                // example, changed = 16 with an unchanged scope gives 16 or 2 = 18, which passes
                // the skip test below. A changed scope gives 20, and 20 and 0x13 = 16, so the
                // branch recomposes.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = androidx.compose.ui.m_2.b
                    val lineModifier = androidx.compose.ui.draw.f.b(O0_2.k(base, 10f), CornerHelper.configTP)
                    val lineColor = w_2.c(Color.parseColor("#CFCFCF"))
                    val rectangle = w_2.a
                    androidx.compose.foundation.layout.p_2.a(
                        androidx.compose.foundation.s_2.f(lineModifier, lineColor, rectangle),
                        composer,
                        0
                    )

                    // Unlike modes 0 and 1, the extra element here appears only when showDivider
                    // is false. The element emitted above is drawn in both cases.
                    if (!showDivider) {
                        androidx.compose.foundation.layout.p_2.a(
                            O0_2.n(
                                scope.a(
                                    androidx.compose.foundation.s_2.f(
                                        base,
                                        w_2.c(Color.parseColor("#CFCFCF")),
                                        rectangle
                                    )
                                ),
                                2f
                            ),
                            composer,
                            0
                        )
                    }
                }
            }
        }
        return Unit
    }
}
