/*
 * Builds list contents for several search, library and dialog screens, and draws an animated
 * checkbox, from one function object whose behaviour is picked by switchId. Each secondary
 * constructor puts its arguments into the eight untyped slots in the exact order that its branch
 * of invoke casts them back, so a constructor's slot order and its branch's casts must change
 * together. List branches cast the receiver to d0.i_2 and give it item counts, key and type
 * lambdas, and content objects wrapped in j1.g_2. Most branches read State values when invoked, so
 * each run reflects the current state. The fallback branch casts the receiver to y1.d_2 and draws
 * a box, a border and a partial check mark through a shared path cache.
 */
package app.actions
import e2.a
import androidx.compose.runtime.h
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.e0
import androidx.compose.runtime.q

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.actions.MenuDialogs
import app.activity.SlotItemContent
import app.browse.ListTypeLambda
import app.cast.PlayerViewModel
import app.db.entities.Album
import app.library.ContentLambda
import app.library.EmptyPlaceholder
import app.model.ListItem
import app.paging.MediaInfo
import app.player.HeaderContent
import app.player.SearchItemContent
import app.prefs.ErrorState2
import app.prefs.IdleState
import app.prefs.LoadedState2
import app.prefs.LoadingState
import app.prefs.MathUtils
import app.prefs.SearchActions
import app.prefs.SearchFilterState
import app.prefs.SearchUiState
import app.settings.AlbumItemContent
import app.settings.DialogActionsContent
import app.settings.MessageItemContent
import app.settings.StateItemContent
import app.state.BooleanState
import app.ui.DialogState
import app.ui.content.ItemKeyLambda
import app.ui.content.ItemTypeLambda
import app.ui2.AlbumSinglesAction
import app.ui2.ContentTypeLambda
import app.ui2.GenreSections
import app.ui2.HomeComposables
import app.ui2.IndexedKeyLambda
import app.ui2.ItemContent
import app.ui2.ItemIdLambda
import app.ui2.ItemKeyExtractor
import app.ui2.ItemKeyProvider
import app.ui2.KeyLambda
import app.ui2.ListIndexLambda
import app.ui2.ListItemMapper
import app.ui2.SongItem
import app.ui2.SongItemLambda
import com.talvito.ellavan.search.EllavanGenreHeader
import kotlin.math.max
import d0.q
import d0.s
import n3.h0
import w1.a
import w1.c
import y1.e0
import y1.p0
import e2.a

/**
 * Shared lambda body for several list scopes and one checkbox drawing block;
 * [switchId] selects which body runs and how the captured values are read.
 */
class SearchResultsContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val switchId: Int,
) : (Any?) -> Any? {

    /**
     * Selects branch 1. The order differs from the parameter list: filterState goes to slot two,
     * mediaInfo to slot three and onDismiss to slot four, which matches the casts in branch 1.
     */
    constructor(
        resultsState: MutableState<*>,
        onDismiss: ai.a_2,
        filterState: SearchFilterState,
        playerViewModel: PlayerViewModel,
        mediaInfo: MediaInfo?,
        runtimeState: androidx.compose.runtime.w2_2,
        loadingState: MutableState<*>,
        context: Context,
    ) : this(resultsState, filterState, mediaInfo, onDismiss, runtimeState, loadingState, context, playerViewModel, 1)

    /**
     * Selects branch 5. playerViewModel moves to the last slot, and dialogState, mediaState and
     * playingState move up one slot each, as branch 5 expects.
     */
    constructor(
        itemsState: State<*>,
        feedback: e2.a_2,
        menuDialogs: MenuDialogs,
        navController: k8.y_2,
        dialogState: DialogState,
        playerViewModel: PlayerViewModel,
        mediaState: State<*>,
        playingState: State<*>,
    ) : this(itemsState, feedback, menuDialogs, navController, dialogState, mediaState, playingState, playerViewModel, 5)

    /**
     * Selects branch 8. hideState is moved to the first slot, and the two j1.g_2 contents become
     * slots two and three.
     */
    constructor(
        filterContent: j1.g_2,
        headerContent: j1.g_2,
        albumsState: MutableState<*>,
        hideState: BooleanState,
        navController: k8.y_2,
        menuDialogs: MenuDialogs,
        mediaState: MutableState<*>,
        playingState: MutableState<*>,
    ) : this(hideState, filterContent, headerContent, albumsState, navController, menuDialogs, mediaState, playingState, 8)

    /**
     * The coroutine scope goes into the third slot because branch 3 casts the third slot to
     * kotlinx.coroutines.CoroutineScope.
     */
    constructor(
        items: List<*>,
        feedback: e2.a_2,
        menuDialogs: MenuDialogs,
        navController: k8.y_2,
        mediaState: MutableState<*>,
        dialogState: DialogState,
        coroutineScope: kotlinx.coroutines.CoroutineScope,
        playingState: MutableState<*>,
    ) : this(items, feedback, coroutineScope, menuDialogs, navController, mediaState, dialogState, playingState, 3)

    /**
     * Selects branch 4. playerViewModel is moved from the second parameter to the eighth slot, and
     * the other values shift forward by one.
     */
    constructor(
        items: List<*>,
        playerViewModel: PlayerViewModel,
        feedback: e2.a_2,
        menuDialogs: MenuDialogs,
        navController: k8.y_2,
        mediaState: MutableState<*>,
        dialogState: DialogState,
        playingState: MutableState<*>,
    ) : this(items, feedback, menuDialogs, navController, mediaState, dialogState, playingState, playerViewModel, 4)

    /**
     * Selects branch 2. uiState is placed first, and navController and menuDialogs follow it, so
     * the slot order differs from the parameter order.
     */
    constructor(
        navController: k8.y_2,
        menuDialogs: MenuDialogs,
        uiState: MutableState<*>,
        dialogState: DialogState,
        actions: SearchActions,
        mediaInfoState: MutableState<*>,
        playingState: MutableState<*>,
        onItemClick: ai.e_2,
    ) : this(uiState, navController, menuDialogs, dialogState, actions, mediaInfoState, playingState, onItemClick, 2)

    /**
     * Casts every slot and the receiver to the types that the chosen branch expects, so a wrong
     * slot order or receiver type surfaces here as a ClassCastException. Branches 1 and 2 return
     * early, and all the others fall through to the final return. Any switchId outside 0 to 8,
     * including negatives, reaches the drawing branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? {
        when (switchId) {
            // Branch 0 has no secondary constructor and is reached only through the primary one.
            // It emits a title, one row per item, an actions block and a fixed footer, in that
            // order.
            0 -> {
                val titleState = first as MutableState<*>
                val itemsState: State<*> = second as MutableState<*>
                val coroutineScope = third as kotlinx.coroutines.CoroutineScope
                val onDismiss = fourth as ai.a_2
                val selectedItems = fifth as SnapshotStateList<*>
                val primaryAction = sixth as (Any?) -> Unit
                val secondaryAction = seventh as (Any?) -> Unit
                val playerViewModel = eighth as PlayerViewModel
                val listScope = receiver as d0.i_2
                val titleContent = StateItemContent(titleState, 11)
                d0.i_2s.r(listScope, null, j1.g_2(titleContent, true, 499963046), 3)
                // The list is read from itemsState at invoke time, so the row count matches the
                // state as it is at this moment.
                val items = itemsState.value as List<*>
                val count = items.size
                val itemType = ItemTypeLambda(13, items)
                val itemContent = ListDialogItemContent(
                    items, coroutineScope, onDismiss, selectedItems, primaryAction, secondaryAction, playerViewModel, 0
                )
                listScope.s(count, null, itemType, j1.g_2(itemContent, true, 802480018))
                // The actions block takes the same selection list and callbacks as the item rows,
                // so both act on one shared SnapshotStateList.
                val actionsContent = DialogActionsContent(
                    coroutineScope, onDismiss, selectedItems, primaryAction, secondaryAction, playerViewModel, 4
                )
                d0.i_2s.r(listScope, null, j1.g_2(actionsContent, true, 37163357), 3)
                d0.i_2s.r(listScope, null, ActionComposables.listFooter, 3)
            }
            // Branch 1 emits one row per result, then a loading row or an empty message, depending
            // on loadingState.
            1 -> {
                val resultsState = first as State<*>
                val onDismiss = fourth as ai.a_2
                val filterState = second as SearchFilterState
                val playerViewModel = eighth as PlayerViewModel
                val mediaInfo = third as MediaInfo?
                val runtimeState = fifth as androidx.compose.runtime.w2_2
                val loadingState = sixth as State<*>
                val context = seventh as Context
                val listScope = receiver as d0.i_2
                val results = resultsState.value as List<*>
                val count = results.size
                val itemType = ItemTypeLambda(15, results)
                val itemContent = SearchItemContent(results, onDismiss, filterState, playerViewModel, mediaInfo, runtimeState)
                listScope.s(count, null, itemType, j1.g_2(itemContent, true, 2039820996))
                // The loading row is added after the result rows, so any existing results stay
                // visible while more load.
                if (loadingState.value as Boolean) {
                    d0.i_2s.r(listScope, null, ActionComposables.loadingItem, 3)
                }
                // The message appears only when loading is false and the list is empty. While
                // loading with no results, only the loading row shows.
                if (!(loadingState.value as Boolean) && (resultsState.value as List<*>).isEmpty()) {
                    val emptyContent = MessageItemContent(context, 16)
                    d0.i_2s.r(listScope, null, j1.g_2(emptyContent, true, 1844716133), 3)
                }
                return Unit
            }
            // Branch 2 renders the genre search screen from a SearchUiState, giving each fixed
            // block a string key.
            2 -> {
                val navController = second as k8.y_2
                val menuDialogs = third as MenuDialogs
                val uiState: State<*> = first as MutableState<*>
                val dialogState = fourth as DialogState
                val actions = fifth as SearchActions
                val mediaInfoState = sixth as State<*>
                val playingState = seventh as State<*>
                val onItemClick = eighth as ai.e_2
                val listScope = receiver as d0.i_2
                when (val value = uiState.value as SearchUiState) {
                    // Idle and loading share one shimmer block, so the screen looks the same
                    // before and during a fetch.
                    IdleState, LoadingState -> {
                        d0.i_2s.r(listScope, "loading_shimmer", HomeComposables.loadingShimmer, 2)
                    }
                    is LoadedState2 -> {
                        val videos = value.videos
                        val songs = value.songs
                        val page = value.page
                        val header: EllavanGenreHeader = page.header
                        val headerContent = HeaderContent(value, header, dialogState, actions, 9)
                        d0.i_2s.r(listScope, "genre_header", j1.g_2(headerContent, true, -1894505856), 2)
                        val albumKey = ItemKeyExtractor(16)
                        val albums = page.albums
                        // The current media id is passed to each album row, together with the
                        // playing flag, so that the row can tell which entry is playing. If
                        // mediaInfo or its metadata is null, the id is null.
                        val albumsMediaInfo = mediaInfoState.value as MediaInfo?
                        val albumsCurrentId = albumsMediaInfo?.metadata?.id
                        GenreSections.albumRow(
                            listScope, "albums", albumKey, albums, albumsCurrentId, playingState.value as Boolean,
                            navController, menuDialogs, AlbumSinglesAction(navController, actions, 0)
                        )
                        val singleKey = ItemKeyExtractor(14)
                        val singles = page.singles
                        val singlesMediaInfo = mediaInfoState.value as MediaInfo?
                        val singlesCurrentId = singlesMediaInfo?.metadata?.id
                        GenreSections.albumRow(
                            listScope, "singles", singleKey, singles, singlesCurrentId, playingState.value as Boolean,
                            navController, menuDialogs, AlbumSinglesAction(navController, actions, 1)
                        )
                        // The songs title and rows are skipped when the list is empty, so no bare
                        // heading appears. The videos section below follows the same rule.
                        if (songs.isNotEmpty()) {
                            d0.i_2s.r(listScope, "songs_title", HomeComposables.songsTitle, 2)
                            val songKey = ItemKeyExtractor(15)
                            val count = songs.size
                            val key = ItemKeyLambda(27, songKey, songs)
                            val itemType = ItemTypeLambda(23, songs)
                            val songContent = SongItemLambda(
                                songs, actions, navController, onItemClick, mediaInfoState, playingState, 1
                            )
                            listScope.s(count, key, itemType, j1.g_2(songContent, true, 2039820996))
                        }
                        if (videos.isNotEmpty()) {
                            d0.i_2s.r(listScope, "videos_title", HomeComposables.videosTitle, 2)
                            // Videos take their key from ItemKeyProvider rather than
                            // ItemKeyExtractor, and SongItemLambda is built with 0 here but 1 for
                            // songs.
                            val videoKey = ItemKeyProvider(4)
                            val count = videos.size
                            val key = ItemKeyLambda(26, videoKey, videos)
                            val itemType = ItemTypeLambda(22, videos)
                            val videoContent = SongItemLambda(
                                videos, actions, navController, onItemClick, mediaInfoState, playingState, 0
                            )
                            listScope.s(count, key, itemType, j1.g_2(videoContent, true, 802480018))
                        }
                        // A non-null continuation adds a load-more block built from the whole
                        // loaded state. A null continuation marks the last page.
                        if (value.continuation != null) {
                            val loadMoreContent = MessageItemContent(value, 24)
                            d0.i_2s.r(listScope, "load_more", j1.g_2(loadMoreContent, true, -355113837), 2)
                        }
                    }
                    // The error block gets the SearchActions object, so it can start actions such
                    // as a retry through it.
                    ErrorState2 -> {
                        val errorContent = MessageItemContent(actions, 25)
                        d0.i_2s.r(listScope, "error_state", j1.g_2(errorContent, true, 216185503), 2)
                    }
                }
                return Unit
            }
            // Branch 3 is the only list branch whose item content receives the coroutine scope.
            // The keys come from IndexedKeyLambda with ListItemMapper(7).
            3 -> {
                val items = first as List<*>
                val feedback = second as e2.a_2
                val menuDialogs = fourth as MenuDialogs
                val navController = fifth as k8.y_2
                val mediaState = sixth as State<*>
                val dialogState = seventh as DialogState
                val coroutineScope = third as kotlinx.coroutines.CoroutineScope
                val playingState = eighth as State<*>
                val listScope = receiver as d0.i_2
                val keyMapper = ListItemMapper(7)
                // Items are used exactly as given, without removing duplicates, unlike branches 5
                // and 8.
                val count = items.size
                val key = IndexedKeyLambda(keyMapper, items, 28)
                val itemType = ItemTypeLambda(26, items)
                val itemContent = ItemContent(
                    items, feedback, menuDialogs, navController, mediaState, dialogState, coroutineScope, playingState
                )
                listScope.s(count, key, itemType, j1.g_2(itemContent, true, 802480018))
            }
            // Branch 4 matches branch 3 except that it passes playerViewModel instead of a
            // coroutine scope, and it uses mapper 6 and lambda codes 29 and 27.
            4 -> {
                val items = first as List<*>
                val playerViewModel = eighth as PlayerViewModel
                val feedback = second as e2.a_2
                val menuDialogs = third as MenuDialogs
                val navController = fourth as k8.y_2
                val mediaState = fifth as State<*>
                val dialogState = sixth as DialogState
                val playingState = seventh as State<*>
                val listScope = receiver as d0.i_2
                val keyMapper = ListItemMapper(6)
                val count = items.size
                val key = IndexedKeyLambda(keyMapper, items, 29)
                val itemType = ItemTypeLambda(27, items)
                val itemContent = SongItem(
                    items, playerViewModel, feedback, menuDialogs, navController, mediaState, dialogState, playingState
                )
                listScope.s(count, key, itemType, j1.g_2(itemContent, true, 802480018))
            }
            // Branch 5 removes items with duplicate ids before emitting rows. Every element must
            // be a ListItem, or the cast below throws.
            5 -> {
                val itemsState = first as State<*>
                val feedback = second as e2.a_2
                val menuDialogs = third as MenuDialogs
                val navController = fourth as k8.y_2
                val dialogState = fifth as DialogState
                val playerViewModel = eighth as PlayerViewModel
                val mediaState = sixth as State<*>
                val playingState = seventh as State<*>
                val listScope = receiver as d0.i_2
                val allItems = itemsState.value as List<*>
                // keep the first item for each id
                val seenIds = HashSet<Any?>()
                val uniqueItems = ArrayList<Any?>()
                // HashSet.add returns false for an id it already holds. For example, ids a, b, a,
                // c give three rows: a, b and c, with the first a kept.
                for (item in allItems) {
                    if (seenIds.add((item as ListItem).id)) {
                        uniqueItems.add(item)
                    }
                }
                val keyLambda = KeyLambda(24)
                // The count, the key lambda, the type lambda and the content all use uniqueItems,
                // so row indices line up across all four.
                val count = uniqueItems.size
                val key = ListIndexLambda(5, keyLambda, uniqueItems)
                val itemType = ListTypeLambda(11, uniqueItems)
                val itemContent = SongItem(
                    uniqueItems, feedback, menuDialogs, navController, dialogState, playerViewModel, mediaState, playingState
                )
                listScope.s(count, key, itemType, j1.g_2(itemContent, true, 802480018))
            }
            // Branch 6 passes a selection state to each SongItem and takes its content type from
            // ContentTypeLambda.
            6 -> {
                val itemsState = first as State<*>
                val feedback = second as e2.a_2
                val menuDialogs = third as MenuDialogs
                val selectionState = fourth as State<*>
                val navController = fifth as k8.y_2
                val mediaState = sixth as State<*>
                val dialogState = seventh as DialogState
                val playingState = eighth as State<*>
                val listScope = receiver as d0.i_2
                val items = itemsState.value as List<*>
                val keyExtractor = ItemKeyExtractor(22)
                val count = items.size
                val key = ListIndexLambda(7, keyExtractor, items)
                val itemType = ContentTypeLambda(1, items)
                val itemContent = SongItem(
                    items, feedback, menuDialogs, selectionState, navController, mediaState, dialogState, playingState
                )
                listScope.s(count, key, itemType, j1.g_2(itemContent, true, 2039820996))
            }
            // Branch 7 expects an ArrayList, not just a List, plus an optional label string that
            // SongItem receives unchanged.
            7 -> {
                val items = first as ArrayList<*>
                val feedback = second as e2.a_2
                val menuDialogs = third as MenuDialogs
                val navController = fourth as k8.y_2
                val mediaState = fifth as State<*>
                val dialogState = sixth as DialogState
                val label = seventh as String?
                val playingState = eighth as State<*>
                val listScope = receiver as d0.i_2
                val idLambda = ItemIdLambda(27)
                val count = items.size
                val key = ListIndexLambda(24, idLambda, items)
                val itemType = ListTypeLambda(13, items)
                val itemContent = SongItem(
                    items, feedback, menuDialogs, navController, mediaState, dialogState, label, playingState, 4
                )
                listScope.s(count, key, itemType, j1.g_2(itemContent, true, 802480018))
            }
            // Branch 8 renders an album library. It emits filter and header slots, an optional
            // placeholder, and then the album rows, with hidden albums and duplicate ids removed.
            8 -> {
                val filterContent = second as j1.g_2
                val headerContent = third as j1.g_2
                val albumsState = fourth as State<*>
                val hideState: State<*> = first as MutableState<*>
                val navController = fifth as k8.y_2
                val menuDialogs = sixth as MenuDialogs
                val mediaState = seventh as State<*>
                val playingState = eighth as State<*>
                val listScope = receiver as d0.i_2
                // The filter and header slots share content type 0.
                val contentType: Any = 0
                val filterSlot = SlotItemContent(filterContent, 17)
                listScope.q("filter", contentType, j1.g_2(filterSlot, true, 380505507))
                val headerSlot = SlotItemContent(headerContent, 18)
                listScope.q("header", contentType, j1.g_2(headerSlot, true, 1570599692))
                var albums = albumsState.value as List<*>
                // The emptiness check runs on the list before hidden albums are removed. If every
                // album is hidden, the placeholder does not appear, and the album section has no
                // rows.
                if (albums.isEmpty()) {
                    d0.i_2s.r(listScope, "empty_placeholder", EmptyPlaceholder.content, 2)
                }
                // When hideState is true, albums whose entity is marked hidden are dropped. When
                // it is false, the full list is kept.
                if (hideState.value as Boolean) {
                    val visibleAlbums = ArrayList<Any?>()
                    for (album in albums) {
                        if (!(album as Album).entity.hidden) {
                            visibleAlbums.add(album)
                        }
                    }
                    albums = visibleAlbums
                }
                // keep the first album for each id
                val seenIds = HashSet<Any?>()
                // Removing duplicates after filtering means that if a hidden album and a visible
                // one share an id, the visible one can still appear. For example, with ids x
                // (hidden), x, y and hiding on, the rows are x and y.
                val uniqueAlbums = ArrayList<Any?>()
                for (album in albums) {
                    if (seenIds.add((album as Album).entity.id)) {
                        uniqueAlbums.add(album)
                    }
                }
                val keyLambda = ContentLambda(3)
                val typeLambda = ContentLambda(4)
                val count = uniqueAlbums.size
                val key = ListIndexLambda(27, keyLambda, uniqueAlbums)
                // Both the key and the content type are derived per index from uniqueAlbums,
                // through two ContentLambda variants.
                val itemType = ListIndexLambda(28, typeLambda, uniqueAlbums)
                val itemContent = AlbumItemContent(uniqueAlbums, navController, menuDialogs, mediaState, playingState, 7)
                listScope.s(count, key, itemType, j1.g_2(itemContent, true, 802480018))
            }
            else -> {
                // This branch draws the checkbox. Colours, check progress and cross-centre
                // progress are all read from State, so changing any of them changes the drawing.
                val boxColorState = first as State<*>
                val borderColorState = second as State<*>
                val borderStroke = third as y1.h_2
                val checkColorState = fourth as State<*>
                val checkFractionState = fifth as State<*>
                val crossCenterState = sixth as State<*>
                val checkStroke = seventh as y1.h_2
                val drawingCache = eighth as x0.z_2
                val drawScope = receiver as y1.d_2
                val boxColor = (boxColorState.value as w1.t_2).a
                val borderColor = (borderColorState.value as w1.t_2).a
                val cornerRadius = drawScope.h0(x0.c0_2.c)
                val strokeWidth = borderStroke.a
                val halfStroke = strokeWidth / 2.0f
                // drawScope.d() holds two floats. The high half is taken as the box size and is
                // used for both halves of every packed size below, so the box is drawn square.
                val boxWidth = Float.fromBits((drawScope.d() shr 32).toInt())
                // Equal box and border colours need only one filled rounded rectangle. Different
                // colours need a fill inset by the stroke plus a stroked border.
                val sameColors = w1.t_2.c(boxColor, borderColor)
                val fill = y1.g_2.a
                // two floats are packed into one long: first in the high 32 bits, second in the low 32 bits
                if (sameColors) {
                    y1.d_2.e0(
                        drawScope, boxColor, 0L,
                        (boxWidth.toRawBits().toLong() shl 32) or (boxWidth.toRawBits().toLong() and 0xffffffffL),
                        (cornerRadius.toRawBits().toLong() shl 32) or (cornerRadius.toRawBits().toLong() and 0xffffffffL),
                        fill, 226
                    )
                } else {
                    val strokeBits = strokeWidth.toRawBits().toLong()
                    val strokeRawBits = strokeWidth.toRawBits()
                    // With boxWidth 24, stroke 2 and cornerRadius 4, the fill starts at (2, 2)
                    // with size 20, and its radius is max(0, 4 - 2) = 2. The max keeps the radius
                    // from going negative when the stroke is wider than the corner.
                    val innerWidth = boxWidth - 2 * strokeWidth
                    val innerSize =
                        (innerWidth.toRawBits().toLong() shl 32) or (innerWidth.toRawBits().toLong() and 0xffffffffL)
                    val innerRadius = max(0.0f, cornerRadius - strokeWidth)
                    y1.d_2.e0(
                        drawScope, boxColor, (strokeBits shl 32) or (strokeRawBits.toLong() and 0xffffffffL), innerSize,
                        (innerRadius.toRawBits().toLong() shl 32) or (innerRadius.toRawBits().toLong() and 0xffffffffL),
                        fill, 224
                    )
                    // The border is centred on half the stroke, so its outer edge meets the box
                    // edge. With the same numbers, the top-left is (1, 1), the size is 22 and the
                    // radius is 3.
                    val borderTopLeft =
                        (halfStroke.toRawBits().toLong() shl 32) or (halfStroke.toRawBits().toLong() and 0xffffffffL)
                    val borderWidth = boxWidth - strokeWidth
                    val borderWidthBits = borderWidth.toRawBits().toLong()
                    // Both halves hold the same borderWidth, so the order of the OR operands does
                    // not change the packed value.
                    val borderSize = (borderWidth.toRawBits().toLong() and 0xffffffffL) or (borderWidthBits shl 32)
                    val borderRadius = cornerRadius - halfStroke
                    val borderRadiusBits = borderRadius.toRawBits().toLong()
                    y1.d_2.e0(
                        drawScope, borderColor, borderTopLeft, borderSize,
                        (borderRadius.toRawBits().toLong() and 0xffffffffL) or (borderRadiusBits shl 32),
                        borderStroke, 224
                    )
                }
                val checkColor = (checkColorState.value as w1.t_2).a
                // Progress values are read as Number, so a State holding any numeric type works.
                val checkFraction = (checkFractionState.value as Number).toFloat()
                val crossCenter = (crossCenterState.value as Number).toFloat()
                val size = Float.fromBits((drawScope.d() shr 32).toInt())
                // crossCenter moves the middle point from (0.4, 0.7) toward (0.5, 0.5) and the
                // right end from y 0.3 toward 0.5. At 0 the points are (0.2, 0.5), (0.4, 0.7) and
                // (0.8, 0.3), a check shape. At 1 all three lie on y 0.5, a flat line.
                val centerX = MathUtils.lerp(0.4f, 0.5f, crossCenter)
                val centerY = MathUtils.lerp(0.7f, 0.5f, crossCenter)
                val leftY = MathUtils.lerp(0.5f, 0.5f, crossCenter)
                val rightY = MathUtils.lerp(0.3f, 0.5f, crossCenter)
                // The path objects live in the captured drawingCache and are reused by every draw.
                // h() runs on the check path before new segments are added, and on pathToDraw
                // before a new segment is written into it.
                drawingCache.a.h()
                val checkPath = drawingCache.a
                checkPath.a.moveTo(0.2f * size, leftY * size)
                checkPath.e(centerX * size, centerY * size)
                checkPath.e(0.8f * size, size * rightY)
                val pathMeasure = drawingCache.b
                // The full check path is measured with false as the second argument. Then the
                // section from 0 to length times checkFraction is copied into pathToDraw, so 0.5
                // draws the first half of the stroke.
                pathMeasure.b(checkPath, false)
                val pathToDraw = drawingCache.c
                pathToDraw.h()
                pathMeasure.a(0.0f, pathMeasure.a.length * checkFraction, pathToDraw)
                // Only the partial path in drawingCache.c is drawn, with checkStroke. The full
                // check path is never drawn directly.
                y1.d_2.p0(drawScope, drawingCache.c, checkColor, 0.0f, checkStroke, 52)
            }
        }
        // Branches 0 and 3 to 8, and the drawing branch, all end here and return Unit, as branches
        // 1 and 2 do.
        return Unit
    }
}
