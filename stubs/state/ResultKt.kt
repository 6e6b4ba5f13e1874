// state.ResultKt -> R8-merged helpers as the creator list and the saved-status player call them: viewModelFactory = hilt-navigation-compose createHiltViewModelFactory (app.prefs.q8_2.o), lastIndex = kotlin.collections.lastIndex
package state

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ResultKt {
    @JvmStatic fun viewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory =
        app.prefs.q8_2.o(owner, composer)

    @JvmStatic fun lastIndex(list: List<*>): Int = list.lastIndex
}
