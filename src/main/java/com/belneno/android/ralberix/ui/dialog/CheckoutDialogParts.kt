/*
 * Two RowScope composables that forward to row content objects. Each passes the receiving
 * RowScope, the current composer and a change mask of 0, which leaves the row to compare its own
 * arguments. The number given to each constructor (block 2, or the period mode) picks which layout
 * that object draws.
 */
package com.belneno.android.ralberix.ui.dialog

import android.content.Context
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

// The rows of the activity slot dialog (CheckoutDialogContent) under the names it calls them by;
// each runs the compiled row content with the caller's composer.

/** The title row: "修改活动" and the remaining quota [remaining] (RalbeRixDialogContent block 2). */
@Composable
fun RowScope.TypeSelector(remaining: MutableIntState) {
    RalbeRixDialogContent(2, remaining).invoke(this, currentComposer, 0)
}

/**
 * The period row ([ActivityPeriodRow]): [mode] 0 the activity dates (start typed, end picked),
 * any other mode the activity times (both picked).
 */
@Composable
fun RowScope.InputFields(context: Context, start: MutableState<String>, end: MutableState<String>, mode: Int) {
    ActivityPeriodRow(context, start, end, mode).invoke(this, currentComposer, 0)
}
