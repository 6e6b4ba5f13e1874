// androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner (u5.a_2: a = the object, a(composer) = its current value)
package u5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

object a_2 {
    @JvmField
    val a: LocalViewModelStoreOwner = LocalViewModelStoreOwner

    /** LocalViewModelStoreOwner.current, read with the caller's composer. */
    @JvmStatic
    fun a(composer: Composer): ViewModelStoreOwner? {
        val read: @Composable () -> ViewModelStoreOwner? = { LocalViewModelStoreOwner.current }
        @Suppress("UNCHECKED_CAST")
        return (read as (Composer, Int) -> ViewModelStoreOwner?).invoke(composer, 0)
    }
}

/** a(owner) = provides(owner). */
fun LocalViewModelStoreOwner.a(owner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> = provides(owner)
