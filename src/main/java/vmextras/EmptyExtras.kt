/*
 * Exposes CreationExtras.Empty as a static field for Java callers.
 */
package vmextras

import androidx.lifecycle.viewmodel.CreationExtras

/** No creation extras. */
object EmptyExtras {
    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty
}
