/*
 * Constraint block that places a child 7 dp after nextTextRef's end, with its top aligned to
 * nextTextRef.
 */
package com.belneno.android.ralberix.ui.page
import androidx.constraintlayout.compose.a

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.J_2

class ConstraintLinkLambda(val nextTextRef: ConstrainedLayoutReference): Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(nextTextRef.end, 7.dp)
        p1.top.linkTo(nextTextRef.top)
        // With the top tied to nextTextRef and the bottom to the parent, the child is held between
        // those two lines.
        p1.bottom.linkTo(p1.parent.bottom)
        p1.a(J_2(H_2.INSTANCE))
    }
}
