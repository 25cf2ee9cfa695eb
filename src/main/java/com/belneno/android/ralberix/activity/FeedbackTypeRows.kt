/*
 * Wraps the feedback section's two row contents as (Composer, Int) callables, so they fit wherever
 * a composable slot of that shape is expected. Invoking either class composes, in the caller's
 * composer, a full-width Row with its children centred vertically. Inside that Row it builds the
 * row's content object from the captured plan, activity and navigator string and runs it with the
 * Row's scope. The two classes differ only in which content object they run.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import com.belneno.android.ralberix.entity.CustomFangAn

/**
 * The first row of the manual publish feedback section (renderFeedbackSection), as a
 * (Composer, Int) content: the first commit's image-text feedback row (ImageTextFeedbackContent)
 * of the plan of platform [navigator], laid out in a Row.
 */
internal class TopSettingRow(
    private val fangAn: CustomFangAn,
    private val activity: FabuByHandActivity,
    private val navigator: String,
) : Function2<Composer, Int, Unit> {
    /**
     * Composes into the composer the caller hands in, so the row lands in the caller's composition
     * at this point.
     */
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // The content object is rebuilt on every invocation and run at once with the Row's scope.
        // Passing 0 as its changed flags marks no parameter as known to be unchanged.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) { ImageTextFeedbackContent(fangAn, activity, navigator)(this, currentComposer, 0) }
    }
}

/** The second row of the feedback section: the no-feedback row (NoFeedbackContent), as [TopSettingRow]. */
internal class SecondSettingRow(
    private val fangAn: CustomFangAn,
    private val activity: FabuByHandActivity,
    private val navigator: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // The layout matches TopSettingRow exactly, so both rows line up. A change to one row's
        // modifiers or alignment needs to be repeated in the other to keep them aligned.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) { NoFeedbackContent(fangAn, activity, navigator)(this, currentComposer, 0) }
    }
}
