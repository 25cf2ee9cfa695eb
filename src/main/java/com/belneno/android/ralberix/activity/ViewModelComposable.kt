/*
 * Lists the view model's error entries as centred red lines inside a column, one text per entry.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.viewmodel.ScanOrderViewModel

/**
 * Column content of the scanned-order sheet (OrderTimeSheetContent, a shrinker-merged lambda;
 * kind 7): the problems the order check found (ScanOrderViewModel.error, one line each).
 */
class ViewModelComposable(
    @JvmField val viewModel: ScanOrderViewModel,
    @JvmField val kind: Int,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) {
        // An error value that is not a List, including null, draws no lines.
        val problems = viewModel.error.value as? List<*> ?: emptyList<Any?>()
        // A null entry draws an empty line, keeping one line per entry; other entries show their
        // toString text.
        problems.forEach { problem ->
            Text(
                problem?.toString() ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = Color(0xFFFF2B2A),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}
