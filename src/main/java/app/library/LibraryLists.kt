package app.library

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.core4.LocalDatabase
import app.core4.LocalMenuState
import app.core4.LocalPlayerAwareWindowInsets
import app.db.entities.Album
import app.prefs.AlbumFilter
import app.prefs.AlbumSortType
import app.prefs.ArtistSortType
import app.prefs.LoadFlowFunction
import app.prefs.PlaylistSortType
import app.settings.PreferenceKeys
import app.actions.showSongPickerDialog
import app.ui.MenuSheetsKt
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import app.constants.GridThumbnailHeight
import app.db.entities.AlbumDetails
import app.db.entities.PlaylistEntity
import app.db.entities.SongEntity
import app.settings.LibraryDialogContent
import app.settings.LibraryViewTypeKey
import app.settings.ShowCachedPlaylistKey
import app.settings.ShowDownloadedPlaylistKey
import app.settings.ShowLikedPlaylistKey
import app.settings.ShowTopPlaylistKey
import app.settings.ViewMode as LibraryViewType
import com.talvito.ellavan.R
import kotlinx.coroutines.flow.flow
import ui.PlaylistsViewModel
import ui.ToggleMode

/**
 * The library tab's albums, artists and playlists (ContentType ALBUMS, ARTISTS, PLAYLISTS of LibraryTabScreen), missing
 * from the code and written from the parts it holds for them: their view models (artists: ToggleMode, playlists:
 * PlaylistsViewModel; albums: the library query LoadFlowFunction kind 4 with its AlbumFilter), their stored sorts, and
 * their rows (PlaylistItemRenderer for artists, MenuSheetsKt's album row; the playlists are the code's own body,
 * PlaylistListContent): a tap opens the item's page, a long press its menu. Each list's first rows are the filter (the close button back to the cards) and the sort, as
 * in LibraryScreenHost.
 */
@Composable
fun LibraryAlbumsHost(navController: NavHostController, onDeselect: () -> Unit) {
    val database = LocalDatabase.current
    val menuState = LocalMenuState.current
    var filter by rememberSaveable { mutableStateOf(AlbumFilter.LIBRARY) }
    val sortType = rememberEnumPreference(PreferenceKeys.SORT_ORDER, AlbumSortType.CREATE_DATE)
    val (descending, onDescendingChange) = rememberPreference(PreferenceKeys.SORT_ORDER_DIRECTION, true)
    val albums by remember(filter, sortType.value, descending) {
        flow<Any?> { LoadFlowFunction(database, 4)(this, Pair(Triple(filter, sortType.value, descending), Pair(false, false))) }
    }.collectAsState(emptyList<Album>())
    val list = (albums as? List<*>).orEmpty().filterIsInstance<Album>()
    LibraryList(
        onDeselect, AlbumFilter.entries, filter, { filter = it }, sortType.value.name,
        { sortType.value = AlbumSortType.entries[(sortType.value.ordinal + 1) % AlbumSortType.entries.size] },
        descending, onDescendingChange, list.size,
    ) {
        items(list.size, key = { list[it].id }) { index ->
            MenuSheetsKt.showTrackActions(Modifier, navController, menuState, list[index], false, false, currentComposer, 0)
        }
    }
}

@Composable
fun LibraryArtistsHost(navController: NavHostController, onDeselect: () -> Unit, viewModel: ToggleMode = hiltViewModel()) {
    val menuState = LocalMenuState.current
    val scope = rememberCoroutineScope()
    val sortType = rememberEnumPreference(PreferenceKeys.ARTIST_SORT, ArtistSortType.CREATE_DATE)
    val (descending, onDescendingChange) = rememberPreference(PreferenceKeys.ARTIST_SORT_REVERSED, true)
    val artists by viewModel.allArtists.collectAsState()
    LibraryList(
        onDeselect, emptyList<AlbumFilter>(), null, {}, sortType.value.name,
        { sortType.value = ArtistSortType.entries[(sortType.value.ordinal + 1) % ArtistSortType.entries.size] },
        descending, onDescendingChange, artists.size,
    ) {
        @Suppress("UNCHECKED_CAST")
        items(artists.size, key = { artists[it].artist.id },
            itemContent = PlaylistItemRenderer(ArrayList(artists), navController, menuState, scope, 0) as @Composable LazyItemScope.(Int) -> Unit)
    }
}

/**
 * The playlists: the code's list/grid body [PlaylistListContent] (the auto playlists liked, downloaded, top and cached
 * as the appearance settings show them, then the library's playlists of PlaylistsViewModel in the stored sort), under
 * the filter row (the close button), the sort row with the library's list/grid button and the "Create playlist" row,
 * which makes an empty playlist.
 */
@Composable
fun LibraryPlaylistsHost(navController: NavHostController, onDeselect: () -> Unit, viewModel: PlaylistsViewModel = hiltViewModel()) {
    val menuState = LocalMenuState.current
    val scope = rememberCoroutineScope()
    val sortType = rememberEnumPreference(PreferenceKeys.PLAYLIST_SORT, PlaylistSortType.CREATE_DATE)
    val (descending, onDescendingChange) = rememberPreference(PreferenceKeys.PLAYLIST_SORT_REVERSED, true)
    var viewType by rememberEnumPreference(LibraryViewTypeKey, LibraryViewType.GRID)
    val showLiked by rememberPreference(ShowLikedPlaylistKey, true)
    val showDownloaded by rememberPreference(ShowDownloadedPlaylistKey, true)
    val showTop by rememberPreference(ShowTopPlaylistKey, true)
    val showCached by rememberPreference(ShowCachedPlaylistKey, true)
    // The top list's length, as the settings store it ("50").
    val topLength = rememberPreference(PreferenceKeys.PAGE_SIZE, "50")
    val playlists = remember { mutableStateOf(viewModel.allPlaylists.value) }
    LaunchedEffect(viewModel) { viewModel.allPlaylists.collect { playlists.value = it } }
    // The auto playlists under the code's ids (PlaylistCombiner's), named as it names them.
    fun auto(id: String, name: String) = AlbumDetails(PlaylistEntity(id, name), 0, emptyList<SongEntity>())
    val liked = auto("LP_LIKED", stringResource(R.string.liked))
    val downloaded = auto("LP_DOWNLOADED", stringResource(R.string.offline))
    val top = auto("LP_TOP", stringResource(R.string.my_top) + " " + topLength.value)
    val cached = auto("LP_CACHED", stringResource(R.string.cached_playlist))
    val filterHeader = @Composable { LibraryFilterRow(onDeselect, emptyList<AlbumFilter>(), null) {} }
    // Under the sort row, the code's "Create playlist" row (LibraryDialogContent kind 11) shows the create dialog.
    val showCreatePlaylist = remember { mutableStateOf<Any?>(false) }
    val headerContent = @Composable {
        Column {
            LibrarySortRow(
                sortType.value.name,
                { sortType.value = PlaylistSortType.entries[(sortType.value.ordinal + 1) % PlaylistSortType.entries.size] },
                descending, onDescendingChange, playlists.value.size,
            ) {
                TextButton(onClick = { viewType = if (viewType == LibraryViewType.LIST) LibraryViewType.GRID else LibraryViewType.LIST }) {
                    Text(viewType.name)
                }
            }
            LibraryDialogContent(showCreatePlaylist, 11)(null)
        }
    }
    val kind = if (viewType == LibraryViewType.LIST) 0 else 1
    val content = PlaylistListContent(
        showLiked, showDownloaded, showTop, showCached, filterHeader, headerContent, navController,
        liked, downloaded, topLength, top, cached, playlists, menuState, scope, kind,
    )
    val padding = LocalPlayerAwareWindowInsets.current.asPaddingValues()
    if (kind == 0) {
        LazyColumn(contentPadding = padding) { content(this) }
    } else {
        LazyVerticalGrid(columns = GridCells.Adaptive(GridThumbnailHeight + 24.dp), contentPadding = padding) { content(this) }
    }
    // The create dialog's OK makes an empty playlist, which the list then shows.
    showSongPickerDialog(showCreatePlaylist.value == true, { emptyList() }, "", { showCreatePlaylist.value = false })
}

/** The list with its filter row (close button, filter chips) and sort row (type, direction, count). */
@Composable
private fun <F : Enum<F>> LibraryList(
    onDeselect: () -> Unit,
    filters: List<F>,
    filter: F?,
    onFilterChange: (F) -> Unit,
    sortName: String,
    onNextSort: () -> Unit,
    descending: Boolean,
    onDescendingChange: (Boolean) -> Unit,
    count: Int,
    content: LazyListScope.() -> Unit,
) {
    LazyColumn(contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues()) {
        item(key = "filter") { LibraryFilterRow(onDeselect, filters, filter, onFilterChange) }
        item(key = "header") { LibrarySortRow(sortName, onNextSort, descending, onDescendingChange, count) {} }
        content()
    }
}

/** A list's filter row: the close button (back to the cards), then the filter chips. */
@Composable
private fun <F : Enum<F>> LibraryFilterRow(onDeselect: () -> Unit, filters: List<F>, filter: F?, onFilterChange: (F) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 12.dp)) {
        IconButton(onClick = onDeselect) { Icon(Icons.Default.Close, contentDescription = null) }
        filters.forEach { option ->
            FilterChip(selected = filter == option, onClick = { onFilterChange(option) }, label = { Text(option.name) })
        }
    }
}

/** A list's sort row: the sort type (a tap picks the next), the direction, the count, then [trailing]. */
@Composable
private fun LibrarySortRow(
    sortName: String,
    onNextSort: () -> Unit,
    descending: Boolean,
    onDescendingChange: (Boolean) -> Unit,
    count: Int,
    trailing: @Composable () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp)) {
        TextButton(onClick = onNextSort) { Text(sortName) }
        TextButton(onClick = { onDescendingChange(!descending) }) { Text(if (descending) "\u2193" else "\u2191") }
        Spacer(Modifier.weight(1f))
        Text(count.toString())
        trailing()
    }
}
