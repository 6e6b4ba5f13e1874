// app.ui2.t2_2: the app's rememberItemMapper (QuickPicksItem's name; e = the keys of a list's items, remembered per list).
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import lowered.Fm

@Suppress("UNCHECKED_CAST")
object t2_2 {
    /** The keys [keyOf] gives [items], in their order; computed again only when the list or the mapper changes. */
    @JvmStatic fun e(items: List<*>, keyOf: Function1<*, *>, composer: Composer): List<Any?> =
        Fm.get(composer) { remember(items, keyOf) { items.map(keyOf as (Any?) -> Any?) } }
}
