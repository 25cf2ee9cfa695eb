/*
 * A reusable graphics-layer lambda whose effect is picked by an integer kind, using the held
 * Density to turn dp offsets into pixels.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * Graphics-layer block that captures [density] (ProfitContentUpdater keys it on the Density). Kind 1
 * pulls the shop card up by 60 dp over the header image, as ActivityPagesKt's source form of the
 * same page does (`translationY = -with(density) { 60.dp.toPx() }`); only kind 1 is constructed.
 */
class DensityLayerBlock(val density: Density, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (kind) {
            // At density 2.0 this sets translationY to -120 px; any other kind leaves the layer
            // untouched.
            1 -> scope.translationY = -with(density) { 60.dp.toPx() }
        }
    }
}
