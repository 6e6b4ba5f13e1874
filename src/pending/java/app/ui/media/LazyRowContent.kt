/*
 * Fills a lazy horizontal row with one entry per element of `items`. A key factory and a
 * content-type factory are both built over that same list, and a single LazyRowItem holding every
 * captured value composes each entry.
 */
package app.ui.media

import androidx.compose.runtime.j3
import app.ui.DialogState
import app.cast.PlayerViewModel
import models.ItemCallbacks
import utils.ItemContentTypeFactory
import utils.ItemKeyFactory
import app.prefs.ArtistRef
import d0.s

/**
 * Content of the horizontal row: one item per entry of [items].
 */
class LazyRowContent(
    @JvmField val position: Int,
    @JvmField val callbacks: ItemCallbacks,
    @JvmField val expanded: j3,
    @JvmField val query: j3,
    @JvmField val insets: e2.a_2,
    @JvmField val playerViewModel: PlayerViewModel,
    @JvmField val songs: ArrayList<*>,
    @JvmField val items: List<*>,
    @JvmField val artist: ArtistRef,
    @JvmField val navController: k8.y_2,
    @JvmField val scope: kotlinx.coroutines.CoroutineScope,
    @JvmField val imageCache: n1.q_2,
    @JvmField val viewModel: DialogState,
    @JvmField val showHeader: Boolean,
    @JvmField val enabled: Boolean
) : (d0.i_2) -> Unit {

    override fun invoke(listScope: d0.i_2) {
        val keyProvider = ItemKeyProvider(0)
        val rowItems = items
        val size = rowItems.size
        val key = ItemKeyFactory(23, keyProvider, rowItems)
        val contentType = ItemContentTypeFactory(14, rowItems)
        val item = LazyRowItem(
            rowItems, showHeader, rowItems, position, songs, imageCache, callbacks, insets, viewModel,
            navController, scope, enabled, playerViewModel, artist, expanded, query
        )
        // The size, the key factory and the content-type factory all read the same list object, so
        // the three stay consistent with each other. An empty list gives a size of 0, and no
        // entries are composed.
        listScope.s(size, key, contentType, j1.g_2(item, true, 2039820996))
    }
}
