/*
 * Gets or creates a view model in an owner's store. It uses the owner's default factory when the
 * owner has one and a plain constructor factory otherwise.
 */
package vm

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/** The view model of the class in the owner's store (created with the owner's default factory). */
object ViewModelLoader {
    @JvmStatic
    fun <T : ViewModel> load(modelClass: KClass<T>, owner: ViewModelStoreOwner, extras: CreationExtras, composer: Composer?): T {
        // NewInstanceFactory needs the view model class to have a public no-argument constructor.
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: ViewModelProvider.NewInstanceFactory()
        // Because the provider keys by class, repeated calls with the same owner and class return
        // the same stored instance.
        return ViewModelProvider.create(owner.viewModelStore, factory, extras)[modelClass]
    }
}
