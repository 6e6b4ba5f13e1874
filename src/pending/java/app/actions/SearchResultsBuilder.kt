/*
 * Fills a list scope for search and playlist screens in one of three layouts, chosen by the
 * constructor that created the object. Each constructor sets mode to 0, 1 or 2 and stores its
 * layout-specific arguments in the shared Any? fields, which invoke casts back by mode. Mode 0
 * passes a playlist header and a SearchResultsContent. Mode 1 passes a chips row and then either
 * remote result sections or grouped results. Mode 2 reads the current PlaylistUiState and passes a
 * placeholder, an error block, or a header with album or song rows.
 */
package app.actions

import albumtypes.AlbumContentType
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import components.AlbumKey
import components.PlaylistPlaceholders
import components.SongContentType
import components.SongKey
import composables.FilterContent
import app.settings.PlaylistHeaderContent
import errors.ErrorContent
import factories.ItemKeyFactory
import factories.ItemTypeFactory
import filters.PlaylistFilter
import itemtypes.ItemContentType
import keys.IndexedKey
import kotlinx.coroutines.CoroutineScope
import media.DownloadManager
import app.cast.DownloadController
import app.cast.PlayerViewModel
import playlistui.AlbumItemContent
import playlistui.PlaylistHeader
import results.ResultSection
import rows.SongRowContent
import screens.GroupKeyProvider
import screens.MenuController
import screens.PlaylistActions
import sections.SectionHeader
import sections.SectionItemContent
import sections.SectionItemKey
import sources.SearchSource
import app.database.migration.AppDatabase
import uistate.PlaylistError
import uistate.PlaylistInitial
import uistate.PlaylistLoaded
import uistate.PlaylistLoading
import uistate.PlaylistUiState
import uistate.PlaylistViewModel
import uistate.ResultGroup
import uistate.SearchViewModel
import d0.s

class SearchResultsBuilder : (d0.i_2) -> Unit {
    // Selects which list layout is emitted; the "Or" fields hold different values per layout.
    val mode: Int
    /**
     * Holds the DownloadManager in mode 0, the groups map in mode 1 and the PlaylistFilter in mode
     * 2. Likewise, actionOrModel holds the back callback, the SearchViewModel or the e2.a_2
     * handler. databaseOrLoader holds the AppDatabase in mode 0 and the image loader in modes 1
     * and 2.
     */
    val targetOrFilter: Any?
    val playerViewModel: PlayerViewModel
    /**
     * Holds the Context in modes 0 and 1 and the header item list in mode 2; scopeOrActions
     * likewise holds the CoroutineScope, the result State or the PlaylistActions.
     */
    val contextOrList: Any?
    val actionOrModel: Any?
    val databaseOrLoader: Any?
    val scopeOrActions: Any?
    val items: List<*>?
    val uiState: MutableState<Any?>
    /**
     * Holds refreshState in mode 0, the group item map in mode 1 and the filter state in mode 2;
     * controllerOrViewModel holds the DownloadController, the extra item list or the
     * PlaylistViewModel.
     */
    val stateOrGroups: Any?
    val controllerOrViewModel: Any?
    val showFilter: Boolean
    /**
     * Holds onDismiss in mode 0 and the MenuController in modes 1 and 2.
     */
    val callbackOrMenu: Any?
    val sourceState: State<Any?>
    val selectionState: State<Any?>
    /**
     * Holds playlistState in mode 0, the e2.a_2 handler in mode 1 and the song click callback in
     * mode 2.
     */
    val stateOrHandler: Any?

    constructor(
        target: DownloadManager,
        playerViewModel: PlayerViewModel,
        context: Context,
        onBack: () -> Unit,
        database: AppDatabase,
        coroutineScope: CoroutineScope,
        items: List<*>?,
        uiState: MutableState<Any?>,
        refreshState: MutableState<Any?>,
        downloadController: DownloadController,
        showFilter: Boolean,
        onDismiss: () -> Unit,
        sourceState: MutableState<Any?>,
        selectionState: MutableState<Any?>,
        playlistState: MutableState<Any?>,
    ) {
        // Mode 0 layout: a header followed by search results.
        mode = 0
        targetOrFilter = target
        this.playerViewModel = playerViewModel
        contextOrList = context
        actionOrModel = onBack
        databaseOrLoader = database
        scopeOrActions = coroutineScope
        this.items = items
        this.uiState = uiState
        stateOrGroups = refreshState
        controllerOrViewModel = downloadController
        this.showFilter = showFilter
        callbackOrMenu = onDismiss
        this.sourceState = sourceState
        this.selectionState = selectionState
        stateOrHandler = playlistState
    }

    override fun invoke(scope: d0.i_2) {
        // Any mode other than 0 or 1 falls to the playlist branch; the constructors only set 0, 1
        // or 2, and each cast below throws if a field holds another mode's value.
        when (mode) {
            0 -> {
                val target = targetOrFilter as DownloadManager
                val context = contextOrList as Context
                val onBack = actionOrModel as () -> Unit
                val database = databaseOrLoader as AppDatabase
                val coroutineScope = scopeOrActions as CoroutineScope
                val refreshState = stateOrGroups as MutableState<Any?>
                val downloadController = controllerOrViewModel as DownloadController
                val onDismiss = callbackOrMenu as () -> Unit
                val playlistState = stateOrHandler as MutableState<Any?>
                // The header is handed to d0.i_2s.r before the results content, and both receive
                // the same target, context, onBack and database.
                val headerContent = PlaylistHeaderContent(target, playerViewModel, context, onBack, database, 9)
                d0.i_2s.r(scope, null, j1.g_2(headerContent, true, 568658013), 3)
                val resultsContent = SearchResultsContent(coroutineScope, items, target, database, playerViewModel, onBack, uiState, refreshState, downloadController, context, showFilter, onDismiss, sourceState, selectionState, playlistState)
                d0.i_2s.r(scope, null, j1.g_2(resultsContent, true, -763895532), 3)
            }
            1 -> {
                val groups = targetOrFilter as Map<*, *>
                val searchViewModel = actionOrModel as SearchViewModel
                val menuController = callbackOrMenu as MenuController
                val imageLoader = databaseOrLoader as k8.y_2
                val resultState = scopeOrActions as State<Any?>
                val groupItems = stateOrGroups as Map<*, *>
                val context = contextOrList as Context
                val handler = stateOrHandler as e2.a_2
                val extraItems = controllerOrViewModel as List<*>
                // The chips row is passed with the string "chips_row" on every mode 1 call, before
                // either result branch.
                val chipsRow = j0.m1_2(showFilter, searchViewModel, sourceState)
                d0.i_2s.r(scope, "chips_row", j1.g_2(chipsRow, true, 780601275), 2)
                // Remote sections are used only when the source is REMOTE and showFilter is true;
                // REMOTE with showFilter false falls to the grouped branch. If items is null here,
                // only the chips row is passed.
                if (sourceState.value as SearchSource? == SearchSource.REMOTE && showFilter) {
                    val sections = items
                    if (sections != null) {
                        // For each ResultSection, the value from d0.h_2 is passed to d0.i_2s.v,
                        // then one block of section.items.size entries follows, with keys and
                        // content types built over the same list, so a section with zero items
                        // still gets its header.
                        for (section in sections as Iterable<ResultSection>) {
                            val sectionHeader = d0.h_2(section, 4)
                            d0.i_2s.v(scope, j1.g_2(sectionHeader, true, -2058581027))
                            val sectionItems = section.items
                            val keySelector = p0.i_2(section, 15)
                            val size = sectionItems.size
                            val itemKey = ItemKeyFactory(29, keySelector, sectionItems)
                            val itemType = ItemTypeFactory(24, sectionItems)
                            val itemContent = ResultItemContent(sectionItems, menuController, imageLoader, searchViewModel, selectionState, playerViewModel, resultState, 1)
                            scope.s(size, itemKey, itemType, j1.g_2(itemContent, true, 802480018))
                        }
                    }
                } else {
                    // Each key of groups yields one section in map iteration order; the rows come
                    // from groupItems under the same key, not from the groups values.
                    for (entry in groups.entries) {
                        val key = entry.key as ResultGroup
                        val sectionHeader = SectionHeader(0, key, context)
                        d0.i_2s.v(scope, j1.g_2(sectionHeader, true, 557633936))
                        // A key missing from groupItems gives an empty list, so the header still
                        // appears with a zero-size block; a present value that is not a
                        // SnapshotStateList throws ClassCastException.
                        val groupList: List<*> = groupItems[key] as SnapshotStateList<*>? ?: emptyList<Any?>()
                        val groupKey = GroupKeyProvider(key, 11)
                        val size = groupList.size
                        val itemKey = SectionItemKey(groupKey, groupList, 0)
                        val itemType = ItemContentType(groupList, 5)
                        val itemContent = SectionItemContent(groupList, handler, extraItems, selectionState, playerViewModel, context, key, groupList, resultState, uiState, menuController, imageLoader)
                        scope.s(size, itemKey, itemType, j1.g_2(itemContent, true, 2039820996))
                    }
                }
            }
            else -> {
                val filter = targetOrFilter as PlaylistFilter
                val headerItems = contextOrList as List<*>
                val filterState = stateOrGroups as MutableState<Any?>
                val handler = actionOrModel as e2.a_2
                val menuController = callbackOrMenu as MenuController
                val imageLoader = databaseOrLoader as k8.y_2
                val playlistActions = scopeOrActions as PlaylistActions
                val onSongClick = stateOrHandler as (Any?) -> Unit
                val playlistViewModel = controllerOrViewModel as PlaylistViewModel
                // Chooses what the playlist layout shows from the current uiState; the value must
                // be a PlaylistUiState or the cast throws.
                when (val value = uiState.value as PlaylistUiState) {
                    PlaylistInitial, PlaylistLoading -> {
                        // Initial and loading states both show only the loading shimmer, with no
                        // header or filter.
                        d0.i_2s.r(scope, "loading_shimmer", PlaylistPlaceholders.loadingShimmer, 2)
                    }
                    is PlaylistLoaded -> {
                        val details = value.details
                        val playlist = details.playlist
                        val albums = details.albums
                        // items supplies the song rows and the header's song list; the albums come
                        // from the loaded details.
                        val songs = items
                        val playlistHeader = PlaylistHeader(songs, playerViewModel, playlist, headerItems, 17)
                        d0.i_2s.r(scope, "playlist_header", j1.g_2(playlistHeader, true, 166198597), 2)
                        // The filter content is passed only when showFilter is true, after the
                        // playlist header.
                        if (showFilter) {
                            val filterContent = FilterContent(filterState, 26)
                            d0.i_2s.r(scope, "filter", j1.g_2(filterContent, true, 836704842), 2)
                        }
                        val albumCount = albums.size
                        // items must be non-null once the state is loaded, even when the albums
                        // filter is active, because songs!! runs before the filter is checked.
                        val songCount = songs!!.size
                        // The empty placeholder depends only on the active list. With ALBUMS, 0
                        // albums and 5 songs it appears; with any other filter, 3 albums and 0
                        // songs it appears too. It does not replace the list, which still follows
                        // as a zero-size block.
                        if (if (filter == PlaylistFilter.ALBUMS) albumCount == 0 else songCount == 0) {
                            d0.i_2s.r(scope, "empty_playlist", PlaylistPlaceholders.emptyPlaylist, 2)
                        }
                        // ALBUMS shows album rows; every other PlaylistFilter value shows song
                        // rows.
                        if (filter == PlaylistFilter.ALBUMS) {
                            val albumKey = AlbumKey(0)
                            val size = albums.size
                            val itemKey = IndexedKey(26, albumKey, albums)
                            val itemType = AlbumContentType(14, albums)
                            val itemContent = AlbumItemContent(albums, handler, menuController, imageLoader, sourceState, selectionState, 5)
                            scope.s(size, itemKey, itemType, j1.g_2(itemContent, true, 802480018))
                        } else {
                            val songKey = SongKey(18)
                            val size = songs.size
                            val itemKey = IndexedKey(27, songKey, songs)
                            val itemType = SongContentType(0, songs)
                            // The song rows receive the loaded state value and its playlist along
                            // with the song list.
                            val itemContent = SongRowContent(songs, value, playlistActions, handler, onSongClick, sourceState, playerViewModel, playlist, songs, selectionState)
                            scope.s(size, itemKey, itemType, j1.g_2(itemContent, true, 2039820996))
                        }
                    }
                    PlaylistError -> {
                        // The error state shows only the error block, built from the
                        // PlaylistViewModel.
                        val errorContent = ErrorContent(playlistViewModel, 4)
                        d0.i_2s.r(scope, "error_state", j1.g_2(errorContent, true, 12425542), 2)
                    }
                }
            }
        }
    }

    /**
     * Sets up the playlist layout, mode 2.
     */
    constructor(
        showFilter: Boolean,
        filter: PlaylistFilter,
        items: List<*>?,
        uiState: MutableState<Any?>,
        playerViewModel: PlayerViewModel,
        headerItems: List<*>,
        filterState: MutableState<Any?>,
        handler: e2.a_2,
        menuController: MenuController,
        imageLoader: k8.y_2,
        sourceState: MutableState<Any?>,
        selectionState: MutableState<Any?>,
        playlistActions: PlaylistActions,
        onSongClick: (Any?) -> Unit,
        playlistViewModel: PlaylistViewModel,
    ) {
        mode = 2
        this.showFilter = showFilter
        targetOrFilter = filter
        this.items = items
        this.uiState = uiState
        this.playerViewModel = playerViewModel
        contextOrList = headerItems
        stateOrGroups = filterState
        actionOrModel = handler
        callbackOrMenu = menuController
        databaseOrLoader = imageLoader
        this.sourceState = sourceState
        this.selectionState = selectionState
        scopeOrActions = playlistActions
        stateOrHandler = onSongClick
        controllerOrViewModel = playlistViewModel
    }

    /**
     * Sets up the search layout with chips and result sections, mode 1.
     */
    constructor(
        showFilter: Boolean,
        items: List<*>?,
        groups: Map<*, *>,
        searchViewModel: SearchViewModel,
        sourceState: MutableState<Any?>,
        menuController: MenuController,
        imageLoader: k8.y_2,
        selectionState: MutableState<Any?>,
        playerViewModel: PlayerViewModel,
        resultState: MutableState<Any?>,
        groupItems: Map<*, *>,
        context: Context,
        handler: e2.a_2,
        extraItems: List<*>,
        uiState: MutableState<Any?>,
    ) {
        mode = 1
        this.showFilter = showFilter
        this.items = items
        targetOrFilter = groups
        actionOrModel = searchViewModel
        this.sourceState = sourceState
        callbackOrMenu = menuController
        databaseOrLoader = imageLoader
        this.selectionState = selectionState
        this.playerViewModel = playerViewModel
        scopeOrActions = resultState
        stateOrGroups = groupItems
        contextOrList = context
        stateOrHandler = handler
        controllerOrViewModel = extraItems
        this.uiState = uiState
    }
}
