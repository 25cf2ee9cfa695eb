/*
 * Holds LocalLifecycleOwner as a static field, which callers read as c_2.a inside composition.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.lifecycle.LifecycleOwner

/** Renamed LocalLifecycleOwnerKt: [a] is LocalLifecycleOwner. */
object c_2 {
    @JvmField
    val a: ProvidableCompositionLocal<LifecycleOwner> = LocalLifecycleOwner
}
