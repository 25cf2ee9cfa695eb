/*
 * Gives Java static access to the empty CreationExtras instance through b.
 */
package t0

import androidx.lifecycle.viewmodel.CreationExtras

/** lifecycle-viewmodel's CreationExtras.Empty under its shrunk name; [b] is the instance. */
object a_2 {
    @JvmField
    val b: CreationExtras = CreationExtras.Empty
}
