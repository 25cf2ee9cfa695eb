/*
 * Collects small helpers: two functions that append to a caller's StringBuilder and return the
 * whole text, an exception factory, and a bridge that obtains a ViewModel from a given store owner
 * through the composable viewModel call. The builder helpers mutate the builder they are given;
 * for example, g(3, "px", StringBuilder("w=")) returns "w=3px" and leaves that text in the
 * builder.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.runtime

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Not runtime API: R8 outlines (bodies the shrinker moved out of their callers and parked in this
 * class), written from their callers.
 */
object a_2 {
    /** sb.append(value).append(suffix).toString() */
    @JvmStatic
    fun g(value: Int, suffix: String, builder: StringBuilder): String = builder.append(value).append(suffix).toString()

    /** sb.append(text).append(last).toString() */
    @JvmStatic
    fun n(builder: StringBuilder, text: String, last: Char): String = builder.append(text).append(last).toString()

    /** the exception a failed "value must be present" check throws */
    @JvmStatic
    fun s(message: String): Throwable = IllegalStateException(message)

    /**
     * viewModel(modelClass, viewModelStoreOwner, key = null, factory = null, extras) of
     * lifecycle-viewmodel-compose, as navigation-compose's SaveableStateProvider calls it. The
     * trailing boolean of the outlined call carries nothing the call needs.
     */
    @JvmStatic
    fun b(
        modelClass: Class<*>,
        viewModelStoreOwner: ViewModelStoreOwner,
        extras: CreationExtras,
        composer: Composer,
        unused: Boolean
    ): ViewModel {
        val vmClass = modelClass as Class<ViewModel>
        val body: @Composable () -> ViewModel = {
            viewModel(vmClass, viewModelStoreOwner, null, null, extras)
        }
        // Invoking the lambda with (composer, 0) runs viewModel in the caller's composition.
        // Because the key is null, the owner's store returns the same instance for this class on
        // every recomposition.
        return (body as (Composer, Int) -> ViewModel)(composer, 0)
    }
}
