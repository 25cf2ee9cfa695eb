/*
 * Reads LocalViewModelStoreOwner inside the block passed to WidgetCore.run with the caller's
 * composer. It throws IllegalStateException when the composition provides no owner.
 */
package vmstore

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import widget.WidgetCore

/** The view-model store owner of the composition, read with a compiled caller's composer. */
object LocalStoreOwner {
    @JvmStatic
    fun current(composer: Composer): ViewModelStoreOwner {
        var owner: ViewModelStoreOwner? = null
        // The owner is captured in a local var because its value is produced inside the lambda.
        WidgetCore.run(composer) { owner = LocalViewModelStoreOwner.current }
        return owner ?: throw IllegalStateException("No ViewModelStoreOwner was provided")
    }
}
