/*
 * Constraint block that aligns a child's end with nextTextRef's end and bounds it vertically
 * between colorTextRef's top and the parent's bottom.
 */
package com.belneno.android.ralberix.ui.page
import androidx.constraintlayout.compose.a

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.J_2

class ConstraintPairLambda(val colorTextRef: ConstrainedLayoutReference, val nextTextRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        p1.top.linkTo(colorTextRef.top)
        p1.bottom.linkTo(p1.parent.bottom)
        // Only the end is linked horizontally, so the child's right edge follows nextTextRef
        // whatever its width.
        p1.end.linkTo(nextTextRef.end)
        p1.a(J_2(H_2.INSTANCE))
    }
}
