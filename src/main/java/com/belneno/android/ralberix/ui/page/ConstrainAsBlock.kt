/*
 * Implements Function1 so one object holding ref can be passed where a constraint lambda on q_2 is
 * expected. Each invoke links three anchors of the given scope, then calls scope.a with J_2(H_2).
 */
package com.belneno.android.ralberix.ui.page
import androidx.constraintlayout.compose.f
import androidx.constraintlayout.compose.e
import androidx.constraintlayout.compose.d
import androidx.constraintlayout.compose.c
import androidx.constraintlayout.compose.b
import androidx.constraintlayout.compose.a

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.H_2
import androidx.constraintlayout.compose.J_2
import androidx.constraintlayout.compose.q_2
import androidx.constraintlayout.compose.r_2

/**
 * constrainAs 的约束块：把锚点连到 [ref] 和父布局，并设置尺寸约束
 */
class ConstrainAsBlock(
    private val ref: r_2,
) : Function1<q_2, Unit> {
    override fun invoke(scope: q_2) {
        scope.d.linkTo(ref.b)
        // Only this link passes a margin, 9 dp; the other two links pass none.
        scope.e.linkTo(ref.e, 9.dp)

        // This anchor is read from the scope's own c rather than from ref.
        val anchor = scope.c.d
        scope.f.linkTo(anchor)

        scope.a(J_2(H_2))
    }
}
