/*
 * Exposes LocalDensity for reading the current Density or providing one to a subtree.
 */
package androidx.compose.ui.platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.unit.Density

/** Renamed CompositionLocalsKt: [h] is LocalDensity (the callers read and provide a Density). */
object z1 {
    @JvmField val h: ProvidableCompositionLocal<Density> = LocalDensity
}
