/*
 * Lets code that holds only a Composer draw one range row of the manual publish form. Each invoke
 * builds a new DateTimeRangeRow from the stored activity, plan, context and kind and runs it in
 * the caller's composer, so nothing is kept between calls.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import com.belneno.android.ralberix.entity.CustomFangAn

/**
 * One of the two context-based rows of the manual publish "more settings" block
 * (renderFeedbackSection), as a (Composer, Int) content: DateTimeRangeRow [kind] (0 the activity
 * dates, 1 the activity hours) laid out in a Row.
 */
internal class ContextSettingRow(
    private val activity: FabuByHandActivity,
    private val fangAn: CustomFangAn,
    private val context: Context,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed flags are never read.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The Row's scope is the receiver, so DateTimeRangeRow places its pieces as row items;
            // it gets 0 as its changed value.
            DateTimeRangeRow(activity, fangAn, context, kind).invoke(this, currentComposer, 0)
        }
    }
}
