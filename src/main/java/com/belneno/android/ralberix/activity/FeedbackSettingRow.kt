/*
 * Lets a caller that holds only a composer draw one feedback input row. Each invoke builds a new
 * FangAnRowContent for the stored activity, plan and index, runs it in the caller's composer and
 * ignores changed.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import com.belneno.android.ralberix.entity.CustomFangAn

/**
 * One input row of the manual publish feedback section (renderFeedbackSection), as a
 * (Composer, Int) content: the row [rowIndex] of FangAnRowContent (0 the daily limit, 1 and 2
 * image-text feedback, 3 and 4 no feedback) laid out in a Row.
 */
internal class FeedbackSettingRow(
    private val activity: FabuByHandActivity,
    private val fangAn: CustomFangAn,
    private val rowIndex: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Content receives the Row's scope, so the row's pieces sit side by side and are
            // centred vertically.
            FangAnRowContent(activity, fangAn, rowIndex).Content(this)
        }
    }
}
