/*
 * Places four single-letter text boxes, A to D, in the caller's ConstraintLayout by linking each
 * box to the others rather than to the parent. A and B are tied to each other horizontally, C
 * hangs below B, and D sits below C, starting where B starts. The function is an extension on
 * ConstraintLayoutScope, so it can only run inside a ConstraintLayout content lambda, where
 * createRefs() supplies its references.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import widget.ContentContainer

@Composable
fun ConstraintLayoutScope.ConstraintHelpersContent() {
    val ids = createRefs()
    // The first four references are taken by destructuring, and each name is attached below to one
    // text box: text to A, startGuide to B, endGuide to C and bottomGuide to D.
    val (text, startGuide, endGuide, bottomGuide) = ids
    ContentContainer(
        modifier = Modifier.constrainAs(text) {
            // A's end is tied to B's start while B's start is tied back to A's end, so this pair
            // is placed only relative to each other, with no link to the parent.
            end.linkTo(startGuide.start)
        }
    ) {
        Text(
            text = "A",
            color = Color.Black,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
    ContentContainer(
        modifier = Modifier.constrainAs(startGuide) {
            start.linkTo(text.end)
        }
    ) {
        Text(
            text = "B",
            color = Color.Black,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
    ContentContainer(
        modifier = Modifier.constrainAs(endGuide) {
            // C gets only a vertical link, to B's bottom, so its horizontal position is left
            // unconstrained.
            top.linkTo(startGuide.bottom)
        }
    ) {
        Text(
            text = "C",
            color = Color.Black,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
    ContentContainer(
        modifier = Modifier.constrainAs(bottomGuide) {
            top.linkTo(endGuide.bottom)
            // D takes both C's bottom and B's start, so it lines up under B even though C has no
            // horizontal link.
            start.linkTo(startGuide.start)
        }
    ) {
        Text(
            text = "D",
            color = Color.Black,
            fontSize = 20.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
