// state.ViewModels -> androidx.lifecycle.viewmodel.compose.ViewModelKt (obtain = viewModel(modelClass, owner, key = null, factory, extras), app.prefs.e8_2.K)
package state

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModels {
    /**
     * Takes no key, unlike androidx viewModel(), which accepts one.
     */
    @JvmStatic fun obtain(modelClass: KClass<out ViewModel>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?,
                          extras: CreationExtras, composer: Composer): ViewModel =
        app.prefs.e8_2.K(modelClass, owner, factory, extras, composer)
}
