/*
 * Supplies two fixed composable bodies through one Function3. The mode 0 instance emits a
 * placeholder image, a spacer and a fixed two-line message, and any other mode emits RedDivider.
 * Both branches ignore the first argument, read the Composer and changed flags from the second and
 * third, and return Unit.
 */
package com.belneno.android.ralberix.ui.list
import androidx.compose.runtime.L
import androidx.compose.ui.text.font.h
import androidx.compose.ui.text.a
import androidx.compose.ui.b

import android.graphics.Color
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.text.T0_2
import com.belneno.android.ralberix.R
import app.ui.cards.ComposableLayouts

/**
 * 空列表占位组件
 *
 * - **columnContent**：HCenterColumns 作用域内容，展示占位图片和居中的灰色提示文字
 * - **itemContent**：LazyItem 作用域内容，展示 RedDivider
 */
class PlaceholderContent(private val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * These two fields are the only instances created here. The constructor is public, so any
     * other mode passed to it takes the else branch, just like itemContent.
     */
    companion object {

        /**
         * HCenterColumns 作用域占位内容
         * 展示占位图片 + 居中灰色提示文字
         */
        @JvmField
        val columnContent = PlaceholderContent(0)

        /**
         * LazyItem 作用域占位内容
         * 展示 RedDivider
         */
        @JvmField
        val itemContent = PlaceholderContent(1)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Rendering is skipped only when bit 0x10 is set, bit 0x01 is clear, and
                // composer.skipping also returns true. For example, changed = 16 passes the bit test,
                // but changed = 17 or 0 always renders.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ComposableLayouts.ScaledResourceImage(R.mipmap.defult_placeholder, null, null, composer, 0, 6)

                    ComposableLayouts.SpacerSize(3f, null, composer, 6)

                    // The style starts from the value the composer returns for S1_2.a, which must
                    // be a T0_2 or the cast throws. The #666666 value from Color.parseColor and a
                    // size of 12 are passed in with it.
                    val textStyle = T0_2.a(
                        composer.L(S1_2.a) as T0_2,
                        w_2.c(Color.parseColor("#666666")),
                        android.support.v4.media.session.b_2.C(12),
                        androidx.compose.ui.text.font.l_2.h,
                        null, null, 0L, 0, 0L, null, null, 16777208
                    )
                    // The message is a literal rather than a constructor argument, so every mode 0
                    // caller shows the same text.
                    S1_2.b(
                        "暂时没有活动\n先看看其他好吃的吧~",
                        androidx.compose.foundation.layout.b_2.u(androidx.compose.ui.m_2.b, 0.0f, 16.5f, 0.0f, 110f, 5),
                        0L, 0L, null, null, null, 0L, null,
                        androidx.compose.ui.text.style.k_2(3),
                        0L, 0, false, 0, 0, null, textStyle, composer, 54, 0, 65020
                    )
                }
            }

            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // This is the same skip test as mode 0, applied before RedDivider.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ListComponents.RedDivider(null, composer, 0)
                }
            }
        }
        return Unit
    }
}
