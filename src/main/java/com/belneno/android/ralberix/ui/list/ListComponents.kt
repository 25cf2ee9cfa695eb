package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The list-state rows of [ListStatesKt] as the compiled list slots call them under this name:
 * explicit composer and $changed. Each runs the ListStatesKt composable with that composer.
 */
object ListComponents {
    /** The thin divider row a loading list shows (ListStatesKt.RedDivider). */
    @JvmStatic
    fun RedDivider(modifier: Modifier?, composer: Composer, changed: Int) =
        runComposable(composer) { ListStatesKt.RedDivider(modifier ?: Modifier) }

    /** The grey message an empty list shows (ListStatesKt.EmptyContent). */
    @JvmStatic
    fun EmptyContent(text: String, composer: Composer, changed: Int) =
        runComposable(composer) { ListStatesKt.EmptyContent(text) }

    /** The end-of-list hint [text] (ListStatesKt.noMoreFooter). */
    @JvmStatic
    fun UnitLabel(text: String, composer: Composer, changed: Int) =
        ListStatesKt.noMoreFooter(text, composer, changed)
}
