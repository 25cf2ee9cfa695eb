/*
 * Builds a new single-line TextView on each call, with the given text, color and sp size, that
 * scrolls as an endless marquee.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView

class MarqueeTextFactory(
    val text: String, val textColor: Long, val textSize: Float
) : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            this.text = this@MarqueeTextFactory.text
            setTextColor(androidx.compose.ui.graphics.w_2.B(this@MarqueeTextFactory.textColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, this@MarqueeTextFactory.textSize)

            setSingleLine(true)
            ellipsize = TextUtils.TruncateAt.MARQUEE
            marqueeRepeatLimit = -1
            // A TextView runs its marquee only while selected or focused; marqueeRepeatLimit -1
            // repeats the scroll forever.
            isSelected = true
            setHorizontallyScrolling(true)

            gravity = Gravity.START or Gravity.CENTER_VERTICAL
        }
    }
}
