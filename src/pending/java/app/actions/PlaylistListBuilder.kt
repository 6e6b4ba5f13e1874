/*
 * Passes the items of a playlist screen into a list scope in one of two layouts, chosen by the
 * constructor that built the object. The mode 0 constructor takes songs, albums, playlists, a
 * query and a click callback. The mode 1 constructor takes a context, a ContentItem, a sheet
 * state, an image loader and a playlist state. Both store their layout-specific values in the
 * shared Any? fields, and invoke casts them back according to mode. Mode 0 yields one
 * PlaylistItemsContent block, and mode 1 yields a PlaylistHeaderContent followed by a
 * PlaylistItemsContent.
 */
package app.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.settings.PlaylistHeaderContent
import curated.PlaylistSheetState
import kotlinx.coroutines.CoroutineScope
import media.ContentItem
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.database.migration.AppDatabase

class PlaylistListBuilder : (d0.i_2) -> Unit {
    // Selects which list layout is emitted; the "Or" fields hold different values per layout.
    val mode: Int
    val onBack: () -> Unit
    val selectedState: State<Any?>
    val playerViewModel: PlayerViewModel
    /**
     * Holds the Context in mode 1 and the song list in mode 0. The other fields pair the same way:
     * itemOrAlbums is the ContentItem or the album list, sheetOrPlaylists the PlaylistSheetState
     * or the playlist list, loaderOrAction the image loader or the click callback, and
     * stateOrQuery the playlist state or the query string.
     */
    val contextOrSongs: Any?
    val itemOrAlbums: Any?
    val filterState: MutableState<Any?>
    val coroutineScope: CoroutineScope
    val database: AppDatabase
    val sheetOrPlaylists: Any?
    val downloadController: DownloadController
    val searchState: MutableState<Any?>
    val refreshState: State<Any?>
    val loaderOrAction: Any?
    val stateOrQuery: Any?

    constructor(
        onBack: () -> Unit,
        selectedState: MutableState<Any?>,
        playerViewModel: PlayerViewModel,
        context: Context,
        item: ContentItem,
        filterState: MutableState<Any?>,
        coroutineScope: CoroutineScope,
        database: AppDatabase,
        sheetState: PlaylistSheetState,
        downloadController: DownloadController,
        searchState: MutableState<Any?>,
        refreshState: MutableState<Any?>,
        imageLoader: k8.y_2,
        playlistState: MutableState<Any?>,
    ) {
        // Sets up the header-plus-items layout; every val is assigned here because each secondary
        // constructor must initialise all of them when there is no primary constructor.
        mode = 1
        this.onBack = onBack
        this.selectedState = selectedState
        this.playerViewModel = playerViewModel
        contextOrSongs = context
        itemOrAlbums = item
        this.filterState = filterState
        this.coroutineScope = coroutineScope
        this.database = database
        sheetOrPlaylists = sheetState
        this.downloadController = downloadController
        this.searchState = searchState
        this.refreshState = refreshState
        loaderOrAction = imageLoader
        stateOrQuery = playlistState
    }

    override fun invoke(scope: d0.i_2) {
        // Any mode other than 0 takes the header-plus-items branch; the constructors only ever set
        // 0 or 1.
        when (mode) {
            0 -> {
                // These casts throw ClassCastException if a field holds the other mode's value,
                // which the fixed mode prevents.
                val songs = contextOrSongs as List<*>
                val onClick = loaderOrAction as () -> Unit
                val query = stateOrQuery as String
                val albums = itemOrAlbums as List<*>
                val playlists = sheetOrPlaylists as List<*>
                val itemsContent = PlaylistItemsContent(songs, onBack, playerViewModel, onClick, query, albums, filterState, playlists, database, searchState, coroutineScope, downloadController, selectedState, refreshState)
                d0.i_2s.r(scope, null, j1.g_2(itemsContent, true, 152625987), 3)
            }
            else -> {
                val context = contextOrSongs as Context
                val item = itemOrAlbums as ContentItem
                val sheetState = sheetOrPlaylists as PlaylistSheetState
                val imageLoader = loaderOrAction as k8.y_2
                val playlistState = stateOrQuery as MutableState<Any?>
                // The header content is handed to d0.i_2s.r before the items content.
                val headerContent = PlaylistHeaderContent(onBack, selectedState, playerViewModel, context, item, 6)
                d0.i_2s.r(scope, null, j1.g_2(headerContent, true, -1830022741), 3)
                val itemsContent = PlaylistItemsContent(selectedState, playerViewModel, onBack, filterState, coroutineScope, database, item, context, sheetState, downloadController, searchState, refreshState, imageLoader, playlistState)
                d0.i_2s.r(scope, null, j1.g_2(itemsContent, true, -2051823084), 3)
            }
        }
    }

    /**
     * Sets up the single-block layout used by mode 0.
     */
    constructor(
        songs: List<*>,
        onBack: () -> Unit,
        playerViewModel: PlayerViewModel,
        onClick: () -> Unit,
        query: String,
        albums: List<*>,
        filterState: MutableState<Any?>,
        playlists: List<*>,
        database: AppDatabase,
        searchState: MutableState<Any?>,
        coroutineScope: CoroutineScope,
        downloadController: DownloadController,
        selectedState: MutableState<Any?>,
        refreshState: MutableState<Any?>,
    ) {
        mode = 0
        contextOrSongs = songs
        this.onBack = onBack
        this.playerViewModel = playerViewModel
        loaderOrAction = onClick
        stateOrQuery = query
        itemOrAlbums = albums
        this.filterState = filterState
        sheetOrPlaylists = playlists
        this.database = database
        this.searchState = searchState
        this.coroutineScope = coroutineScope
        this.downloadController = downloadController
        this.selectedState = selectedState
        this.refreshState = refreshState
    }
}
