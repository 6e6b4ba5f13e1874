/*
 * Runs one of many unrelated actions from a single no-argument function object, picking the action
 * by the integer kind and casting receiver and argument to whatever that action expects. Actions
 * range from searching a composition's slot table for an object, through merging HTTP/2 peer
 * settings and notifying streams, to sheet, menu, database, download, clipboard and navigation
 * actions. Kind 2 schedules a new instance of kind 3, which reads the merged settings through a
 * shared ObjectRef. Kinds 18, 20 and 21 show sheets whose content is a ScreenContentLambda with
 * its own kind. Most branches return Unit; kinds 0, 4 and 24 return a computed value, and kind 9
 * passes on the result of its call.
 */
package app.ellavan.location
import androidx.compose.runtime.p
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import android.content.Context
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState as a3_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.e2_2
import androidx.compose.runtime.State as j3
import androidx.compose.runtime.n2_2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.t2_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import androidx.core.widget.k
import androidx.datastore.DataStoreSingletonDelegate
import androidx.navigation.NavController
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import compose.ContentLambda
import app.ui.content.ScreenContentLambda
import app.database.migration.AppDatabase
import drawing.NodeDrawScope
import app.db.entities.Album
import app.db.entities.AlbumInfo
import entities.FeedCategory
import app.db.entities.GlanceElement
import events.ResultSink
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.paging.MediaMetadata
import app.ui.ExpandableState
import app.ui.FastScrollState
import menu.SheetController
import modifiers.OutlineNode
import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.http2.Settings
import okhttp3.internal.platform.Platform
import org.dalratia.sender_sdk.NsdDeviceDiscoverer
import player.CastIdleState
import app.cast.CastSessionManager
import app.cast.DownloadController
import player.PlayerController
import playerui.PlayerHolder
import screens.FeedViewModel
import app.bridge.MultiDelegate
import songs.SongEntry
import ui.HomeSection
import app.prefs.SearchActions
import ui.findGroupPath
import util.copyToClipboard
import velocity.AxisTracker
import java.io.File
import java.io.IOException

/**
 * A receiver or argument of the wrong type for the chosen kind fails with ClassCastException at
 * the cast inside invoke, not at construction.
 */
class DispatchingLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : () -> Any? {

    /**
     * Shorthand for kind 23, which launches block in scope when invoked.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(23, scope, block)

    /**
     * Any kind outside 0 to 28, negative values included, falls through to the else branch and is
     * treated as an outline recomputation.
     */
    override fun invoke(): Any? = when (kind) {
        // Finds where argument sits in the composition's slot table and returns a ContainerResult
        // with the path to it, or an empty path if it is absent.
        0 -> {
            val controls = receiver as QueueControls
            val target = argument
            val compositionImpl = controls.composition
            val slotTable = compositionImpl.c
            val reader = slotTable.d()
            var location: ObjectLocation? = null
            try {
                // Look for the target either as a group's own object or in one of the group's slots
                var group = 0
                // Groups are scanned in index order and the first hit wins, so a group's own node
                // is checked before any of its slots, and a lower group beats a higher one.
                search@ while (group < slotTable.b) {
                    if (reader.l(group)) {
                        val node = reader.n(group)
                        // A match counts either by identity or when the node is an e2_2 whose a
                        // field is the target; a null dataOffset marks a match on the node rather
                        // than on a slot.
                        if (node === target || (node as? e2_2)?.a === target) {
                            location = ObjectLocation(group, null)
                            break
                        }
                    }
                    val groups = reader.b
                    val dataStart = n2_2.c(groups, group)
                    val next = group + 1
                    // For the last group the end comes from reader.e instead of the next group's
                    // entry; for example a dataStart of 10 and an end of 13 gives slotCount 3, so
                    // indices 0 to 2 are checked.
                    val slotCount = (if (next < reader.c) groups[next * 5 + 4] else reader.e) - dataStart
                    var index = 0
                    while (index < slotCount) {
                        val slot = reader.h(group, index)
                        if (slot === target || (slot as? e2_2)?.a === target) {
                            location = ObjectLocation(group, index)
                            break@search
                        }
                        index++
                    }
                    group = next
                }
            } finally {
                // Runs whether the search finishes, breaks early or throws, so the reader taken
                // from slotTable.d() is always handed to reader.c().
                reader.c()
            }
            val found = location
            val path = if (found != null) {
                // A second reader is taken because the first one was already passed to c() in the
                // finally block above.
                val pathReader = slotTable.d()
                val groupPath = try {
                    findGroupPath(pathReader, found.group, found.dataOffset)
                } finally {
                    pathReader.c()
                }
                // The composition's own path from I() comes first, followed by the group path
                // inside this slot table.
                compositionImpl.I() + groupPath
            } else {
                emptyList<Any?>()
            }
            ContainerResult(path)
        }
        // Hands a new stream to connection.a; if that throws IOException, the failure is logged at
        // level 4 and stream.e is called with PROTOCOL_ERROR, with any second IOException dropped.
        1 -> {
            val connection = receiver as Http2Connection
            val stream = argument as Http2Stream
            try {
                connection.a.c(stream)
            } catch (e: IOException) {
                Platform.get().j(4, "Http2Connection.Listener failure for " + connection.c, e)
                try {
                    stream.e(ErrorCode.PROTOCOL_ERROR, e)
                } catch (ignored: IOException) {
                }
            }
            Unit
        }
        // Applies incoming settings: merges them over the previous peer settings, stores the
        // result, schedules the kind 3 callback, passes the result to connection.K, then adjusts
        // every open stream by the change.
        2 -> {
            val readerRunnable = receiver as Http2Connection.ReaderRunnable
            val settings = argument as Settings
            val newPeerSettings = Ref.ObjectRef<Settings>()
            val connection = readerRunnable.`this$0`
            var delta = 0L
            var streamsToNotify: Array<Http2Stream>? = null
            // Locks connection.K first and connection second; keeping this order wherever these
            // two locks are nested avoids deadlock.
            synchronized(connection.K) {
                synchronized(connection) {
                    val previousPeerSettings = connection.F
                    // Copies the previous settings into a fresh object and then overlays the
                    // incoming ones, so values absent from the incoming settings keep their
                    // previous value.
                    val mergedSettings = Settings()
                    mergedSettings.b(previousPeerSettings)
                    mergedSettings.b(settings)
                    newPeerSettings.element = mergedSettings
                    // Worked example: if a() was 60 before and 100 after the merge, delta is 40;
                    // with no change delta is 0 and no streams are collected.
                    delta = mergedSettings.a().toLong() - previousPeerSettings.a()
                    if (delta != 0L && !connection.b.isEmpty()) {
                        // The stream array is a snapshot taken under the connection lock so that
                        // it can be walked after the locks are released.
                        streamsToNotify = connection.b.values.toTypedArray()
                    }
                    connection.F = newPeerSettings.element
                    // The ObjectRef itself is handed to kind 3, which reads its element only when
                    // the queued task runs.
                    TaskQueue.c(
                        connection.x,
                        connection.c + " onSettings",
                        0L,
                        DispatchingLambda(3, connection, newPeerSettings),
                        6
                    )
                }
                try {
                    connection.K.g(newPeerSettings.element)
                } catch (e: IOException) {
                    val errorCode = ErrorCode.PROTOCOL_ERROR
                    // A failure here calls connection.g with PROTOCOL_ERROR for both error codes.
                    connection.g(errorCode, errorCode, e)
                }
            }
            val streams = streamsToNotify
            if (streams != null) {
                // Each stream is updated under its own lock only, outside the connection locks,
                // and waiters are woken only when delta is positive.
                for (stream in streams) {
                    synchronized(stream) {
                        stream.e += delta
                        if (delta > 0L) {
                            (stream as java.lang.Object).notifyAll()
                        }
                    }
                }
            }
            Unit
        }
        // Runs on the task queue after kind 2 and passes the merged settings to connection.a.
        3 -> {
            val connection = receiver as Http2Connection
            @Suppress("UNCHECKED_CAST")
            val newPeerSettings = argument as Ref.ObjectRef<Settings>
            connection.a.a(connection, newPeerSettings.element)
            Unit
        }
        // Builds an action event whose t field is the current wall-clock time in milliseconds; the
        // local kind here is the receiver string and shadows the class property.
        4 -> {
            val kind = receiver as String
            val id = argument as String
            val now = System.currentTimeMillis()
            buildJsonObject {
                put("type", "action")
                put("t", now)
                put("kind", kind)
                put("id", id)
            }
        }
        // Clears the samples and index of both axis trackers and zeroes tracker.b, so no earlier
        // samples remain when scrolling starts.
        5 -> {
            val delegate = receiver as MultiDelegate
            val state = argument as FastScrollState
            // Reset both axis trackers and the last sample time before animating
            val tracker = delegate.velocityTracker as k
            val xTracker = tracker.c as AxisTracker
            xTracker.samples.fill(null)
            xTracker.index = 0
            val yTracker = tracker.a as AxisTracker
            yTracker.samples.fill(null)
            yTracker.index = 0
            tracker.b = 0L
            // state.offset is read before launching, so the coroutine scrolls to the offset as it
            // was when invoke ran, even if it changes before the coroutine starts.
            val target = state.offset
            state.scope.launch {
                state.scrollTo(target)
            }
            Unit
        }
        6 -> {
            // The player holder is closed before the menu is hidden.
            val holder = receiver as PlayerHolder
            val menuState = argument as SheetController
            PlayerHolder.close(holder)
            menuState.setVisible(false)
            Unit
        }
        7 -> {
            val sheetState = receiver as ExpandableState
            val dragOffset = argument as t2_2
            // Only a value strictly above 100 hides the sheet; exactly 100 keeps it, and k(0.0f)
            // runs in both cases.
            if (dragOffset.j() > 100.0f) {
                sheetState.setVisible(false)
            }
            dragOffset.k(0.0f)
            Unit
        }
        8 -> {
            // The callback's result is discarded and Unit is returned.
            @Suppress("UNCHECKED_CAST")
            (receiver as (File) -> Any?).invoke(argument as File)
            Unit
        }
        9 -> {
            // Returns whatever DataStoreSingletonDelegate.a returns rather than Unit.
            DataStoreSingletonDelegate.a(receiver as DataStoreSingletonDelegate, argument as Context)
        }
        10 -> {
            val database = receiver as AppDatabase
            val album = argument as Album
            database.transaction {
                upsert(album)
            }
            Unit
        }
        11 -> {
            val database = receiver as AppDatabase
            val element = argument as GlanceElement
            // Unlike kind 10, this goes through database.query rather than transaction and passes
            // null as the second insert argument.
            database.query {
                insert(element, null)
            }
            Unit
        }
        12 -> {
            val downloads = receiver as DownloadController
            val metadata = argument as MediaMetadata
            // Kinds 12 and 15 both request a download by id, taken from MediaMetadata here and
            // from a SongEntry there.
            downloads.download(metadata.id)
            Unit
        }
        13 -> {
            val viewModel = receiver as FeedViewModel
            val category = argument as FeedCategory
            // Only the category's id is passed to the view model.
            viewModel.selectCategory(category.id)
            Unit
        }
        14 -> {
            @Suppress("UNCHECKED_CAST")
            val onSelect = receiver as (String) -> Any?
            @Suppress("UNCHECKED_CAST")
            val onComplete = argument as () -> Any?
            onSelect.invoke("auto")
            // onSelect always receives "auto", and onComplete runs only after it returns; an
            // exception in onSelect skips onComplete.
            onComplete.invoke()
            Unit
        }
        15 -> {
            val downloads = receiver as DownloadController
            val entry = argument as SongEntry
            downloads.download(entry.id)
            Unit
        }
        16 -> {
            (receiver as ResultSink).submit(argument)
            Unit
        }
        17 -> {
            val castManager = receiver as CastSessionManager
            @Suppress("UNCHECKED_CAST")
            val onStopped = argument as () -> Any?
            castManager.disconnect()
            // The cast session is disconnected before onStopped runs; if disconnect throws,
            // onStopped is not called.
            onStopped.invoke()
            Unit
        }
        18 -> {
            val controller = receiver as PlayerController
            val menuState = argument as SheetController
            val service = controller.service
            // A discoverer is created only when none exists yet and the cast session state is
            // CastIdleState, so repeated calls keep the existing discoverer.
            if (service.deviceDiscoverer == null && service.castSession().state.value is CastIdleState) {
                service.deviceDiscoverer = NsdDeviceDiscoverer(service, service.discoveryListener)
            }
            // The sheet content is a ScreenContentLambda of kind 20 holding the player controller
            // and the menu controller.
            val content = ScreenContentLambda(20, controller, menuState)
            menuState.show(ContentLambda(content, true, 761607336))
            Unit
        }
        19 -> {
            val context = receiver as Context
            val text = argument as AnnotatedString
            // The clipboard label comes from a string resource, and R.string.copied is passed
            // along with the text.
            val label = context.getString(R.string.clip_label_artist)
            copyToClipboard(context, label, text, R.string.copied)
            Unit
        }
        20 -> {
            val metadata = receiver as MediaMetadata
            val sheetState = argument as ExpandableState
            val id = metadata.id
            // Opens a sheet whose content carries both the metadata id and the metadata object.
            val content = ScreenContentLambda(21, id, metadata)
            sheetState.show(ContentLambda(content, true, -349198351))
            Unit
        }
        21 -> {
            val metadataState = receiver as j3<*>
            val sheetState = argument as ExpandableState
            // Nothing is shown when the state holds null or its id is null; the state object
            // itself, not its current value, goes to the content.
            val metadata = metadataState.value as MediaMetadata?
            if (metadata != null) {
                val id = metadata.id
                if (id != null) {
                    val content = ScreenContentLambda(22, id, metadataState)
                    sheetState.show(ContentLambda(content, true, 1698156754))
                }
            }
            Unit
        }
        22 -> {
            val first = receiver as SnapshotStateList<*>
            val second = argument as SnapshotStateList<*>
            // Both lists are cleared, first then second.
            first.clear()
            second.clear()
            Unit
        }
        23 -> {
            val scope = receiver as CoroutineScope
            @Suppress("UNCHECKED_CAST")
            val block = argument as suspend () -> Unit
            // UNDISPATCHED starts block on the calling thread right away and only moves to the
            // scope's dispatcher at its first suspension.
            scope.launch(start = CoroutineStart.UNDISPATCHED) {
                block()
            }
            Unit
        }
        24 -> {
            // Computes where the text magnifier should be centered, returning Offset.Unspecified
            // whenever any input is missing or the drag is too far from the line.
            val manager = receiver as TextFieldSelectionManager
            val magnifierSize = (argument as d1_2<*>).value as IntSize
            // Magnifier center: drag x clamped to the line bounds, vertically centered on the line
            var center = Offset.Unspecified
            run {
                val dragPosition = manager.k() ?: return@run
                val text = manager.o()
                if (text == null || text.text.isEmpty()) return@run
                val handle = (manager.q as a3_2<*>).value as Handle?
                val rawOffset = when (handle) {
                    null -> return@run
                    // Cursor and SelectionStart both use the selection start and SelectionEnd uses
                    // its end; with no handle nothing is computed.
                    Handle.Cursor, Handle.SelectionStart -> manager.p().b.start
                    Handle.SelectionEnd -> manager.p().b.end
                }
                val fieldState = manager.d ?: return@run
                val layoutProxy = fieldState.d() ?: return@run
                val currentText = (manager.d ?: return@run).a.a ?: return@run
                // The offset mapped through manager.b.b is clamped into 0 to the text length, so
                // the line lookup never receives an index past the end.
                val offset = manager.b.b(rawOffset).coerceIn(0, currentText.text.length)
                val dragX = layoutProxy.d(dragPosition).x
                val layoutResult = layoutProxy.a
                val multiParagraph = layoutResult.multiParagraph
                val line = multiParagraph.getLineForOffset(offset)
                val lineLeft = layoutResult.getLineLeft(line)
                val lineRight = layoutResult.getLineRight(line)
                // min and max make the clamp work whichever of the two line edges is larger.
                val clampedX = dragX.coerceIn(min(lineLeft, lineRight), max(lineLeft, lineRight))
                // Worked example: with a magnifier width of 100 and a line spanning 20 to 200, a
                // drag at 260 clamps to 200; the gap of 60 exceeds 50, so center stays
                // Unspecified. A zero size skips this check.
                if (magnifierSize == IntSize.Zero || !(abs(dragX - clampedX) > magnifierSize.width / 2)) {
                    val lineTop = multiParagraph.getLineTop(line)
                    // The vertical center is the line top plus half its height; a line from 40 to
                    // 60 gives 50.
                    val lineCenterY = (multiParagraph.getLineBottom(line) - lineTop) / 2 + lineTop
                    center = Offset(clampedX, lineCenterY)
                }
            }
            center
        }
        25 -> {
            // The album info is inserted once with a null entry, then once per entry, all inside
            // the same transaction block.
            val database = receiver as AppDatabase
            val albumInfo = argument as AlbumInfo
            database.transaction {
                insert(albumInfo, null)
                for (entry in albumInfo.entries) {
                    insert(albumInfo, entry)
                }
            }
            Unit
        }
        26 -> {
            val albumInfo = receiver as AlbumInfo
            val downloads = argument as DownloadController
            // Entries are enqueued in list order; an empty entries list enqueues nothing.
            for (entry in albumInfo.entries) {
                DownloadController.enqueue(downloads, entry)
            }
            Unit
        }
        27 -> {
            val controller = receiver as PlayerController
            val actions = argument as SearchActions
            // Plays a genre radio queue built from the action's browseId and the controller's
            // service.
            controller.playQueue(EllavanRadioQueue.Companion.genre(actions.browseId, controller.service))
            Unit
        }
        28 -> {
            val navController = receiver as NavController
            val section = argument as HomeSection
            // The route is the "home_see_all/" prefix followed by the section id.
            navController.navigate("home_see_all/" + section.id)
            Unit
        }
        else -> {
            // Rebuilds the node's outline from its shape using the canvas size, the layout
            // direction and the draw scope as density.
            val node = receiver as OutlineNode
            val scope = argument as NodeDrawScope
            node.outline = node.shape.createOutline(scope.canvasScope.size, scope.layoutDirection, scope)
            Unit
        }
    }
}
