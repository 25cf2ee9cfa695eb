package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// FabuByHandActivity's composables as the compiled row lambdas (ProfitPageObserver) call them:
// explicit composer and $changed int; each runs the member with the caller's composer.

/** Label at the start of a form row (black 15sp): the member showContentText. */
fun FabuByHandActivity.rowLabel(content: String, composer: Composer, changed: Int) =
    runComposable(composer) { showContentText(content) }

/** Label of the "more settings" switch row: the member showMoreSettings. */
fun FabuByHandActivity.switchRowLabel(composer: Composer, changed: Int) =
    runComposable(composer) { showMoreSettings() }

/** Field label (DateTimeRangeRow): the member showSmallText. */
fun FabuByHandActivity.showSmallText(text: String, composer: Composer, changed: Int) =
    runComposable(composer) { showSmallText(text) }

/** Boxed value of a range row (DateTimeRangeRow, the clickable date/time box): the member showTagText. */
fun FabuByHandActivity.showBoxedText(content: String, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { showTagText(content, modifier) }
