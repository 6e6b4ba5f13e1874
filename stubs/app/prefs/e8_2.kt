// app.prefs.e8_2 -> androidx.lifecycle.viewmodel.compose.ViewModelKt (K = viewModel(modelClass, owner, key = null, factory, extras))
package app.prefs

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object e8_2 {
    /** The [modelClass] view model of [owner]'s store, made by [factory] with [extras] when the store has none yet. */
    @JvmStatic fun K(modelClass: KClass<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
                     extras: CreationExtras, composer: Composer): ViewModel {
        val provider = if (factory != null) ViewModelProvider.create(owner.viewModelStore, factory, extras)
        else ViewModelProvider.create(owner, extras = extras)
        return provider[modelClass]
    }
}
