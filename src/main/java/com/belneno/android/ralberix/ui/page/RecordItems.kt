/*
 * Adapters that draw the record rows and a label text under a Composer supplied by the caller, for
 * callers that hold a composer and a changed mask rather than a composable scope. Each method
 * composes exactly one element inside runComposable on that composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.BalanceRecord
import com.belneno.android.ralberix.viewmodel.FriendRewardRecord
import com.belneno.android.ralberix.viewmodel.MonthlySummary

/**
 * PageComponents' record rows as StateContentLambda's compiled list items call them, with the
 * caller's composer.
 */
object RecordItems {
    /** [MonthSummaryRow]. */
    @JvmStatic
    fun monthlySummaryItem(item: MonthlySummary, composer: Composer, changed: Int): Unit =
        runComposable(composer) { MonthSummaryRow(item) }

    /** [ContentCard], the friend reward row. */
    @JvmStatic
    fun friendRewardRecordItem(item: FriendRewardRecord, composer: Composer, changed: Int): Unit =
        runComposable(composer) { ContentCard(item) }

    /** [ReportItemCard], the balance record row. */
    @JvmStatic
    fun balanceRecordItem(item: BalanceRecord, composer: Composer, changed: Int): Unit =
        runComposable(composer) { ReportItemCard(item) }
}

/** A label text in the compiled form StateContentLambda calls (color as packed long, size in sp). */
object PageTexts {
    /**
     * color is a packed Color value. toULong restores the bits Color stores, so a Long taken from
     * Color.value round-trips. fontSize is read as sp.
     */
    @JvmStatic
    fun labelText(text: String, modifier: Modifier, color: Long, fontSize: Float, composer: Composer, changed: Int): Unit =
        runComposable(composer) { Text(text = text, modifier = modifier, color = Color(color.toULong()), fontSize = fontSize.sp) }
}
