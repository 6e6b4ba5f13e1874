/*
 * Fills the library's playlist screen as either a lazy column or a lazy grid, chosen by [kind].
 * Both builders emit the same sequence. It starts with a filter row and a header, then the liked,
 * downloaded, top and cache entries, each gated by its show flag. A placeholder follows when
 * [playlistsState] is empty, then one item per distinct playlist id. Every entry navigates with
 * the same NavController, and only the entries from [playlistsState] also receive
 * [playlistActions] and the coroutine [scope].
 */
package app.library

import app.db.entities.AlbumDetails as PlaylistEntity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.ui.DialogState

class PlaylistListContent(
    val showLiked: Boolean,
    val showDownloaded: Boolean,
    val showTop: Boolean,
    val showCache: Boolean,
    val filterHeader: @Composable () -> Unit,
    val headerContent: @Composable () -> Unit,
    val navController: NavController,
    val likedPlaylist: PlaylistEntity,
    val downloadedPlaylist: PlaylistEntity,
    val topPlaylistState: MutableState<*>,
    val topPlaylist: PlaylistEntity,
    val cachePlaylist: PlaylistEntity,
    val playlistsState: MutableState<List<PlaylistEntity>>,
    val playlistActions: DialogState,
    val scope: CoroutineScope,
    val kind: Int,
) : (Any) -> Unit {
    /**
     * The argument must match [kind]: 0 expects a LazyListScope and any other value a
     * LazyGridScope, and a mismatch fails the cast with ClassCastException. The parameter hides
     * the [scope] property only inside this method.
     */
    override operator fun invoke(scope: Any) {
        when (kind) {
            0 -> buildColumn(scope as LazyListScope)
            else -> buildGrid(scope as LazyGridScope)
        }
    }

    private fun buildColumn(listScope: LazyListScope) {
        // Filter and header share content type 0, apart from CONTENT_TYPE_PLAYLIST, so the lazy
        // list reuses compositions only among items of the same kind.
        listScope.item(key = "filter", contentType = 0) { filterHeader() }
        listScope.item(key = "header", contentType = 0) { headerContent() }

        if (showLiked) {
            listScope.item(key = "likedPlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                PlaylistListItem(likedPlaylist, navController)
            }
        }

        if (showDownloaded) {
            listScope.item(key = "downloadedPlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                PlaylistListItem(downloadedPlaylist, navController)
            }
        }

        if (showTop) {
            listScope.item(key = "TopPlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                TopPlaylistListItem(navController, topPlaylistState, topPlaylist)
            }
        }

        if (showCache) {
            listScope.item(key = "cachePlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                PlaylistListItem(cachePlaylist, navController)
            }
        }

        // Read once, so the empty check and the item list use the same snapshot. Lazy keys must be
        // unique, hence the distinctBy below: [A(id 1), B(id 2), C(id 1)] yields rows A and B.
        val playlists = playlistsState.value

        if (playlists.isEmpty()) {
            // The placeholder follows the special entries, which stay visible even when there are
            // no playlists.
            listScope.item(key = "empty_placeholder") { EmptyPlaceholder() }
        }

        // Entries sharing a playlist id are shown once
        listScope.items(
            items = playlists.distinctBy { it.playlist.id },
            key = { it.playlist.id },
            contentType = { CONTENT_TYPE_PLAYLIST },
        ) { playlist ->
            LibraryPlaylistListItem(playlist, navController, playlistActions, scope)
        }
    }

    private fun buildGrid(builder: LazyGridScope) {
        // maxLineSpan makes the filter and header fill a whole grid row, while the special entries
        // below take a single cell each.
        builder.item(key = "filter", span = { GridItemSpan(maxLineSpan) }, contentType = 0) { filterHeader() }
        builder.item(key = "header", span = { GridItemSpan(maxLineSpan) }, contentType = 0) { headerContent() }

        if (showLiked) {
            builder.item(key = "likedPlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                PlaylistGridItem(likedPlaylist, navController)
            }
        }

        if (showDownloaded) {
            builder.item(key = "downloadedPlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                PlaylistGridItem(downloadedPlaylist, navController)
            }
        }

        if (showTop) {
            builder.item(key = "TopPlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                TopPlaylistGridItem(navController, topPlaylistState, topPlaylist)
            }
        }

        if (showCache) {
            builder.item(key = "cachePlaylist", contentType = { CONTENT_TYPE_PLAYLIST }) {
                PlaylistGridItem(cachePlaylist, navController)
            }
        }

        val playlists = playlistsState.value

        if (playlists.isEmpty()) {
            // Unlike the column version, this placeholder has no key and spans the full row.
            builder.item(span = { GridItemSpan(maxLineSpan) }) { EmptyPlaceholder() }
        }

        // Entries sharing a playlist id are shown once
        builder.items(
            items = playlists.distinctBy { it.playlist.id },
            key = { it.playlist.id },
            contentType = { CONTENT_TYPE_PLAYLIST },
        ) { playlist ->
            LibraryPlaylistGridItem(playlist, navController, playlistActions, scope)
        }
    }
}
