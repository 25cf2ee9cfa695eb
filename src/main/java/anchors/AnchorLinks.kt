/*
 * Two static forwards let constraint blocks link vertical or horizontal anchors with numeric
 * margins. The gone margin is never passed, so it keeps the library default.
 */
package anchors

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

// ConstraintLayout's linkTo as the compiled constraint blocks call it: the margin in dp as a
// plain number and the default-argument mask last (2: margin left out, 4: goneMargin left out).

object AnchorLinks {
    @JvmStatic
    fun linkTo(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) {
        // linkTo(start, 16f, 2) links with no margin, while linkTo(start, 16f, 0) links with
        // 16.dp.
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}

/** The same for horizontal anchors, the margin given as an Int number of dp. */
object AnchorIntLinks {
    @JvmStatic
    fun linkTo(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Int, mask: Int) {
        // The Int margin goes through Int.dp, so 8 with mask 0 gives 8.dp, and any mask with bit
        // value 2 gives 0.dp.
        anchorable.linkTo(anchor, if (mask and 2 != 0) 0.dp else margin.dp)
    }
}
