// Stand-in for the Compose coordinator layout library org.jaaksi.coordinatorlayout (not served by Maven
// Central): d_2 places the coordinator's header and body. The header moves up by the collapsed amount
// (state.a) and the body sits right below it.
package org.jaaksi.coordinatorlayout

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class d_2(
    private val state: f,
    private val header: Placeable,
    private val body: Placeable,
    private val headerHeight: Int,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val offset = state.a.c().roundToInt()
        with(scope) {
            header.placeRelative(0, -offset)
            body.placeRelative(0, headerHeight - offset)
        }
    }
}
