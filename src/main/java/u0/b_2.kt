/*
 * Exposes the view-model store owner composition local to callers that hold a composer explicitly.
 * The field is the local itself. The function reads the local's current value by running a
 * composable lambda directly with the given composer.
 */
package u0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * lifecycle-viewmodel-compose's LocalViewModelStoreOwner under its shrunk name: [a] is the
 * local (`a provides owner`), a(composer) its current value read with an explicit composer.
 */
object b_2 {
    @JvmField
    val a: LocalViewModelStoreOwner = LocalViewModelStoreOwner

    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? {
        val body: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        // The composable lambda is cast to its runtime shape, which takes the composer and a
        // changed mask of 0, so it can be invoked outside a @Composable function.
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ViewModelStoreOwner?)(composer, 0)
    }
}
