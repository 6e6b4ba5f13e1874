/*
 * Bundles thirty UI callbacks, indices 0 to 28 plus a fallback, into one zero-argument function.
 * The private constructor stores an action index and four untyped operand slots, and invoke casts
 * the slots back to the types the chosen branch expects. The secondary constructors only reorder
 * their arguments into those slots. A caller must therefore pair each index with a constructor and
 * argument order that fill the slots the way that branch casts them, or invoke throws a cast
 * exception. Most branches return Unit after dismissing UI state, dispatching database work or
 * launching a coroutine; branches 7, 8 and 10 return computed values instead.
 */
package app.search

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import app.actions.TitleBatchCollector
import app.artist.DbActionLambda
import app.artist.DbSideEffectLambda
import app.artist.SyncUtils
import app.cast.BackgroundTaskCoroutine
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.data.LibraryItem
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.CoroutineTask
import app.db.entities.Lyrics
import app.db.entities.SongItem
import app.innertube.LogEvent
import app.library.SongListAction
import app.mapping.SongMapper
import app.player.ComposeContentLambda
import app.models.AlbumItem
import app.models.ArtistInfo
import app.models.ArtistItem
import app.models.PlaylistItem
import app.models.RemoteSong
import app.paging.MediaMetadata
import app.playback.ui.MediaUtils
import app.playback.ui.ToggleState
import app.ui.DownloadsSuspendLambda
import app.player.HalfHeight
import app.ui.MultiStageCoroutine
import app.player.SheetController
import app.player.readFloat
import app.queue.QueueItemMapper
import app.settings.MultiStepSuspendTask
import app.ui.content.ActionLambda
import app.ui.content.ContentLambda
import app.util.FeatureFlags
import app.prefs.PlaylistHolder
import app.prefs.SearchFilterState
import app.viewmodels.SearchViewModel
import app.viewmodels.SongActionTask
import app.viewmodels.isSameHeader

import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.queues.YouTubeQueue
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import com.obdenix.innertube.models.WatchEndpoint

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import d0.a
import d0.k
import j6.H0
import j6.M1

/**
 * Every branch that takes a CoroutineScope from the slots reads it from operand4, so several
 * constructors route their scope argument there.
 */
class ScreenAction2 private constructor(
    val actionIndex: Int,
    val operand1: Any?,
    val operand2: Any?,
    val operand3: Any?,
    val operand4: Any?
) : () -> Any? {

    /**
     * Fixes the index at 22 and stores the arguments in the same slots, in the same order, that
     * branch 22 reads them.
     */
    constructor(
        song: SongItem,
        syncUtils: SyncUtils,
        database: AppDatabase,
        scope: CoroutineScope
    ) : this(
        actionIndex = 22,
        operand1 = song,
        operand2 = syncUtils,
        operand3 = database,
        operand4 = scope
    )

    /**
     * Meant for index 7 or 8. The key goes to operand1 for the isSameHeader check, the state whose
     * items are read goes to operand2, and the LazyListState goes to operand3, so slot order
     * differs from parameter order.
     */
    constructor(
        listState: androidx.compose.foundation.lazy.LazyListState,
        key: Any?,
        scrollState: x.k3_2,
        keyMapper: (Any?) -> Any?,
        actionIndex: Int
    ) : this(
        actionIndex = actionIndex,
        operand1 = key,
        operand2 = scrollState,
        operand3 = listState,
        operand4 = keyMapper
    )

    /**
     * The third and fourth parameters are swapped relative to their slots: a positional call's
     * third argument fills operand4 and its fourth argument fills operand3.
     */
    constructor(
        operand1: Any?,
        operand2: Any?,
        operand4: Any?,
        operand3: Any?,
        actionIndex: Int
    ) : this(
        actionIndex = actionIndex,
        operand1 = operand1,
        operand2 = operand2,
        operand3 = operand3,
        operand4 = operand4
    )

    /**
     * When the first argument is statically a CoroutineScope, Kotlin picks this overload over the
     * all-Any? one, so the scope is stored in operand4 rather than operand1.
     */
    constructor(
        scope: CoroutineScope,
        operand1: Any?,
        operand2: Any?,
        operand3: Any?,
        actionIndex: Int
    ) : this(
        actionIndex = actionIndex,
        operand1 = operand1,
        operand2 = operand2,
        operand3 = operand3,
        operand4 = scope
    )

    /**
     * Fixes the index at 18. The flag state goes to operand2 and the list to operand3, matching
     * what branch 18 reads.
     */
    constructor(
        database: AppDatabase,
        scope: CoroutineScope,
        state: MutableState<Boolean>,
        songs: ArrayList<Any?>
    ) : this(
        actionIndex = 18,
        operand1 = database,
        operand2 = state,
        operand3 = songs,
        operand4 = scope
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Most branches cast all their slots first, so a slot with the wrong type, or a null
        // passed to a non-null cast, throws before that branch does anything else.
        return when (actionIndex) {
            0 -> {
                val viewModel = operand1 as SearchViewModel
                val query = operand2 as String?
                val scope = operand4 as CoroutineScope
                val listState = operand3 as androidx.compose.foundation.lazy.LazyListState
                // The event is assigned synchronously before the coroutine is launched, so
                // observers of events see the query whatever the launched task later does.
                viewModel.events.value = LogEvent(query)
                scope.launch(block = ListStateTask(listState, null, 1))
                Unit
            }
            1 -> {
                val scope = operand4 as CoroutineScope
                val context = operand1 as Context
                val onDone = operand2 as () -> Any?
                val state = operand3 as MutableState<Boolean>
                // Only launches the task; onDone and state are handed to the task and are not
                // touched here.
                scope.launch(block = CoroutineTask(context, onDone, state, null, 6))
                Unit
            }
            2 -> {
                val scope = operand4 as CoroutineScope
                val service = operand1 as MusicService
                val target = operand2 as g6.x_2
                val state = operand3 as MutableState<Boolean>
                scope.launch(Dispatchers.IO, block = MultiStepSuspendTask(service, target, null))
                // launch returns at once, so state is reset to false before the IO work has run,
                // not after it.
                state.value = false
                Unit
            }
            3 -> {
                val scope = operand4 as CoroutineScope
                val busy = operand1 as MutableState<Boolean>
                val firstState = operand2 as MutableState<Boolean>
                val secondState = operand3 as MutableState<Boolean>
                // busy acts as a re-entry guard: while it is true, further calls launch nothing.
                // This branch never clears busy itself.
                if (!busy.value) {
                    busy.value = true
                    scope.launch(block = androidx.lifecycle.m0_2(firstState, busy, secondState, null, 3))
                }
                Unit
            }
            4 -> {
                val haptic = operand1 as HapticFeedback
                val sheet = operand2 as SheetController
                val album = operand4 as AlbumItem
                val navController = operand3 as k8.y_2
                // Haptic feedback fires on every call, before the sheet is shown.
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                sheet.showSheet(j1.g_2(ContentLambda(3, album, navController, sheet), true, -341532929))
                Unit
            }
            5 -> {
                val sheet = operand1 as SheetController
                val holder = operand2 as PlaylistHolder
                val items = operand4 as ArrayList<Any?>
                val state = operand3 as MutableState<Boolean>
                // Collapses the sheet, launches work on a scope derived from holder rather than
                // from the slots, and clears state, all without waiting for the launched work.
                sheet.setExpanded(false)
                androidx.lifecycle.v0_2.h(holder).launch(block = d5.q0_2(items, holder, null, 3))
                state.value = false
                Unit
            }
            6 -> {
                val entries = operand1 as List<*>
                val sheet = operand2 as SheetController
                val holder = operand4 as PlaylistHolder
                val state = operand3 as MutableState<Boolean>
                // For example, entries whose visible flags are true, false, true yield two
                // LibraryItems in entry order. An empty result opens no sheet and leaves state
                // untouched.
                val selected = entries
                    .filter { (it as ToggleState).visible }
                    .map { (it as ToggleState).key as LibraryItem }
                if (selected.isNotEmpty()) {
                    sheet.showSheet(j1.g_2(ComposeContentLambda(sheet, holder, selected, state, 1), true, -116552433))
                }
                Unit
            }
            7 -> {
                val listState = operand3 as androidx.compose.foundation.lazy.LazyListState
                val scrolledState = operand2 as androidx.compose.foundation.lazy.LazyListState
                val keyMapper = operand4 as (Any?) -> Any?
                if (isSameHeader(listState, operand1)) {
                    emptyList<String>()
                } else {
                    (scrolledState.h().k as Iterable<*>).mapNotNull { keyMapper((it as d0.r_2).k) as String? }
                }
            }
            8 -> {
                val listState = operand3 as androidx.compose.foundation.lazy.LazyListState
                val gridState = operand2 as androidx.compose.foundation.lazy.grid.LazyGridState
                val keyMapper = operand4 as (Any?) -> Any?
                if (isSameHeader(listState, operand1)) {
                    emptyList<String>()
                } else {
                    (gridState.h().m as Iterable<*>).mapNotNull { keyMapper((it as e0.q_2).b) as String? }
                }
            }
            9 -> {
                val onSelect = operand1 as (Any?) -> Any?
                val option = operand2 as Pair<*, *>
                val rotation = operand4 as MutableIntState
                val state = operand3 as MutableState<Boolean>
                // onSelect receives only the pair's first element. The rotation steps down by 180
                // on each call (0, then -180, then -360) and is never wrapped.
                onSelect(option.first)
                rotation.intValue = rotation.intValue - 180
                state.value = false
                Unit
            }
            10 -> {
                val shape = operand1 as androidx.compose.ui.graphics.Shape
                val collapsedShape = operand2 as androidx.compose.ui.graphics.Shape
                val expandedShape = operand4 as androidx.compose.ui.graphics.Shape
                val progress = operand3 as State<Float>
                // Example with progress 0.25: a collapsed shape gets corners of 0.75 times
                // HalfHeight. At progress 1 a collapsed shape still takes this branch, with zero
                // corners, because the collapsed check comes before the progress check.
                if (shape == collapsedShape) {
                    // Corner radius shrinks as the progress approaches 1
                    val corner = i0.b_2(HalfHeight * (1 - readFloat(progress)))
                    androidx.compose.foundation.shape.RoundedCornerShape(corner, corner, corner, corner)
                } else if (readFloat(progress) == 1f) {
                    expandedShape
                } else {
                    shape
                }
            }
            11 -> {
                val scope = operand4 as CoroutineScope
                val rotation = operand1 as MutableIntState
                val album = operand2 as Album
                val database = operand3 as AppDatabase
                // The rotation drops by a full 360 on each call before the IO task is launched,
                // and the launch does not block.
                rotation.intValue = rotation.intValue - 360
                scope.launch(Dispatchers.IO, block = DownloadsSuspendLambda(album, database, null))
                Unit
            }
            12 -> {
                val album = operand1 as Album
                val navController = operand2 as k8.y_2
                val onDismiss = operand4 as () -> Any?
                val showPicker = operand3 as MutableState<Boolean>
                // Artists with null or blank ids are dropped first. One remaining artist opens its
                // route and dismisses; two or more show the picker without dismissing; none does
                // nothing at all.
                val artists = album.artists.filter { !it.id.isNullOrBlank() }
                if (artists.size == 1) {
                    MediaUtils.pushArtistRoute(navController, artists[0].id, false)
                    onDismiss()
                } else if (artists.size > 1) {
                    showPicker.value = true
                }
                Unit
            }
            13 -> {
                val onDismiss = operand1 as () -> Any?
                val filterState = operand2 as SearchFilterState
                val metadataProvider = operand4 as () -> Any?
                val lyricsProvider = operand3 as () -> Any?
                onDismiss()
                // onDismiss has already run before either provider is called, so both values are
                // read after dismissal. A null lyrics result is accepted, but metadata must be
                // non-null.
                val metadata = metadataProvider() as MediaMetadata
                val lyrics = lyricsProvider() as Lyrics?
                filterState.database.dispatch(ActionLambda(18, lyrics, metadata, filterState))
                Unit
            }
            14 -> {
                val context = operand1 as Context
                val launcher = operand2 as ActivityResultLauncher<Intent>
                val onDismiss = operand4 as () -> Any?
                val playerViewModel = operand3 as PlayerViewModel
                // These are the android.media.audiofx.AudioEffect action and extra names. The
                // audio session id is taken from the player.
                val intent = Intent("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL")
                intent.putExtra("android.media.extra.AUDIO_SESSION", (playerViewModel.mediaPlayer as j6.y_2).M1())
                intent.putExtra("android.media.extra.PACKAGE_NAME", context.packageName)
                intent.putExtra("android.media.extra.CONTENT_TYPE", 0)
                // Launching only when an activity resolves avoids ActivityNotFoundException when
                // nothing handles the intent. onDismiss runs in either case.
                if (intent.resolveActivity(context.packageManager) != null) {
                    launcher.launch(intent)
                }
                onDismiss()
                Unit
            }
            15 -> {
                val scope = operand4 as CoroutineScope
                val songs = operand1 as List<Any?>
                val database = operand2 as AppDatabase
                val downloadController = operand3 as DownloadController
                // Runs on Dispatchers.IO. Branch 27 instead passes a state rather than songs and
                // uses a different MultiStageCoroutine constructor.
                scope.launch(Dispatchers.IO, block = MultiStageCoroutine(songs, database, downloadController, null, 1))
                Unit
            }
            16 -> {
                val songs = operand1 as List<SongItem>
                val onDismiss = operand2 as () -> Any?
                val database = operand4 as AppDatabase
                val syncUtils = operand3 as SyncUtils
                // Computed before dismissal from the list as passed in. An empty list makes all()
                // return true.
                val allAvailable = songs.all { it.entity.isAvailable }
                onDismiss()
                database.dispatch(f0.o_2(songs, allAvailable, syncUtils, 3))
                Unit
            }
            17 -> {
                val onDismiss = operand1 as () -> Any?
                val playerViewModel = operand2 as PlayerViewModel
                val songs = operand4 as ArrayList<SongItem>
                val onDone = operand3 as () -> Any?
                onDismiss()
                // Dismissal comes first, then the mapped queue items go to player.W, and onDone
                // runs only after W returns.
                val items = songs.map { QueueItemMapper.map(it) }
                playerViewModel.player.W(items)
                onDone()
                Unit
            }
            18 -> {
                val database = operand1 as AppDatabase
                val scope = operand4 as CoroutineScope
                val state = operand2 as State<Boolean>
                val songs = operand3 as ArrayList<Any?>
                // When state is true, SongListAction 5 goes to dispatch; when false,
                // SongListAction 6 goes to dispatchLater. In both cases TitleBatchCollector runs
                // only when FeatureFlags.isEnabled(), with mode 0 or 1 matching the path taken.
                if (state.value) {
                    database.dispatch(SongListAction(5, songs))
                    if (FeatureFlags.isEnabled()) {
                        scope.launch(block = TitleBatchCollector(songs, null, 0))
                    }
                } else {
                    database.dispatchLater(SongListAction(6, songs))
                    if (FeatureFlags.isEnabled()) {
                        scope.launch(block = TitleBatchCollector(songs, null, 1))
                    }
                }
                Unit
            }
            19 -> {
                val onDismiss = operand1 as () -> Any?
                val playerViewModel = operand2 as PlayerViewModel
                val song = operand4 as SongItem
                val context = operand3 as Context
                onDismiss()
                // The song is converted to metadata and started as a radio queue, after dismissal.
                playerViewModel.playQueue(EllavanRadioQueue.song(SongMapper.toMetadata(song), context, "radio"))
                Unit
            }
            20 -> {
                val song = operand1 as SongItem
                val navController = operand2 as k8.y_2
                val onDismiss = operand4 as () -> Any?
                val showPicker = operand3 as MutableState<Boolean>
                // Same rules as branch 12, except that the artist route also receives the song's
                // isLocal flag.
                val artists = song.artists.filter { !it.id.isNullOrBlank() }
                if (artists.size == 1) {
                    MediaUtils.pushArtistRoute(navController, artists[0].id, song.entity.isLocal)
                    onDismiss()
                } else if (artists.size > 1) {
                    showPicker.value = true
                }
                Unit
            }
            21 -> {
                val scope = operand4 as CoroutineScope
                val rotation = operand1 as MutableIntState
                val song = operand2 as SongItem
                val database = operand3 as AppDatabase
                // Like branch 11 but for a song: the rotation drops by 360, then qi.k is launched
                // on Dispatchers.IO.
                rotation.intValue = rotation.intValue - 360
                scope.launch(Dispatchers.IO, block = qi.k(song, database, null, 13))
                Unit
            }
            22 -> {
                val song = operand1 as SongItem
                val syncUtils = operand2 as SyncUtils
                val database = operand3 as AppDatabase
                val scope = operand4 as CoroutineScope
                val entity = song.entity
                // Local songs only go to syncUtils.sync. For other songs the path is localUri when
                // localPath is non-null, else remoteId. The background task needs both the flag
                // and a non-null path, while the DbActionLambda dispatch runs for every non-local
                // song.
                if (entity.isLocal) {
                    syncUtils.sync(entity)
                } else {
                    val path = if (entity.localPath != null) entity.localUri else entity.remoteId
                    if (FeatureFlags.isEnabled() && path != null) {
                        scope.launch(block = BackgroundTaskCoroutine(path, null, 2))
                    }
                    database.dispatch(DbActionLambda(song, 6))
                }
                Unit
            }
            23 -> {
                val artists = operand1 as ArrayList<*>
                val navController = operand2 as k8.y_2
                val onDismiss = operand4 as () -> Any?
                val showPicker = operand3 as MutableState<Boolean>
                // Unlike branches 12 and 20, ids are not filtered here, and any size other than
                // one, including an empty list, shows the picker.
                if (artists.size == 1) {
                    MediaUtils.pushArtistRoute(navController, (artists[0] as ArtistInfo).id, false)
                    onDismiss()
                } else {
                    showPicker.value = true
                }
                Unit
            }
            24 -> {
                val playerViewModel = operand1 as PlayerViewModel
                val artist = operand2 as ArtistItem
                val context = operand4 as Context
                val onDismiss = operand3 as () -> Any?
                val id = artist.id
                // The queue's fourth argument is built from the id, so id "abc" gives
                // "artist:abc"; branches 19 and 26 pass "radio" instead.
                playerViewModel.playQueue(EllavanRadioQueue("artist", id, context, "artist:" + id))
                onDismiss()
                Unit
            }
            25 -> {
                val playerViewModel = operand1 as PlayerViewModel
                val endpoint = operand2 as WatchEndpoint
                val database = operand4 as AppDatabase
                val onDismiss = operand3 as () -> Any?
                playerViewModel.playQueue(YouTubeQueue(endpoint, null, database))
                onDismiss()
                Unit
            }
            26 -> {
                val playerViewModel = operand1 as PlayerViewModel
                val playlist = operand2 as PlaylistItem
                val context = operand4 as Context
                val onDismiss = operand3 as () -> Any?
                playerViewModel.playQueue(EllavanRadioQueue("playlist", playlist.id, context, "radio"))
                onDismiss()
                Unit
            }
            27 -> {
                val scope = operand4 as CoroutineScope
                val state = operand1 as MutableState<Boolean>
                val database = operand2 as AppDatabase
                val downloadController = operand3 as DownloadController
                scope.launch(Dispatchers.IO, block = MultiStageCoroutine(state, database, downloadController, null))
                Unit
            }
            28 -> {
                val database = operand1 as AppDatabase
                val syncUtils = operand2 as SyncUtils
                val remoteSong = operand4 as RemoteSong
                val songState = operand3 as State<SongItem?>
                // With no stored song, DbSideEffectLambda is dispatched and the entity is built
                // from remoteSong. songState.value is read again afterwards, so a value present by
                // then is used instead. syncSong runs in both cases.
                if (songState.value == null) {
                    database.dispatch(DbSideEffectLambda(remoteSong, 5))
                }
                val entity = songState.value?.entity ?: SongMapper.fromSongItem(remoteSong).toEntity()
                syncUtils.syncSong(entity)
                Unit
            }
            else -> {
                // Any index outside 0 to 28 reaches here and expects a scope in operand4 and a
                // RemoteSong in operand1.
                val scope = operand4 as CoroutineScope
                val song = operand1 as RemoteSong
                val onDismiss = operand2 as () -> Any?
                val onDone = operand3 as () -> Any?
                scope.launch(block = SongActionTask(song, onDismiss, onDone, null, 21))
                Unit
            }
        }
    }
}
