/*
 * Implements one function object whose fixed kind picks one of thirty bodies (kinds 0 to 28 plus a
 * fallback). Each body casts payload, extra and the invocation argument to the types it expects,
 * so a caller must pair each kind with matching values or the cast throws ClassCastException. The
 * bodies set up lazy list and grid items, register lifecycle and new-intent listeners, launch
 * coroutines, draw with brushes and outlines, forward scroll deltas, and write playlists and songs
 * to the music database or run prepared SQLite statements. Most bodies return Unit; kinds 1, 8, 18
 * and 21 return their last call's result, and kind 28 returns an Int.
 */
package app.ui2
import v1.a
import v1.b
import v1.g
import v1.h
import androidx.compose.runtime.P
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import android.net.Uri
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.sqlite.SQLiteConnection
import com.talvito.ellavan.MainActivity
import app.database.migration.DateConverter
import database.MusicDatabase
import deeplink.DeepLinkListener
import effects.LifecycleTarget
import entities.Playlist
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import library.SongInsertBlock
import app.ui.DialogState as MenuState
import metadata.toMetadata
import models.PlaylistItem
import models.SongItem
import observers.LifecycleCallback
import app.core3.a9_2
import app.core3.e7_2
import app.core3.w9_2
import app.core3.x7_2
import d0.s
import e0.s
import z.c
import n3.a
import n3.b
import n3.h0
import w1.a
import w1.w
import y1.P
import y1.x
import v1.a
import v1.h

/**
 * Several small callbacks grouped into one class; [kind] selects which body runs.
 */
class ActionDispatcher2(
    val kind: Int,
    val payload: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Drops its second argument, so only kind, payload and extra are kept.
     */
    constructor(kind: Int, unused: Any?, payload: Any?, extra: Any?) : this(kind, payload, extra)

    /**
     * Builds the kind 25 body; songs go to payload and the playlist to extra, which is the order
     * kind 25 reads them back in.
     */
    constructor(playlist: Playlist, songs: List<*>) : this(25, songs, playlist)

    /**
     * arg's type depends on kind, for example a list scope, draw scope, database or SQLite
     * connection; kinds that never read arg ignore it.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Registers one lazy entry per element; the key and content-type mappers look
                // elements up by index in this same list, and the content block gets the list and
                // the nav controller.
                val list = payload as List<*>
                val navController = extra as NavController
                val scope = arg as d0.i_2
                val key = ItemKeyExtractor(11)
                val contentType = ItemKeyExtractor(12)
                val size = list.size
                val keyMapper = IndexedKeyMapper(key, list, 8)
                val contentTypeMapper = IndexedKeyMapper(contentType, list, 9)
                val content = ListItemContent(list, navController, 0)
                scope.s(size, keyMapper, contentTypeMapper, j1.g_2(content, true, 802480018))
                Unit
            }
            1 -> {
                // The observer is added at once; the returned value is built from the same owner
                // and observer.
                val owner = payload as LifecycleOwner
                val observer = extra as LifecycleObserver
                owner.lifecycle.addObserver(observer)
                androidx.compose.foundation.lazy.layout.q1_2(23, owner, observer)
            }
            2 -> {
                // The coroutine carries the callback and the index passed as arg; invoke returns
                // without waiting for it.
                val scope = payload as CoroutineScope
                val onIndex = extra as Function2<*, *, *>
                val index = arg as Int
                scope.launch(
                    block = androidx.compose.foundation.lazy.layout.o1_2(onIndex, index, null, 4)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            3 -> {
                // The state is read once, so the grid's item count, keys and content types all
                // come from the same list snapshot.
                val songsState = payload as State<*>
                val navController = extra as NavController
                val scope = arg as e0.i_2
                val songs = songsState.value as List<*>
                val keyExtractor = GridKeyExtractor(10)
                val size = songs.size
                val key = GridItemKey(16, keyExtractor, songs)
                val contentType = GridItemType(10, songs)
                val content = ListItemContent(songs, navController, 1)
                scope.s(size, key, contentType, j1.g_2(content, true, -1117249557))
                Unit
            }
            4 -> {
                // Kind 4 accepts only a release interaction, while kind 7 passes any press
                // interaction to the same c call.
                val source = payload as z.l_2
                val interaction = extra as androidx.compose.foundation.interaction.PressInteraction.Release
                source.c(interaction)
                Unit
            }
            5 -> {
                val path = payload as androidx.compose.ui.graphics.Path
                val brush = extra as androidx.compose.ui.graphics.Brush
                val scope = arg as p2.h0_2
                // a() is called on the scope before drawing; kind 6 does the same but draws the
                // outline's f instead of a path.
                scope.a()
                y1.d_2.P(scope, path, brush, 0.0f, null, 60)
                Unit
            }
            6 -> {
                val outline = payload as androidx.compose.ui.graphics.Outline
                val brush = extra as androidx.compose.ui.graphics.Brush
                val scope = arg as p2.h0_2
                scope.a()
                y1.d_2.P(scope, outline.f, brush, 0.0f, null, 60)
                Unit
            }
            7 -> {
                val source = payload as z.l_2
                val interaction = extra as androidx.compose.foundation.interaction.PressInteraction
                source.c(interaction)
                Unit
            }
            8 -> {
                val owner = payload as LifecycleOwner
                val target = extra as LifecycleTarget
                val observer = LifecycleCallback(target, 3)
                owner.lifecycle.addObserver(observer)
                androidx.compose.foundation.lazy.layout.q1_2(24, owner, observer)
            }
            9 -> {
                val node = payload as x.r_2
                val scope = extra as x.u_2
                // The arg's packed delta goes through v1.a_2.h with -1 when node.o1() is true and
                // 1 otherwise. If x sits in the high 32 bits and y in the low 32 bits, as kind 20
                // packs them, a Vertical node reads y and any other orientation reads x; packed
                // (3f, -2f) gives -2f for Vertical and 3f otherwise.
                val delta = v1.a_2.h((arg as x.s0_2).a, if (node.o1()) -1.0f else 1.0f)
                // Pick the packed component that matches the orientation
                val value = Float.fromBits(
                    (if (node.X == x.p2_2.Vertical) delta and 0xffffffffL else delta shr 32).toInt()
                )
                // Only the single selected float reaches W.i; the other component is discarded.
                x.u_2.b(scope, node.W.i(value))
                Unit
            }
            10 -> {
                val holder = payload as x.w_2
                val item = extra as x.c0_2
                (holder.a as d1.e_2).j(item)
                Unit
            }
            11 -> {
                val dispatcher = payload as x.g0_2
                val node = extra as x.t1_2
                // Follows the same selection as kind 9, except that node.b0 sets the sign.
                val delta = v1.a_2.h((arg as x.s0_2).a, if (node.b0) -1.0f else 1.0f)
                val orientation = node.X
                val value = Float.fromBits(
                    (if (orientation == x.p2_2.Vertical) delta and 0xffffffffL else delta shr 32).toInt()
                )
                // Tag 0 invokes a float callback and tag 1 calls b on an x7_2. Any other tag
                // treats b as an x.v_2 and passes target.j(value) with its o to y0.m_2.a.
                when (dispatcher.a) {
                    0 -> (dispatcher.b as x.h0_2).a.invoke(value)
                    1 -> (dispatcher.b as x7_2).b(value)
                    else -> {
                        val target = dispatcher.b as x.v_2
                        y0.m_2.a(target.o as y0.m_2, target.j(value))
                    }
                }
                Unit
            }
            12 -> {
                val dispatcher = payload as x.n3_2
                val node = extra as x.p3_2
                val event = arg as x.s0_2
                val sign = if (event.b) -1.0f else 1.0f
                val delta = event.a
                // Unlike kinds 9 and 11, this kind keeps the packed form. v1.a_2.a gets 0f,
                // selector 1 for Horizontal or 2 for any other orientation, and the delta; the
                // result is signed by event.b and sent to dispatcher.a with a leading 1.
                dispatcher.a(
                    1,
                    v1.a_2.h(
                        if (node.d == x.p2_2.Horizontal) v1.a_2.a(0.0f, 1, delta) else v1.a_2.a(0.0f, 2, delta),
                        sign
                    )
                )
                Unit
            }
            13 -> {
                val state = payload as x.a4_2
                val onDelta = extra as (Float) -> Any?
                val pending = state.e
                // e is cleared before the callback runs, so a delta stored during onDelta stays
                // for the next run. For example, e = 4.5f delivers 4.5f and e reads 0f inside the
                // callback.
                state.e = 0.0f
                onDelta(pending)
                Unit
            }
            14 -> {
                val path = payload as androidx.compose.ui.graphics.Path
                val node = extra as x0.o2_2
                val scope = arg as p2.h0_2
                scope.a()
                // M must be non-null here or !! throws; its current value's color goes through
                // w1.r0_2 before drawing.
                val animatable = node.M!!
                val color = (animatable.d() as w1.t_2).a
                y1.d_2.P(scope, path, w1.r0_2(color), 0.0f, null, 60)
                Unit
            }
            15 -> {
                val state = payload as e7_2
                val animatable = extra as t.b_2
                val scope = arg as w1.m0_2
                val current = state.c.g()
                // The height comes from the low 32 bits of scope.E.
                val height = Float.fromBits((scope.E and 0xffffffffL).toInt())
                // All three updates are skipped on a NaN current value or height, or a zero
                // height, so the division below never divides by zero. For example, current 50f
                // and height 200f give (50 + 200) / 200 = 1.25f.
                if (!current.isNaN() && !height.isNaN() && height != 0.0f) {
                    val fraction = (animatable.d() as Number).toFloat()
                    scope.k(x0.b4_2.d(scope, fraction))
                    scope.l(x0.b4_2.e(scope, fraction))
                    scope.w(w1.a0_2.i(0.5f, (current + height) / height))
                }
                Unit
            }
            16 -> {
                val colorState = payload as State<*>
                val widthState = extra as State<*>
                val scope = arg as y1.d_2
                val stroke = scope.h0(x0.e6_2.c)
                val color = (colorState.value as w1.t_2).a
                val size = b1.t0_2.c
                // The first draw uses h0(size / 2) minus half the stroke; a stroke of 4 with h0
                // giving 24 passes 22.
                val outer = scope.h0(size / 2f)
                val halfStroke = stroke / 2f
                y1.d_2.x(scope, color, outer - halfStroke, 0L, y1.h_2(stroke, 0.0f, 0, 0, null, 30), 108)
                // The second draw, with y1.g_2.a, runs only when n3.f_2.b reports the width above
                // 0f. Its value is h0(width) minus half the stroke.
                if (n3.f_2.b((widthState.value as n3.f_2).a, 0.0f) > 0) {
                    y1.d_2.x(
                        scope,
                        (colorState.value as w1.t_2).a,
                        scope.h0((widthState.value as n3.f_2).a) - halfStroke,
                        0L,
                        y1.g_2.a,
                        108
                    )
                }
                Unit
            }
            17 -> {
                val holder = payload as y0.n0_2
                val previous = extra as androidx.compose.foundation.layout.WindowInsets
                val current = arg as androidx.compose.foundation.layout.WindowInsets
                // Stores previous and current insets together as one pair in the holder's state.
                val pair = b0.h0_2(previous, current)
                (holder.a as androidx.compose.runtime.a3_2).value = pair
                Unit
            }
            18 -> {
                val activity = payload as MainActivity
                val navController = extra as NavController
                // Registers the deep-link listener at once; like kinds 1 and 8, this kind returns
                // a value built from the activity and the listener.
                val listener = DeepLinkListener(activity, navController)
                activity.addOnNewIntentListener(listener)
                androidx.compose.foundation.lazy.layout.q1_2(26, activity, listener)
            }
            19 -> {
                val scope = payload as CoroutineScope
                val state = extra as w9_2
                val event = arg as androidx.compose.ui.focus.FocusState
                // Each focus change launches its own coroutine with the focus state and w9_2, and
                // invoke does not wait for it.
                scope.launch(block = LaunchedTask(event, state, null, 27) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            20 -> {
                val scaleState = payload as State<*>
                val offsetState = extra as MutableState<androidx.compose.ui.geometry.Size>
                val offset = arg as androidx.compose.ui.geometry.Size
                // Both halves of the packed arg are multiplied by the scale, so (10f, 4f) with
                // scale 2f gives (20f, 8f).
                val scale = (scaleState.value as Number).toFloat()
                val x = Float.fromBits((offset.a shr 32).toInt()) * scale
                val y = Float.fromBits((offset.a and 0xffffffffL).toInt()) * scale
                // The state is written only when a coordinate differs, so equal values cause no
                // assignment. A NaN coordinate never compares equal, so it always causes a write.
                if (Float.fromBits((offsetState.value.a shr 32).toInt()) != x ||
                    Float.fromBits((offsetState.value.a and 0xffffffffL).toInt()) != y
                ) {
                    // x in the high 32 bits, y in the low 32 bits
                    val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
                    offsetState.value = androidx.compose.ui.geometry.Size(packed)
                }
                Unit
            }
            21 -> {
                val shape = payload as androidx.compose.ui.graphics.Shape
                val colors = extra as a9_2
                val scope = arg as t1.d_2
                // The outline is computed from the shape using scope.a's d() and layout direction.
                // A kind 22 body that draws it is then handed to scope.a, whose result this kind
                // returns.
                val outline = shape.a(scope.a.d(), scope.a.layoutDirection, scope)
                val drawer = ActionDispatcher2(22, outline, colors)
                scope.a(s.l0_2(4, drawer))
            }
            22 -> {
                val outline = payload as w1.a0_2
                val colors = extra as a9_2
                // colors.a() is called on each draw, so the color in effect at that moment is
                // used.
                w1.a0_2.m(arg as y1.d_2, outline, colors.a())
                Unit
            }
            23 -> {
                val playlist = payload as PlaylistEntity
                val name = extra as String
                val database = arg as MusicDatabase
                // The update writes a copy carrying the new name and the current local time as
                // lastUpdateTime.
                val renamed = playlist.copy(name = name, lastUpdateTime = LocalDateTime.now())
                database.dao.updatePlaylist(renamed)
                Unit
            }
            24 -> {
                val playlist = payload as Playlist
                val uri = extra as Uri
                val database = arg as MusicDatabase
                // Only thumbnailUrl changes, to the URI's string form; every other playlist field
                // is kept.
                val updated = playlist.playlist.copy(thumbnailUrl = uri.toString())
                database.dao.updatePlaylist(updated)
                Unit
            }
            25 -> {
                val playlist = extra as Playlist
                val items = payload as List<*>
                val database = arg as MusicDatabase
                val entity = playlist.playlist
                // Replaces the playlist's contents: it is cleared first, then songs are written,
                // then map rows.
                database.clearPlaylist(entity.id)
                // Non-SongItem entries are dropped before positions are assigned, so positions
                // stay contiguous; [song A, album, song B] puts A at 0 and B at 1.
                val songs = items.filterIsInstance<SongItem>()
                songs.forEach { song ->
                    database.insertSong(song.toMetadata(), SongInsertBlock(7))
                }
                // Every song is inserted before any map row, so each map row names a song already
                // written.
                songs.forEachIndexed { index, song ->
                    database.insertSongMap(
                        PlaylistSongMap(
                            playlistId = entity.id,
                            songId = song.id,
                            position = index,
                            setVideoId = song.setVideoId,
                        )
                    )
                }
                Unit
            }
            26 -> {
                val item = payload as PlaylistItem
                val songsState = extra as MutableState<*>
                val database = arg as MusicDatabase
                val title = item.title
                val id = item.id
                val filteredSongs = songsState.value as List<SongItem>
                // The thumbnail is the first song's, or null when the list is empty.
                val thumbnail = filteredSongs.firstOrNull()?.thumbnail
                val entity = PlaylistEntity(
                    name = title,
                    browseId = id,
                    isEditable = item.isEditable,
                    playEndpointParams = item.playEndpoint?.params,
                    thumbnailUrl = thumbnail,
                    shuffleEndpointParams = item.shuffleEndpoint?.params,
                    radioEndpointParams = item.radioEndpoint?.params,
                ).toggleLike()
                // The entity after toggleLike is the one inserted, and its id keys the map rows
                // below.
                database.dao.insertPlaylist(entity)
                val metadata = (songsState.value as List<SongItem>).map { it.toMetadata() }
                metadata.forEach { song ->
                    database.insertSong(song, SongInsertBlock(7))
                }
                // Positions run 0, 1, 2 in list order; unlike kind 25, these rows carry no
                // setVideoId.
                val maps = metadata.mapIndexed { index, song ->
                    PlaylistSongMap(playlistId = entity.id, songId = song.id, position = index)
                }
                maps.forEach { map ->
                    database.insertSongMap(map)
                }
                Unit
            }
            27 -> {
                val menuState = payload as MenuState
                val navController = extra as NavController
                val song = arg as SongItem
                // Builds the menu for the song with the nav controller and menu state, then shows
                // it through menuState.show.
                val content = SongMenuContent(song, navController, menuState, 1)
                menuState.show(j1.g_2(content, true, -2088496120))
                Unit
            }
            28 -> {
                val sql = payload as String
                val holder = extra as x.w_2
                val connection = arg as SQLiteConnection
                // The holder's binder sets the parameters. The first column of the first row comes
                // back as an Int, or 0 when no row exists, and the statement is closed in finally
                // even if binding or stepping throws.
                val statement = connection.prepare(sql)
                val result: Int
                try {
                    (holder.a as x0.h_2).invoke(statement)
                    // toInt() keeps only the low 32 bits, so a value above Int.MAX_VALUE does not
                    // come back unchanged.
                    result = if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
                result
            }
            else -> {
                // Any kind outside 0 to 28, including negative ones, runs this body. It sets
                // inLibrary for the song with this id: parameter 1 is the timestamp, or SQL NULL
                // when the conversion gives null, and parameter 2 is the id.
                val time = payload as LocalDateTime?
                val id = extra as String
                val connection = arg as SQLiteConnection
                val statement = connection.prepare("UPDATE song SET inLibrary = ? WHERE id = ?")
                try {
                    val timestamp = DateConverter.toTimestamp(time)
                    if (timestamp == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindLong(1, timestamp)
                    }
                    statement.bindText(2, id)
                    // The update runs once, the Boolean from step() is ignored, and finally closes
                    // the statement either way.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
