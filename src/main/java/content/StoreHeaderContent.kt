/*
 * Draws the store name at the head of the plan settlement card. The class holds the selected store
 * and the dialog, and invoke is called with the row's RowScope. Only store is read when drawing.
 */
package content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.dialog.PlanDetailDialog
import com.belneno.android.ralberix.entity.PlateformStore

/**
 * The head row of the plan settlement card (PlanSettlementContent, kind 8): the name of the
 * selected store, filling the row.
 */
class StoreHeaderContent(
    private val kind: Int,
    private val store: PlateformStore?,
    private val dialog: PlanDetailDialog,
) {
    /**
     * with(scope) exposes RowScope so weight() can be applied.
     */
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // A null store or name shows as empty text. weight(1f) takes the width left in the row,
        // and a long name ends in an ellipsis on one line.
        Text(
            store?.name.orEmpty(),
            Modifier.weight(1f),
            color = Color(0xFF111111),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
