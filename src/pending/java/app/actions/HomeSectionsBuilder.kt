/*
 * Adds content to a lazy list in one of three layouts, chosen by `kind`. Each public constructor
 * fixes `kind` and places its named arguments into loosely typed slots on the private constructor.
 * `invoke` then casts those slots back according to `kind` and emits the matching items. The
 * player view model, coroutine scope and selection state stay typed because all three layouts use
 * them. Because the primary constructor is private, every `kind` is paired with slot contents of
 * the types its branch casts to.
 */
package app.actions

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.album.AlbumComposables
import app.album.AlbumHeaderItem
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.common.ChipState
import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.feedback.FeedbackHandler
import app.lists.ContentTypeProvider
import app.lists.IndexedKeyProvider
import androidx.navigation.NavHostController
import app.platform.PlatformServices
import app.rows.AlbumSongRow
import app.selection.SelectionState
import app.settings.ComposeBlock
import app.settings.PlaylistHeaderContent
import app.ui.DialogState as MenuState
import app.ui.ShareDialogLambda
import app.ui.SongListContent
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy column content for three layouts; [kind] selects which one is built:
 *  0. a top section followed by a song list,
 *  1. an album header with its songs, or an unavailable/loading placeholder,
 *  2. choice chips followed by the most played songs, artists and albums.
 */
class HomeSectionsBuilder private constructor(
    val kind: Int,
    val source: Any?,
    val playerViewModel: PlayerViewModel,
    val label: Any?,
    val collection: Any?,
    val target: Any?,
    val primaryState: State<*>,
    val firstList: Any?,
    val secondaryState: State<*>,
    val extra: Any?,
    val service: Any?,
    val coroutineScope: CoroutineScope,
    val stateHolder: Any?,
    val secondList: Any?,
    val auxiliary: Any?,
    val controller: Any?,
    val selectionState: State<*>,
    val options: Any?,
) : (LazyListScope) -> Unit {

    /**
     * Builds layout 0. `onBack` goes into `source`, `title` into `label`, `songs` into
     * `collection`, `headerState` into `extra`, `database` into `service`, `selection` into
     * `stateHolder`, `expandedState` into `auxiliary` and `dialogState` into `options`. Branch 0
     * of `invoke` reads these slots back in the same pairs, so moving an argument here also
     * requires changing the matching cast there.
     */
    constructor(
        onBack: () -> Unit,
        playerViewModel: PlayerViewModel,
        title: String,
        songs: ArrayList<*>,
        onMenu: () -> Unit,
        primaryState: MutableState<*>,
        firstList: List<*>,
        secondaryState: MutableState<*>,
        headerState: MutableState<*>,
        database: AppDatabase,
        coroutineScope: CoroutineScope,
        selection: SelectionState,
        secondList: List<*>,
        expandedState: MutableState<*>,
        downloadController: DownloadController,
        selectionState: MutableState<*>,
        dialogState: MutableState<*>,
    ) : this(
        0,
        onBack,
        playerViewModel,
        title,
        songs,
        onMenu,
        primaryState,
        firstList,
        secondaryState,
        headerState,
        database,
        coroutineScope,
        selection,
        secondList,
        expandedState,
        downloadController,
        selectionState,
        dialogState,
    )

    /**
     * Builds layout 1. Most slots take a different meaning here: `platform` goes into `label`,
     * `context` into `target`, `albumState` into `primaryState`, `firstState` into `firstList`,
     * `rowState` into `secondaryState`, `unavailableState` into `stateHolder`, `itemMap` into
     * `auxiliary` and `feedback` into `options`.
     */
    constructor(
        songList: SnapshotStateList<*>,
        albumState: MutableState<*>,
        playerViewModel: PlayerViewModel,
        selectionState: MutableState<*>,
        context: Context,
        platform: PlatformServices,
        navController: NavHostController,
        downloadController: DownloadController,
        coroutineScope: CoroutineScope,
        database: AppDatabase,
        menuState: MenuState,
        itemMap: Map<*, *>,
        feedback: FeedbackHandler,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        rowState: MutableState<*>,
        unavailableState: MutableState<*>,
    ) : this(
        1,
        songList,
        playerViewModel,
        platform,
        navController,
        context,
        albumState,
        firstState,
        rowState,
        menuState,
        database,
        coroutineScope,
        unavailableState,
        secondState,
        itemMap,
        downloadController,
        selectionState,
        feedback,
    )

    /**
     * Builds layout 2, which is also what `invoke` builds for any kind other than 0 or 1. `chips`
     * goes into `source`, `chipState` into `target`, `feedback` into `extra`, `navController` into
     * `service`, `artistsState` into `stateHolder`, `menuState` into `auxiliary` and `albumsState`
     * into `controller`.
     */
    constructor(
        firstList: List<*>,
        secondList: List<*>,
        chips: List<*>,
        chipState: ChipState,
        selectionState: MutableState<*>,
        labelState: MutableState<*>,
        songsState: MutableState<*>,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        feedback: FeedbackHandler,
        menuState: MenuState,
        optionsState: MutableState<*>,
        navController: NavHostController,
        playerViewModel: PlayerViewModel,
        artistsState: MutableState<*>,
        coroutineScope: CoroutineScope,
        albumsState: MutableState<*>,
    ) : this(
        2,
        chips,
        playerViewModel,
        labelState,
        songsState,
        chipState,
        primaryState,
        firstList,
        secondaryState,
        feedback,
        navController,
        coroutineScope,
        artistsState,
        secondList,
        menuState,
        albumsState,
        selectionState,
        optionsState,
    )

    /**
     * Each branch first casts its slots to the types its constructor stored. If a slot held any
     * other type, the cast would throw `ClassCastException` before any item was added.
     */
    override fun invoke(listScope: LazyListScope) {
        when (kind) {
            0 -> {
                val onBack = source as () -> Unit
                val title = label as String
                val songs = collection as ArrayList<*>
                val onMenu = target as () -> Unit
                val primary = primaryState as MutableState<*>
                val firstItems = firstList as List<*>
                val secondary = secondaryState as MutableState<*>
                val headerState = extra as MutableState<*>
                val database = service as AppDatabase
                val selection = stateHolder as SelectionState
                val secondItems = secondList as List<*>
                val expandedState = auxiliary as MutableState<*>
                val downloadController = controller as DownloadController
                val dialogState = options as MutableState<*>

                // The top section and the song list share `onBack`, `title`, `songs`, `onMenu`,
                // the primary state and the first list. Only the song list also receives the
                // database, the selection and the download controller.
                val top = TopSectionContent(
                    onBack, playerViewModel, title, songs, onMenu, primary, firstItems, secondary, headerState,
                )
                // Items in this branch have no keys, so the top section stays first only because
                // it is added before the song list.
                listScope.item(content = composableLambdaInstance(2074467771, true, top))

                val songList = SongListContent(
                    onBack,
                    playerViewModel,
                    title,
                    songs,
                    onMenu,
                    primary,
                    database,
                    coroutineScope,
                    firstItems,
                    selection,
                    secondItems,
                    expandedState,
                    downloadController,
                    selectionState,
                    dialogState,
                )
                listScope.item(content = composableLambdaInstance(-1396370382, true, songList))
            }

            1 -> {
                // `firstState`, `secondState` and `unavailableState` are cast to read-only
                // `State`, even though the constructor received them as `MutableState`.
                val songList = source as SnapshotStateList<*>
                val albumState = primaryState as MutableState<*>
                val context = target as Context
                val platform = label as PlatformServices
                val navController = collection as NavHostController
                val downloadController = controller as DownloadController
                val database = service as AppDatabase
                val menuState = extra as MenuState
                val itemMap = auxiliary as Map<*, *>
                val feedback = options as FeedbackHandler
                val firstState = firstList as State<*>
                val secondState = secondList as State<*>
                val rowState = secondaryState as MutableState<*>
                val unavailableState = stateHolder as State<*>

                // The header is shown only when an album is loaded and it has at least one song. A
                // non-null album with an empty song list falls through to the placeholder checks
                // below.
                val album = albumState.value as AlbumDetails?
                if (album != null && !album.songs.isEmpty()) {
                    val header = AlbumHeaderItem(
                        playerViewModel,
                        selectionState,
                        album,
                        context,
                        platform,
                        navController,
                        downloadController,
                        coroutineScope,
                        database,
                        menuState,
                    )
                    // The string keys `album_header`, `album_unavailable` and `loading_shimmer`
                    // keep each item's identity when the list switches between them. Compose
                    // requires every key in the list to be unique, so the row keys must not equal
                    // any of these strings.
                    listScope.item(key = "album_header", content = composableLambdaInstance(1826786971, true, header))
                    // This checks `songList`, not `album.songs`. When `songList` is empty but the
                    // album has songs, the header is shown with no rows under it.
                    if (!songList.isEmpty()) {
                        val keySelector = KeySelector(29, 0.toByte())
                        // The row count is read once, when the items are added. If `songList`
                        // changes later, `invoke` has to run again to add or drop rows.
                        val count = songList.size
                        val key = IndexedKeyProvider(24, keySelector, songList)
                        val contentType = ContentTypeProvider(21, songList)
                        val row = AlbumSongRow(
                            songList,
                            itemMap,
                            feedback,
                            songList,
                            firstState,
                            playerViewModel,
                            selectionState,
                            album,
                            context,
                            secondState,
                            rowState,
                            menuState,
                            navController,
                        )
                        // The same `songList` supplies the keys, the content types and, twice, the
                        // row content, so row `i` gets its key and type from entry `i`.
                        listScope.items(count, key, contentType, composableLambdaInstance(2039820996, true, row))
                    }
                } else if (unavailableState.value as Boolean) {
                    // `unavailableState` must hold a `Boolean`; any other value, including null,
                    // makes the cast throw. The unavailable placeholder takes priority over the
                    // loading shimmer.
                    listScope.item(key = "album_unavailable", content = AlbumComposables.albumUnavailable)
                } else {
                    // Reached while no album with songs is loaded and the album is not marked
                    // unavailable.
                    listScope.item(key = "loading_shimmer", content = AlbumComposables.loadingShimmer)
                }
            }

            else -> {
                // `firstItems` and `secondItems` go only to the chips block. `feedback`,
                // `menuState` and `navController` are shared by all three most-played blocks.
                val firstItems = firstList as List<*>
                val secondItems = secondList as List<*>
                val chips = source as List<*>
                val chipState = target as ChipState
                val labelState = label as State<*>
                val songsState = collection as State<*>
                val feedback = extra as FeedbackHandler
                val menuState = auxiliary as MenuState
                val optionsState = options as State<*>
                val navController = service as NavHostController
                val artistsState = stateHolder as State<*>
                val albumsState = controller as State<*>

                // The chips block is the only one that uses `selectionState`. The chips and
                // `chipState` are passed alongside both lists.
                val chipsBlock = ComposeBlock(firstItems, secondItems, chips, chipState, selectionState, labelState, 11)
                listScope.item(key = "choice_chips", content = composableLambdaInstance(-1236680134, true, chipsBlock))

                // The songs block and the albums block share `primaryState` and `secondaryState`.
                // A change to either state therefore affects both blocks.
                val songsBlock = ShareDialogLambda(
                    songsState,
                    primaryState,
                    secondaryState,
                    feedback,
                    menuState,
                    optionsState,
                    navController,
                    playerViewModel,
                    4,
                )
                listScope.item(key = "mostPlayedSongs", content = composableLambdaInstance(403832931, true, songsBlock))

                // The artists block is the only most-played block that receives the coroutine
                // scope; it does not get `primaryState` or `secondaryState`.
                val artistsBlock = PlaylistHeaderContent(artistsState, feedback, menuState, coroutineScope, navController, 12)
                listScope.item(key = "mostPlayedArtists", content = composableLambdaInstance(-23436798, true, artistsBlock))

                // Added last with key `mostPlayedAlbums`, so the albums block always follows the
                // chips, songs and artists items in this layout.
                val albumsBlock = ComposeBlock(albumsState, primaryState, secondaryState, feedback, menuState, navController, 12)
                listScope.item(key = "mostPlayedAlbums", content = composableLambdaInstance(-450706527, true, albumsBlock))
            }
        }
    }
}
