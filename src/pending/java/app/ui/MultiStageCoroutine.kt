/*
 * Runs one of several suspend tasks selected by mode, casting the untyped fields back to the types
 * that each constructor stored. Mode 0 moves an Animatable toward a drag or target offset. Modes 1
 * and 2 walk library entries or selected song items, run a database query for each, read the song
 * back and add any found song to a SongCollector. Any other mode fetches a remote page for a query
 * string and navigates on the main dispatcher when the page holds songs. Fields are reused across
 * modes, so a constructor's arguments must fit the mode it sets or the casts fail.
 */
package app.ui

import actions.NavigateAction
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import api.RemoteApi
import com.talvito.ellavan.MainActivity
import db.MusicDatabase
import entries.LibraryEntry
import library.EntryAction
import library.SongCollector
import menu.SongItemAction
import models.SongItem
import navigation.Navigator
import util.Reporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by several callers; [mode] selects the work:
 * 0 moves [animatable] to the current offset, 1 and 2 look up songs by id and hand them to a [SongCollector],
 * any other mode loads a page and navigates on the main thread when it contains songs.
 */
@Suppress("UNCHECKED_CAST")
class MultiStageCoroutine private constructor(
    val mode: Int,
    val listState: LazyListState?,
    val itemIndex: Int,
    val animatable: Animatable<Float, AnimationVector1D>?,
    val state: MutableState<*>?,
    val payload: Any?,
    val source: Any?,
    val target: Any?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Selection mode 2: state holds the song items, source the database and target the collector.
     */
    constructor(
        selection: MutableState<List<SongItem>>,
        database: MusicDatabase,
        collector: SongCollector,
    ) : this(2, null, 0, null, selection, null, database, collector)

    /**
     * Animation mode 0: isDragging, dragOffset, isExpanded and targetOffset fill state, payload,
     * source and target, in that order.
     */
    constructor(
        listState: LazyListState,
        itemIndex: Int,
        animatable: Animatable<Float, AnimationVector1D>,
        isDragging: MutableState<Boolean>,
        dragOffset: FloatState,
        isExpanded: State<Boolean>,
        targetOffset: State<Float>,
    ) : this(0, listState, itemIndex, animatable, isDragging, dragOffset, isExpanded, targetOffset)

    /**
     * General form, where the caller picks the mode; mode 1 expects a list of library entries as
     * payload, and the fetch mode expects a query string, an activity and a navigator.
     */
    constructor(payload: Any?, source: Any?, target: Any?, mode: Int) :
        this(mode, null, 0, null, null, payload, source, target)

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val animatable = animatable!!
                val targetOffset = target as State<Float>
                // Example: 100 items with itemIndex 80 gives 20, which is below the threshold of
                // 30.
                val remaining = listState!!.layoutInfo.totalItemsCount - itemIndex
                // While dragging, the value snaps to the drag offset with no animation.
                if ((state as MutableState<Boolean>).value) {
                    animatable.snapTo((payload as FloatState).floatValue)
                } else if ((source as State<Boolean>).value) {
                    // When expanded, an item near the list end springs to the target, and one
                    // farther away jumps to it.
                    if (remaining < 30) {
                        animatable.animateTo(targetOffset.value, spring(1.2f, 100.0f))
                    } else {
                        animatable.snapTo(targetOffset.value)
                    }
                } else {
                    // Fewer remaining items get a bouncier, softer spring.
                    animatable.animateTo(
                        targetOffset.value,
                        spring(if (remaining < 30) 1.5f else 0.9f, if (remaining < 30) 80.0f else 150.0f),
                    )
                }
            }
            1 -> {
                val database = source as MusicDatabase
                val collector = target as SongCollector
                for (entry in payload as List<LibraryEntry>) {
                    database.query(EntryAction(entry, 3))
                    val song = database.dao.song(entry.id).first()
                    // Entries are handled one at a time in list order, and an id with no stored
                    // song is skipped.
                    if (song != null) {
                        SongCollector.add(collector, song)
                    }
                }
            }
            2 -> {
                val database = source as MusicDatabase
                val collector = target as SongCollector
                // The list is read once at the start, so later changes to the selection do not
                // affect this run.
                for (item in (state as MutableState<List<SongItem>>).value) {
                    database.query(SongItemAction(item, 3))
                    val song = database.dao.song(item.id).first()
                    if (song != null) {
                        SongCollector.add(collector, song)
                    }
                }
            }
            else -> {
                val query = payload as String
                val result = RemoteApi.fetch(query)
                val activity = source as MainActivity
                val navigator = target as Navigator
                // On success, the page items are converted using the activity's database, and only
                // SongItem results are kept.
                result.onSuccess { page ->
                    val songs = io.ktor.network.sockets.p_2.v(page.items, activity.database, null)
                        .filterIsInstance<SongItem>()
                    // Navigation happens only when at least one song was found, and it switches to
                    // the main dispatcher to run.
                    if (songs.isNotEmpty()) {
                        withContext(Dispatchers.Main, NavigateAction(navigator, query, null, 1))
                    }
                }
                // A failed fetch is only reported, and no navigation follows.
                result.exceptionOrNull()?.let { Reporter.report(null, it) }
            }
        }
    }
}
