/*
 * Runs one of eleven click handlers chosen by kind, each reading its captured values back from the
 * six slots c0..c5 by casting them. The public constructors fix kind and decide which argument
 * lands in which slot, so a handler's casts must match the order its constructor writes, or invoke
 * fails at run time. Handlers variously change MutableState values, start work through mi.h0_2.F
 * on a coroutine scope, share text through an Android chooser, open a link or replace the play
 * queue. Kinds 0 and 8 act only while a state holds 0 or null.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.settings
import v1.a
import v1.b
import v1.g
import bg.c

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.database.migration.AppDatabase
import app.cast.DownloadController
import app.history.HistoryGroup
import app.history.RemoteAccount
import app.lyrics.SongInfo
import app.mapping.QueueItemMapper
import app.playback.ui.MediaUtils
import app.model.AlbumItem
import app.model.SongItem
import app.paging.MediaMetadata
import app.genre.MusicRepository
import app.cast.PlayerViewModel
import app.resources.StringResources
import app.settings.ResultHandler
import app.ui2.SelectableItem
import app.source.HistorySource
import app.ui.FastScrollState
import app.ui.PlaylistCard
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.queues.ListQueue
import java.io.Serializable
import org.dalratia.sender_sdk.DeviceInfo
import v1.a

/**
 * Several click handlers sharing one class; [kind] picks the handler and
 * [c0]..[c5] hold the values it captured.
 */
class ContentActions private constructor(
    val kind: Int,
    val c0: Any?, val c1: Any?, val c2: Any?, val c3: Any?, val c4: Any?, val c5: Any?
) : Function0<Unit> {

    /**
     * Kind 5 stores the arguments in their given order, action in c0 through thirdState in c5.
     */
    constructor(
        action: Function0<*>,
        database: AppDatabase,
        showDialog: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>
    ) : this(5, action, database, showDialog, firstState, secondState, thirdState)

    /**
     * Kind 3 puts context in c0, metadataState in c1 and dismiss in c2, then lyrics, title and
     * artist in c3..c5, the order the share text reads them.
     */
    constructor(
        context: Context,
        lyrics: String,
        title: String,
        artist: String,
        metadataState: State<*>,
        dismiss: MutableState<*>
    ) : this(3, context, metadataState, dismiss, lyrics, title, artist)

    /**
     * The second parameter is stored in c5 and the following four fill c1..c4, so callers pass
     * values in this parameter order, not slot order.
     */
    constructor(
        c0: Any?,
        c5: Serializable?,
        c1: Any?,
        c2: MutableState<*>,
        c3: MutableState<*>,
        c4: MutableState<*>,
        kind: Int
    ) : this(kind, c0, c1, c2, c3, c4, c5)

    /**
     * The sixth parameter fills c1, and the second through fifth fill c2..c5.
     */
    constructor(
        c0: Any?, c2: Any?, c3: Any?, c4: Any?, c5: Any?, c1: Any?, kind: Int
    ) : this(kind, c0, c1, c2, c3, c4, c5)

    /**
     * Kind 10 reaches the else branch: historyGroups in c0, selectedItems in c1, sourceState in
     * c2, accountState in c3, player in c4, context in c5.
     */
    constructor(
        historyGroups: List<*>?,
        player: PlayerViewModel,
        context: Context,
        selectedItems: List<*>,
        sourceState: MutableState<*>,
        accountState: MutableState<*>
    ) : this(10, historyGroups, selectedItems, sourceState, accountState, player, context)

    /**
     * Kind 0 stores scope, viewModel, countState, loadingState, dialogState and progressState in
     * c0..c5, so viewModel is the fourth parameter but the second slot.
     */
    constructor(
        scope: kotlinx.coroutines.CoroutineScope,
        countState: MutableState<*>,
        loadingState: MutableState<*>,
        viewModel: AccountSyncViewModel,
        dialogState: MutableState<*>,
        progressState: MutableState<*>
    ) : this(0, scope, viewModel, countState, loadingState, dialogState, progressState)

    /**
     * Kind 8 stores info, context, connectingState, service, metadata and onConnected in c0..c5.
     */
    constructor(
        info: DeviceInfo,
        service: MusicService,
        connectingState: MutableState<*>,
        metadata: MediaMetadata,
        onConnected: Function0<*>,
        context: Context
    ) : this(8, info, context, connectingState, service, metadata, onConnected)

    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModelScope = c0 as kotlinx.coroutines.CoroutineScope
                val accountSyncViewModel = c1 as AccountSyncViewModel
                val isCreating = c2 as MutableState<*>
                val isLoading = c3 as MutableState<Boolean>
                val showDialog = c4 as MutableState<*>
                val progress = c5 as MutableState<*>
                // Acts only while the count state in c2 holds 0. Loading is set true first; then
                // SyncRunnable is handed to mi.h0_2.F on the captured scope with the dialog,
                // loading, progress and count states, received in that order.
                if ((isCreating.value as Number).toInt() == 0) {
                    isLoading.value = true
                    mi.h0_2.F(viewModelScope, null, null, SyncRunnable(
                        accountSyncViewModel,
                        showDialog,
                        isLoading,
                        progress,
                        isCreating,
                        null
                    ), 3)
                }
            }

            1 -> {
                val playbackState = c0 as m1.b_2
                val totalPlaytime = c1 as Array<Any?>
                val animStatsOverlay = c2 as m1.j_2
                val context = c3 as m1.f_2
                val key = c4 as String
                var changed = false
                // b is compared by identity and c by equality, so a new but equal key string is
                // not a change while a different context object is. a, d and e are overwritten on
                // every call whether or not anything changed.
                if (playbackState.b !== context) {
                    playbackState.b = context
                    changed = true
                }
                if (playbackState.c != key) {
                    playbackState.c = key
                    changed = true
                }
                playbackState.a = animStatsOverlay
                playbackState.d = c5
                playbackState.e = totalPlaytime
                val entry = playbackState.f
                // A changed key or registry means the old entry is dropped and registered again
                if (entry != null && changed) {
                    (entry as bg.c_2).V()
                    playbackState.f = null
                    playbackState.c()
                }
            }

            2 -> {
                val queue = c0 as SnapshotStateList<*>
                val context = c5 as MediaMetadata
                val queue2 = c1 as List<*>
                val playbackState = c2 as MutableState<Any?>
                val totalPlaytime = c3 as MutableState<Boolean>
                val numberOfSongs = c4 as MutableState<Boolean>
                // Nothing happens for an empty selection. Otherwise each element of mh.m_2.R0's
                // result is used as an int index into the line list in c1; lookups giving null, or
                // a SongInfo with null text, are skipped, and the rest are joined with newlines.
                if (queue.isNotEmpty()) {
                    val listOf = mh.m_2.R0(queue)
                    val arrayList = ArrayList<String>()
                    for (obj in listOf) {
                        val songInfo2 = mh.m_2.x0((obj as Number).toInt(), queue2) as SongInfo?
                        val songName: String? = songInfo2?.text
                        if (songName != null) {
                            arrayList.add(songName)
                        }
                    }
                    val joinToString =
                        mh.m_2.B0(arrayList, "\n", null, null, null, 62)
                    // Only text that passes the ji.n_2.O0 check is published, as the same (text,
                    // title, artist) Triple that kind 4 writes. The artists are joined through
                    // PlaylistCard(2), and the flag in c3 is set true.
                    if (!ji.n_2.O0(joinToString)) {
                        val title = context.title
                        val artist: String = mh.m_2.B0(
                            context.artists,
                            null,
                            null,
                            null,
                            PlaylistCard(2),
                            31
                        )
                        playbackState.value = Triple(joinToString, title, artist)
                        totalPlaytime.value = true
                    }
                    // These two steps run even when the text was rejected, so the flag in c4 goes
                    // false and the selected indexes are cleared either way.
                    numberOfSongs.value = false
                    queue.clear()
                }
            }

            3 -> {
                val Serializable = c0 as Context
                val animStatsOverlay = c3 as String
                val songTitle = c4 as String
                val str = c5 as String
                val customDensity = c1 as State<*>
                val dismiss = c2 as MutableState<Boolean>
                // Builds a plain-text ACTION_SEND intent whose text is the quoted lyrics, a blank
                // line, title - artist, then the link. For example, lyrics la la, title Song and
                // artist Band give "la la", an empty line, Song - Band, and the link. The id,
                // explicit flag and album id are read from the metadata state at click time, with
                // fallbacks when it is null.
                val intent = Intent().apply {
                    action = "android.intent.action.SEND"
                    type = "text/plain"
                    val title = (customDensity.value as MediaMetadata?)?.id ?: ""
                    val isExplicit = (customDensity.value as MediaMetadata?)?.explicit == true
                    val artist = (customDensity.value as MediaMetadata?)?.album?.id
                    val lyricsAppLink =
                        androidx.glance.appwidget.protobuf.c1_2.V(title, artist, isExplicit)
                    putExtra(
                        "android.intent.extra.TEXT",
                        "\"$animStatsOverlay\"\n\n$songTitle - $str\n$lyricsAppLink"
                    )
                }
                Serializable.startActivity(
                    Intent.createChooser(
                        intent,
                        Serializable.getString(R.string.share_lyrics)
                    )
                )
                // The dialog flag is cleared only after startActivity returns; if that call
                // throws, the flag keeps its value.
                dismiss.value = false
            }

            4 -> {
                val lyrics = c0 as String
                val title = c5 as String
                val artist = c1 as String
                val shareData = c2 as MutableState<Any?>
                val showShareDialog = c3 as MutableState<Boolean>
                val isSelecting = c4 as MutableState<Boolean>
                // Stores (lyrics, title, artist) in that order, matching the Triple kind 2 writes.
                shareData.value = Triple(lyrics, title, artist)
                showShareDialog.value = true
                isSelecting.value = false
            }

            5 -> {
                val action = c0 as Function0<*>
                val button = c1 as AppDatabase
                val showDialog = c2 as MutableState<Boolean>
                val isLiked = c3 as MutableState<*>
                val isDownloaded = c4 as MutableState<*>
                val isDownloading = c5 as MutableState<*>
                // The dialog is hidden before action runs. The database transaction with
                // ResultHandler over the three states starts only after action returns, so an
                // exception in action skips it.
                showDialog.value = false
                action()
                button.transaction(ResultHandler(isLiked, isDownloaded, isDownloading, 0))
            }

            6 -> {
                val viewModelScope = c0 as kotlinx.coroutines.CoroutineScope
                val resultCallback = c1 as Function1<*, *>
                val text = c2 as Function0<*>
                val clipboardManager = c3 as AppDatabase
                val context = c4 as SnapshotStateList<*>
                val callback = c5 as Function1<*, *>
                // resultCallback comes from c1 and callback from c5, and they are handed to the
                // y1_2 block in the reverse order of their slots.
                mi.h0_2.F(viewModelScope, null, null, androidx.compose.runtime.y1_2(
                    text,
                    clipboardManager,
                    context,
                    callback,
                    resultCallback,
                    null,
                    16
                ), 3)
            }

            7 -> {
                val coroutineScope = c0 as kotlinx.coroutines.CoroutineScope
                val downloadController = c5 as DownloadController
                val myPlaylistViewModel = c2 as AppDatabase
                val albumItem = c3 as AlbumItem
                val context = c4 as Context
                val musicRepository = c1 as MusicRepository
                // Unlike the other launches, this one passes ti.d_2.c as the second argument and 2
                // as the last, with the playlist database, album, context, download controller and
                // repository captured.
                mi.h0_2.F(coroutineScope, ti.d_2.c, null, androidx.lifecycle.o0_2(
                    myPlaylistViewModel,
                    albumItem,
                    context,
                    downloadController,
                    musicRepository,
                    null,
                    7
                ), 2)
            }

            8 -> {
                val musicService = c0 as DeviceInfo
                val cast = c3 as MusicService
                val uiState = c2 as MutableState<String?>
                val metadata = c4 as MediaMetadata
                val bitmap = c5 as Function0<*>
                val context = c1 as Context
                // Runs only while uiState is null. Writing the device name before starting the
                // block on the service's scope means a second tap right after sees a non-null
                // value and does nothing.
                if (uiState.value == null) {
                    uiState.value = musicService.name
                    mi.h0_2.F(cast.scope, null, null, androidx.lifecycle.o0_2(
                        cast,
                        musicService,
                        metadata,
                        bitmap,
                        context,
                        uiState,
                        null,
                        10
                    ), 3)
                }
            }

            9 -> {
                val result = c0 as a3.h_2
                val context = c1 as FastScrollState
                val openImagePickerState = c2 as MutableState<*>
                val onColorSchemeLoaded = c3 as MutableState<*>
                val navController = c4 as k8.y_2
                val metadata = c5 as MediaMetadata
                val colorScheme =
                    (openImagePickerState.value as v1.a_2?)?.a
                val imageResult = (onColorSchemeLoaded.value as a3.o0_2?)?.b
                // Both states must hold a value, or the tap is ignored. Each entry of result.a
                // whose a field is an a3.k0_2 and passes a3.i_2.b is rebuilt as an a3.f_2 with
                // that k0_2's own a in third position; other entries are dropped, and a null list
                // becomes empty.
                if (colorScheme != null && imageResult != null) {
                    val generateSchemeFromColor = imageResult.g(colorScheme)
                    val availableColors = result.a
                    // Keep only string annotations that cover the tapped offset
                    val availableColorsHc = if (availableColors != null) {
                        val arrayList = ArrayList<Any?>(availableColors.size)
                        for (next in availableColors) {
                            val range = next as a3.f_2
                            val match = (range.a as? a3.k0_2)?.let {
                                if (a3.i_2.b(
                                        generateSchemeFromColor,
                                        generateSchemeFromColor,
                                        range.b,
                                        range.c
                                    )
                                ) a3.f_2(range.b, range.d, it.a, range.c) else null
                            }
                            if (match != null) arrayList.add(match)
                        }
                        arrayList
                    } else {
                        emptyList<Any?>()
                    }
                    // The entry returned by mh.m_2.w0 is used only if it is non-null and its
                    // string passes the ji.n_2.O0 check. Then the link is opened with
                    // metadata.explicit and the FastScrollState held in c1 is dismissed.
                    val c2 = mh.m_2.w0(availableColorsHc) as a3.f_2?
                    if (c2 != null) {
                        val str = c2.a as String
                        if (!ji.n_2.O0(str)) {
                            MediaUtils.openLink(
                                navController,
                                str,
                                metadata.explicit
                            )
                            context.dismiss()
                        }
                    }
                }
            }

            else -> {
                val history = c4 as PlayerViewModel
                val historyTitle = c5 as Context
                val removedItemIndexes = c0 as List<*>?
                val selectedItems = c1 as List<*>
                val removeDuplicate = c2 as MutableState<*>
                val sourceType = c3 as MutableState<*>
                // A remote source with a non-null account replays whole history groups; any other
                // combination plays the selected items instead.
                if ((removeDuplicate.value as HistorySource?) == HistorySource.REMOTE &&
                    (sourceType.value as RemoteAccount?) != null
                ) {
                    var arrayList: List<Any?> = emptyList()
                    // Songs of every group are gathered into one list through mh.m_2.l0. A null
                    // group list, or groups that yield no songs, leave it empty, and then nothing
                    // is played.
                    if (removedItemIndexes != null) {
                        val collected = ArrayList<Any?>()
                        arrayList = collected
                        for (obj in removedItemIndexes) {
                            mh.m_2.l0((obj as HistoryGroup).songs, collected)
                        }
                    }
                    if (arrayList.isNotEmpty()) {
                        val string = historyTitle.getString(R.string.history)
                        // Each SongItem becomes a queue item via QueueItemMapper.fromSongItem in
                        // collected order, and the queue is titled with the history string.
                        val arrayList2 =
                            ArrayList<Any?>(mh.n_2.h0(arrayList, 10))
                        val iterator2 = arrayList.iterator()
                        while (iterator2.hasNext()) {
                            arrayList2.add(
                                QueueItemMapper.fromSongItem(
                                    iterator2.next() as SongItem
                                )
                            )
                        }
                        history.playQueue(
                            ListQueue(string, StringResources.toReadOnlyList(arrayList2))
                        )
                    }
                } else {
                    val string2 = historyTitle.getString(R.string.history)
                    // This path has no emptiness check: each selected item's song is mapped with
                    // fromSong, and playQueue is called even for an empty selection.
                    val arrayList3 = ArrayList<Any?>(mh.n_2.h0(selectedItems, 10))
                    val iterator4 = selectedItems.iterator()
                    while (iterator4.hasNext()) {
                        arrayList3.add(
                            QueueItemMapper.fromSong(
                                (iterator4.next() as SelectableItem).item.song
                            )
                        )
                    }
                    history.playQueue(
                        ListQueue(string2, StringResources.toReadOnlyList(arrayList3))
                    )
                }
            }
        }
    }
}
