/*
 * Constraint block with the same shape as ShopRowEndConstraints: three link calls, to startRef, to
 * endRef and within the scope, then one call to constraints.a.
 */
package com.belneno.android.ralberix.ui.page
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.d
import androidx.constraintlayout.compose.c
import androidx.constraintlayout.compose.a

import anchors.AnchorIntLinks
import anchors.AnchorLinks
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ShopRowStartConstraints( val startRef: ConstrainedLayoutReference,
                               val endRef: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        // The last argument of each link call is the default-argument mask.
        AnchorLinks.linkTo(constraints.d, startRef.d, 7.5f, 4)
        AnchorIntLinks.linkTo(constraints.e, endRef.e, 5, 4)
        AnchorLinks.linkTo(constraints.f, constraints.c.d, 0f, 6)
        constraints.a(androidx.constraintlayout.compose.J_2(
            androidx.constraintlayout.compose.H_2
        ))
    }
}
