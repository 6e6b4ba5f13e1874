// app.prefs.o8_2 -> androidx.compose.ui.res.PainterResources_androidKt (H = painterResource), with the R8-merged app helper e = PersistScrollPosition
package app.prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import lowered.Fm

object o8_2 {
    @JvmStatic fun H(id: Int, composer: Composer, changed: Int): Painter = Fm.get(composer) { painterResource(id) }

    /** The rows' kept positions: per scroll key and list key, the key of the first visible item and its offset. */
    private val positions = HashMap<String, Pair<Any?, Int>>()

    /**
     * PersistScrollPosition (QuickPicksItem's name): while a row of the outer list is composed its first visible item
     * (by the key [keys] gives it) is kept under [scrollKey] and [listKey]; when the row comes back it scrolls to that
     * item again. [state] is the row's LazyListState or LazyGridState.
     */
    @JvmStatic fun e(scrollKey: String, state: Any, outerState: Any?, listKey: String, keys: List<*>, composer: Composer, changed: Int,
                     mask: Int) = Fm.run(composer) {
        val id = "$scrollKey/$listKey"
        androidx.compose.runtime.LaunchedEffect(id) {
            val (key, offset) = positions[id] ?: return@LaunchedEffect
            val index = keys.indexOf(key)
            if (index < 0) return@LaunchedEffect
            when (state) {
                is androidx.compose.foundation.lazy.LazyListState -> state.scrollToItem(index, offset)
                is androidx.compose.foundation.lazy.grid.LazyGridState -> state.scrollToItem(index, offset)
            }
        }
        androidx.compose.runtime.DisposableEffect(id) {
            onDispose {
                val (index, offset) = when (state) {
                    is androidx.compose.foundation.lazy.LazyListState -> state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset
                    is androidx.compose.foundation.lazy.grid.LazyGridState -> state.firstVisibleItemIndex to state.firstVisibleItemScrollOffset
                    else -> return@onDispose
                }
                if (index < keys.size) positions[id] = keys[index] to offset
            }
        }
    }
}
