/*
 * Holds many single-argument callbacks in one function class: invoke switches on caseIndex, casts
 * the four captured slots and p1 to the types that case expects, and runs that case's work, so a
 * slot filled with the wrong type throws ClassCastException. The secondary constructors reorder
 * their arguments into the slots in the order cases 1, 6, 8, 9 and 10 read them; other cases
 * depend on the primary constructor. Every case returns Unit except case 3, and any caseIndex
 * outside 0 to 12 runs the album-refresh branch.
 */
package app.settings

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import com.talvito.ellavan.R
import app.db.DatabaseDao
import app.db.MusicDatabase
import app.db.entities.AlbumArtistMap
import app.db.entities.AlbumEntity
import app.db.entities.ArtistEntity
import app.db.entities.PlaylistEntity
import app.db.entities.SongAlbumMap
import app.innertube.pages.AlbumPage
import app.innertube.serializers.PlaylistItem
import app.models.toMediaMetadata
import app.playlists.CreatePlaylistTask
import app.songs.SongInsertBlock
import app.status.ItemHandler
import app.ui.component.IndexedKeyLambda
import app.ui.component.ItemKeyLambda
import app.ui.content.RowItemContent
import app.ui.lambdas.ContentTypeLambda
import app.ui.lambdas.InputCallbackLambda
import app.ui.settings.readBoolean
import app.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import d0.s
import j6.H0
import j6.M1

/**
 * Function object whose behaviour is selected by [caseIndex];
 * each case reads its own captured values.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda2(
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
    @JvmField val captured2: Any?,
    @JvmField val captured3: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any> {

    /**
     * Selects case 6 and puts isLoggedIn in captured0 and context in captured1, the order case 6
     * casts them back.
     */
    constructor(
        context: Context,
        isLoggedIn: State<Boolean>,
        syncState: MutableState<Boolean>,
        syncEnabled: State<Boolean>
    ) : this(isLoggedIn, context, syncState, syncEnabled, 6)

    /**
     * Selects case 9, which reads the transition from captured0, durationScale from captured1,
     * playTimeState from captured2 and the scope from captured3.
     */
    constructor(
        playTimeState: MutableState<*>,
        transition: t.f0_2,
        durationScale: Ref.FloatRef,
        scope: CoroutineScope
    ) : this(transition, durationScale, playTimeState, scope, 9)

    /**
     * Selects case 1; position is not stored, and state goes to captured3.
     */
    constructor(
        sizes: ArrayList<Int>?,
        index: Ref.IntRef,
        items: List<*>,
        position: Int,
        state: e0.p_2
    ) : this(sizes, index, items, state, 1)

    /**
     * Selects case 10 with onClick moved to captured0.
     */
    constructor(
        items: List<*>,
        selected: Set<*>,
        handler: ItemHandler,
        onClick: Function1<*, *>
    ) : this(onClick, items, selected, handler, 10)

    /**
     * Selects case 8 with the optional block in captured0, the slot case 8 reads it from.
     */
    constructor(
        animatable: t.b_2,
        endState: t.j_2,
        block: Function1<*, *>?,
        clampingNeeded: Ref.BooleanRef
    ) : this(block, animatable, endState, clampingNeeded, 8)

    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                // Case 0: a scale of -1 only opens the dialog; any other value is applied through
                // the callback, saved as a float in private shared preferences (mode 0), and then
                // scaleSaved is set.
                val onScaleChange = captured0 as Function1<Any?, Any?>
                val context = captured1 as Context
                val showDialog = captured2 as MutableState<Boolean>
                val scaleSaved = captured3 as MutableState<Boolean>
                val scale = p1 as Float
                if (scale == -1.0f) {
                    showDialog.value = true
                } else {
                    onScaleChange.invoke(scale)
                    val sharedPreferences = context.getSharedPreferences("obdenix_settings", 0)
                    val editor = sharedPreferences.edit()
                    editor.putFloat("density_scale_factor", scale)
                    editor.apply()
                    scaleSaved.value = true
                }
                return Unit
            }
            1 -> {
                val sizes = captured0 as MutableList<Int>?
                val index = captured1 as Ref.IntRef
                val items = captured2 as List<*>
                val state = captured3 as e0.p_2
                val handle = p1 as androidx.compose.foundation.lazy.layout.x1_2
                // Case 1: a null handle.e gives a count of 0, so the loop is skipped and 0 is
                // added to sizes.
                val count = handle.e?.a() ?: 0
                var total = 0
                for (i in 0 until count) {
                    // Pick the main-axis part of the packed size
                    val size = if (state.q == x.p2_2.Vertical) {
                        (handle.e?.b(i) ?: 0L) and 0xffffffffL
                    } else {
                        (handle.e?.b(i) ?: 0L) shr 32
                    }
                    // Example: a packed value of 0x00000064000000C8 adds 200 when state.q is
                    // Vertical and 100 otherwise.
                    total += size.toInt()
                }
                sizes?.add(total)
                // The index advances once per call but stops when it equals items.size, so it
                // never goes past the item count.
                if (index.element != items.size) {
                    index.element++
                }
                return Unit
            }
            2 -> {
                val lastFrameNanos = captured0 as Ref.LongRef
                val player = captured1 as ExoPlayer
                val lastPosition = captured2 as Ref.LongRef
                val stalledMillis = captured3 as Ref.FloatRef
                val frameNanos = p1 as Long
                val previous = lastFrameNanos.element
                // Case 2: frame times are in nanoseconds, so dividing by 1E6 gives milliseconds;
                // the first frame has no previous time and counts as 0 ms.
                val deltaMillis = if (previous == 0L) 0.0f else (frameNanos - previous) / 1E06f
                lastFrameNanos.element = frameNanos
                val exoPlayer = player as j6.y_2
                val position = exoPlayer.H0()
                // Stall time grows only while p() is true and the position has not moved past the
                // last one seen; any advance, or p() being false, resets it to 0.
                if (exoPlayer.p() && position <= lastPosition.element) {
                    // Gaps outside 0 to 100 ms are not added. Example: frames 16 ms apart with the
                    // position unchanged add 16 each, but a 250 ms gap adds nothing and does not
                    // reset the total.
                    if (0.0f <= deltaMillis && deltaMillis <= 100.0f) {
                        stalledMillis.element += deltaMillis
                    }
                } else {
                    stalledMillis.element = 0.0f
                }
                lastPosition.element = position
                return Unit
            }
            3 -> {
                val fieldState = captured0 as j0.w0_2
                val inputService = captured1 as f3.w_2
                val value = captured2 as f3.v_2
                val imeOptions = captured3 as f3.k
                p1 as androidx.compose.runtime.m0_2
                // Case 3: nothing starts unless fieldState.b() is true; a new j0.g0_2 is returned
                // either way.
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onImeAction = fieldState.w
                    // The callback captures sessionRef while it is still empty; the reference is
                    // filled only after the session object exists, because the session is built
                    // after platformService.f has taken the callback.
                    val sessionRef = Ref.ObjectRef<f3.a0_2?>()
                    val onEdit = InputCallbackLambda(15, processor, onValueChange, sessionRef)
                    val platformService = inputService.a
                    platformService.f(value, imeOptions, onEdit, onImeAction)
                    val session = f3.a0_2(inputService, platformService)
                    inputService.b.set(session)
                    sessionRef.element = session
                    // The same session is stored in three places, inputService.b, sessionRef and
                    // fieldState.e, so all of them point to one object.
                    fieldState.e = session
                }
                return j0.g0_2()
            }
            4 -> {
                val navigated = captured0 as Ref.BooleanRef
                val navigator = captured1 as n8.f_2
                val destination = captured2 as k8.t_2
                val args = captured3 as Bundle?
                val entry = p1 as k8.i_2
                // Case 4: the flag is set before navigator.a runs, so it is already true while
                // that call executes.
                navigated.element = true
                navigator.a(destination, args, entry, emptyList<Any?>())
                return Unit
            }
            5 -> {
                val scope = captured0 as CoroutineScope
                val database = captured1 as MusicDatabase
                val dialogState = captured2 as MutableState<*>
                val valueState = captured3 as State<*>
                val playlistName = p1 as String
                // Case 5: the playlist is created on the IO dispatcher by CreatePlaylistTask,
                // which receives the name, database and both states.
                scope.launch(Dispatchers.IO, block = CreatePlaylistTask(playlistName, database, dialogState, valueState, null))
                return Unit
            }
            6 -> {
                val context = captured1 as Context
                val isLoggedIn = captured0 as State<Boolean>
                val syncState = captured2 as MutableState<Boolean>
                val syncEnabled = captured3 as State<Boolean>
                p1 as Boolean
                // Case 6: p1 is ignored. Logged out with sync off shows the not-logged-in toast,
                // and a disabled sync setting shows the sync-disabled toast. Otherwise the state
                // flips, so a logged-out user with sync on and syncEnabled true can still switch
                // it off.
                if (!isLoggedIn.value && !readBoolean(syncState)) {
                    val string = context.getString(R.string.not_logged_in_youtube)
                    showToast(context, string, false)
                } else if (!syncEnabled.value) {
                    val string = context.getString(R.string.sync_disabled)
                    showToast(context, string, false)
                } else {
                    syncState.value = !readBoolean(syncState)
                }
                return Unit
            }
            7 -> {
                val item = captured0 as PlaylistItem
                val scope = captured1 as CoroutineScope
                val songs = captured2 as List<*>
                val database = captured3 as MusicDatabase
                val transaction = p1 as MusicDatabase
                // Case 7: the first run of digits in the count text is used, for example "25
                // songs" gives 25; no text or no digits leaves the count null.
                val songCount = item.songCountText?.let { text ->
                    Regex("\\d+").find(text)?.value?.toIntOrNull()
                }
                val playlist = PlaylistEntity(
                    name = item.title,
                    browseId = item.id,
                    remoteSongCount = songCount,
                    playEndpointParams = item.playEndpoint?.e,
                    thumbnailUrl = item.thumbnail,
                    shuffleEndpointParams = item.shuffleEndpoint?.e,
                    radioEndpointParams = item.radioEndpoint?.e,
                ).markSaved()
                // The playlist row is inserted synchronously through the transaction's dao before
                // the background job starts, so the launched y1_2 block receives a playlist that
                // is already stored.
                transaction.dao.insertPlaylist(playlist)
                scope.launch(
                    Dispatchers.IO,
                    block = androidx.compose.runtime.y1_2(songs, transaction, item, database, playlist, null, 19)
                )
                return Unit
            }
            8 -> {
                val animatable = captured1 as t.b_2
                val endState = captured2 as t.j_2
                val block = captured0 as Function1<Any?, Any?>?
                val clampingNeeded = captured3 as Ref.BooleanRef
                val scope = p1 as t.h_2
                // Case 8: t.c_2.t runs before the clamp check, and the current value is then
                // passed through animatable.c to get the clamped value.
                t.c_2.t(scope, animatable.c)
                val current = scope.e as MutableState<Any?>
                val clamped = animatable.c(current.value)
                // When clamping changes the value, it is written to both animatable.c.b and
                // endState.b before the block runs, so the block sees the clamped value. scope.a()
                // is called and clampingNeeded is set only in this branch.
                if (clamped != current.value) {
                    (animatable.c.b as MutableState<Any?>).value = clamped
                    (endState.b as MutableState<Any?>).value = clamped
                    block?.invoke(animatable)
                    scope.a()
                    clampingNeeded.element = true
                } else {
                    block?.invoke(animatable)
                }
                return Unit
            }
            9 -> {
                val playTimeState = captured2 as State<*>
                val transition = captured0 as t.f0_2
                val durationScale = captured1 as Ref.FloatRef
                val scope = captured3 as CoroutineScope
                val frameTimeNanos = p1 as Long
                // Case 9: a non-null override state supplies the play time; otherwise the frame
                // time is used.
                val playTimeOverride = playTimeState.value as State<*>?
                val playTime = if (playTimeOverride != null) {
                    (playTimeOverride.value as Number).toLong()
                } else {
                    frameTimeNanos
                }
                val animations = transition.a
                // The base time transition.c is reset on the first frame (Long.MIN_VALUE) and
                // whenever the duration scale read from the context changes. Every animation's f
                // flag is then set so each one picks up a new base offset.
                if (transition.c == Long.MIN_VALUE || durationScale.element != t.c_2.n(scope.coroutineContext)) {
                    transition.c = frameTimeNanos
                    val items = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        (items[i] as t.d0_2).f = true
                    }
                    durationScale.element = t.c_2.n(scope.coroutineContext)
                }
                val scale = durationScale.element
                // A scale of 0 skips timing: each animation's value is set straight to
                // animation.d.c and it is flagged again, and transition.d is left unchanged.
                if (scale == 0.0f) {
                    val items = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        val animation = items[i] as t.d0_2
                        (animation.c as MutableState<Any?>).value = animation.d.c
                        animation.f = true
                    }
                } else {
                    // Example: with 3,000,000 ns since the base time and a scale of 2,
                    // scaledPlayTime is 1,500,000.
                    val scaledPlayTime = ((playTime - transition.c) / scale).toLong()
                    val items = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = items[i] as t.d0_2
                        // Finished animations (e true) are skipped. A flagged one records the
                        // current scaled time in r, so its elapsed time starts at 0 from that
                        // frame.
                        if (!animation.e) {
                            (animation.v.b as MutableState<Any?>).value = false
                            if (animation.f) {
                                animation.f = false
                                animation.r = scaledPlayTime
                            }
                            val elapsed = scaledPlayTime - animation.r
                            (animation.c as MutableState<Any?>).value = animation.d.f(elapsed)
                            animation.e = animation.d.e(elapsed)
                        }
                        // transition.d is set to true while any animation is still unfinished, and
                        // to false once every one reports e true.
                        if (!animation.e) {
                            allFinished = false
                        }
                    }
                    (transition.d as MutableState<Any?>).value = !allFinished
                }
                return Unit
            }
            10 -> {
                val items = captured1 as List<*>
                val selected = captured2 as Set<*>
                val handler = captured3 as ItemHandler
                val onClick = captured0 as Function1<*, *>
                val scope = p1 as d0.i_2
                val itemKey = ItemKeyLambda(10)
                // Case 10: the lazy scope receives one entry per item, with keys from
                // IndexedKeyLambda, content types from ContentTypeLambda and row content from
                // RowItemContent wrapped in j1.g_2.
                scope.s(
                    items.size,
                    IndexedKeyLambda(1, itemKey, items),
                    ContentTypeLambda(29, items),
                    j1.g_2(RowItemContent(items, selected, handler, onClick, 1), true, 802480018)
                )
                return Unit
            }
            11 -> {
                val consumed = captured0 as Ref.FloatRef
                val flingBehavior = captured1 as v8.a_2
                val scrollScope = captured2 as x.n3_2
                val shouldStop = captured3 as Function1<Float, Boolean>
                val scope = p1 as t.h_2
                // Case 11: delta is how far the animated value has moved beyond what was already
                // consumed. Example: a value of 120 with 100 consumed gives 20.
                val delta = ((scope.e as MutableState<*>).value as Number).toFloat() - consumed.element
                if (!x.j2_2.a(delta)) {
                    // If the part of delta that flingBehavior.c leaves over also fails the
                    // x.j2_2.a check, scope.a() is called and the delta is not added to consumed.
                    if (!x.j2_2.a(delta - flingBehavior.c(scrollScope, delta))) {
                        scope.a()
                        return Unit
                    }
                    consumed.element += delta
                }
                // The stop test sees the running total, so it ends the scope once the accumulated
                // amount satisfies shouldStop.
                if (shouldStop.invoke(consumed.element)) {
                    scope.a()
                }
                return Unit
            }
            12 -> {
                val bytesRead = captured0 as Ref.IntRef
                val channel: ReadableByteChannel = captured1 as kj.l_2
                val requestData = captured2 as gg.d_2
                val context = captured3 as CoroutineContext
                val buffer = p1 as ByteBuffer
                val read = try {
                    // Case 12: the read count, which is -1 at end of stream for a
                    // ReadableByteChannel, is stored in bytesRead only when the read succeeds.
                    channel.read(buffer)
                } catch (cause: Throwable) {
                    // Prefer the job's cancellation cause over the read failure
                    val cancellation = runCatching { context.job.getCancellationException() }.getOrNull()
                    // If looking up the job or its cancellation throws, for example when the
                    // context has no Job, the original read failure is used.
                    val failure = cancellation ?: cause
                    // Only a SocketTimeoutException is converted through ag.p1_2.b with the
                    // request data; any other failure is rethrown unchanged.
                    throw if (failure is SocketTimeoutException) ag.p1_2.b(requestData, failure) else failure
                }
                bytesRead.element = read
                return Unit
            }
            else -> {
                val dao = captured0 as DatabaseDao
                val album = captured1 as AlbumEntity
                val albumPage = captured2 as AlbumPage
                val artists = captured3 as List<ArtistEntity>?
                p1 as androidx.sqlite.SQLiteConnection
                // Default case: runs inside a database connection and refreshes a stored album
                // from a fetched album page.
                val albumItem = albumPage.album
                val albumArtists = albumItem.artists
                val songs = albumPage.songs
                // Songs without a duration count as 0 in the sum, and the album is marked explicit
                // if the album or any of its songs is.
                dao.updateAlbum(
                    album.copy(
                        id = albumItem.browseId,
                        playlistId = albumItem.playlistId,
                        title = albumItem.title,
                        year = albumItem.year,
                        thumbnailUrl = albumItem.thumbnail,
                        songCount = songs.size,
                        duration = songs.sumOf { it.duration ?: 0 },
                        explicit = albumItem.explicit || songs.any { it.explicit },
                    )
                )
                // Stored artists are deleted when their count differs from the page's. A null
                // artist list on the page also counts as different: 2 stored artists against null
                // deletes both.
                if (artists?.size != albumArtists?.size && artists != null) {
                    for (artist in artists) {
                        dao.deleteArtist(artist)
                    }
                }
                val mediaList = songs.map { it.toMediaMetadata() }
                for (song in mediaList) {
                    dao.insertSong(song, SongInsertBlock(7))
                }
                // Each song is mapped to the album with its position in the page's song list, so
                // order 0, 1, 2 follows the page.
                mediaList.mapIndexed { index, song -> SongAlbumMap(song.id, albumItem.browseId, index) }
                    .forEach { dao.insertSongAlbumMap(it) }
                if (albumArtists != null) {
                    // Old album-artist links are deleted only when the page lists artists;
                    // otherwise they stay as they were.
                    dao.albumArtistMaps(album.id).forEach { dao.deleteAlbumArtistMap(it) }
                    val newArtists = albumArtists.map { artist ->
                        // Fall back to a stored artist with the same name, then to a random local id
                        ArtistEntity(
                            artist.id
                                ?: dao.artistByName(artist.name)?.id
                                ?: ("LA" + List(8) { ('A'..'Z').random() }.joinToString("")),
                            artist.name,
                        )
                    }
                    for (artist in newArtists) {
                        dao.insertArtist(artist)
                    }
                    // Artist links keep the page's artist order through the index.
                    newArtists.mapIndexed { index, artist -> AlbumArtistMap(albumItem.browseId, artist.id, index) }
                        .forEach { dao.insertAlbumArtistMap(it) }
                }
                return Unit
            }
        }
    }
}
