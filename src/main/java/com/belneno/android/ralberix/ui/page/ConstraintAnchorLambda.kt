/*
 * Supplies a ConstraintLayout constraint block that picks one of five anchor layouts by kind,
 * tying the child's edges to ref or to the parent. Kind 1 holds the child vertically between the
 * parent's top and bottom, and any kind outside 0 to 3 falls to the last branch.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintAnchorLambda(val ref: ConstrainedLayoutReference, val kind: Int) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        when (kind) {
            0 -> p1.top.linkTo(ref.top)
            1 -> {
                p1.start.linkTo(ref.end, 18.dp)
                p1.top.linkTo(p1.parent.top)
                p1.bottom.linkTo(p1.parent.bottom)
            }
            2 -> {
                p1.start.linkTo(ref.end, 18.dp)
                p1.top.linkTo(ref.top)
            }
            3 -> {
                p1.top.linkTo(ref.bottom, 4.dp)
                p1.end.linkTo(ref.end, 2.dp)
            }
            else -> {
                // Linking both end and start to ref centres the child horizontally over ref.
                p1.end.linkTo(ref.end)
                p1.start.linkTo(ref.start)
                p1.bottom.linkTo(ref.bottom, 1.dp)
            }
        }
    }

}
