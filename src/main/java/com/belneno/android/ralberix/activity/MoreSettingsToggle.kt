/*
 * Composes the "more settings" row: a full-width Row with its children centred vertically. The
 * row's content comes from a ProfitPageObserver built from the activity, the expanded flag and
 * kind.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The "more settings" switch row of the manual publish feedback section, as a (Composer, Int)
 * content: a full-width Row running ProfitPageObserver's row body [kind] (kind 2: the label, a
 * spacer and the expand icon that flips [expanded]).
 */
internal class MoreSettingsToggle(
    private val activity: FabuByHandActivity,
    private val expanded: MutableState<Boolean>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The observer is rebuilt on every invocation and run with the Row's scope in the
            // current composer. It receives the same expanded state object, so when its icon flips
            // the value, every reader of that state sees the change.
            ProfitPageObserver(activity, expanded, kind).invoke(this, currentComposer, 0)
        }
    }
}
