/*
 * Runs one of about thirty small suspend bodies in a single class, picking the body by an integer
 * kind: lifecycle observer registration, state updates, content-size sums, widget layout pruning,
 * video frames, download bookkeeping, media session and loudness work, backup and restore results,
 * focus, job chaining, database inserts and swipe direction. A call to invoke first goes through
 * create, which builds a fresh instance carrying the same kind and captured value, and then runs
 * invokeSuspend on that copy. The fields value and captured are the only state a body reads. Each
 * kind expects specific runtime types in them, so a mismatched value fails with a cast exception
 * when the body runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.glance.appwidget.LayoutConfiguration
import androidx.glance.appwidget.proto.LayoutProto
import androidx.glance.session.SessionManagerScope
import androidx.glance.session.SessionWorker
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.offline.Download
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import app.ui.ExpandableState
import app.database.migration.AppDatabase
import app.database.migration.DataSource
import app.cast.DownloadController
import app.cast.DownloadState2
import download.DownloadStatus
import app.prefs.SearchViewModel
import app.db.entities.SongEntity
import entities.SongItem
import extensions.MediaItemMapper
import focus.FocusHandle
import focus.FocusTarget
import app.holder.TaggedHolder
import logging.Logger
import mappers.SongMapper
import app.paging.MediaMetadata
import remote.RemoteSong
import reporting.reportException
import state.DownloadState
import app.artist.PlayerState
import utils.showResToast
import utils.showToast
import app.prefs.LibraryViewModel2
import viewmodels.SetLoadingJob
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Suspend lambda whose body is chosen by [kind]. [value] holds the lambda's argument or its
 * first captured value, [captured] the other captured value.
 */
class SuspendTaskLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Also decides in create whether the copy keeps the stored value or takes the call's input;
     * any kind outside the listed ones becomes 29 there.
     */
    @JvmField
    val kind: Int

    /**
     * Mutable so that create can place the call's input here after building the copy through the
     * second constructor.
     */
    @JvmField
    var value: Any?

    @JvmField
    val captured: Any?

    constructor(value: Any?, captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.captured = captured
    }

    /**
     * Leaves value null; create sets it to the input immediately after construction.
     */
    constructor(captured: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = null
        this.captured = captured
    }

    /**
     * The copy keeps the stored value for kinds whose argument was fixed at construction, and
     * takes the new input for kinds that receive it per call. For example, kind 3 called with a
     * DownloadState yields a copy whose value is that state.
     */
    override fun create(input: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            2, 5, 6, 7, 9, 10, 11, 12, 13, 16, 18, 21, 22, 23, 24, 26, 27, 28 ->
                SuspendTaskLambda(value, captured, continuation, kind)
            0, 1, 3, 4, 8, 14, 15, 17, 19, 20, 25 ->
                SuspendTaskLambda(captured, continuation, kind).also { it.value = input }
            else ->
                SuspendTaskLambda(captured, continuation, 29).also { it.value = input }
        } as Continuation<Unit>
    }

    /**
     * Only kinds 2, 4, 5, 10, 14, 15 and 19 hand back their body's result; every other kind
     * returns Unit here even when its body computed something.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        val lambda = create(p1, p2) as SuspendTaskLambda
        return when (kind) {
            2, 4, 5, 10, 14, 15, 19 -> lambda.invokeSuspend(Result.success(Unit))
            // Kind 25 never returns normally, because its body throws.
            25 -> {
                lambda.invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            else -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed resume result before any body runs.
        result.getOrThrow()
        return when (kind) {
            0 -> {
                val scope = value as CoroutineScope
                val self = captured as LifecycleCoroutineScopeImpl
                val lifecycle = self.lifecycle
                // Lifecycle states are ordered with DESTROYED lowest, so the scope's context is
                // cancelled only when the lifecycle is already destroyed; otherwise the scope
                // observes it.
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(self)
                } else {
                    scope.coroutineContext.cancel(null)
                }
                Unit
            }
            1 -> {
                val loading = value as String
                val self = captured as SetLoadingJob
                self.data.value = loading
                Unit
            }
            // Sums the sizes of the items, preferring the size reported by the content provider.
            2 -> {
                val context = captured as Context
                val items = value as List<SongItem>
                // Worked case: an item with an artist size of 300 and a URI whose _size column
                // reads 500 adds 500. A null or blank URL, a failed query, a missing column or no
                // rows all leave 300, and a null artist makes the fallback 0.
                var total = 0L
                items.forEach { item ->
                    val url = item.song.url
                    var size = item.artist?.size ?: 0L
                    if (url != null && !url.isBlank()) {
                        try {
                            val uri = Uri.parse(url)
                            val cursor = context.contentResolver.query(uri, arrayOf("_size"), null, null, null)
                            if (cursor != null) {
                                // Copied into a val so the cursor lambda can fall back to it.
                                val fallback = size
                                size = cursor.use { c ->
                                    val idx = c.getColumnIndex("_size")
                                    if (idx != -1 && c.moveToFirst()) c.getLong(idx) else fallback
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    total += size
                }
                total
            }
            3 -> {
                val state = captured as MutableState<DownloadState>
                val newState = value as DownloadState
                state.value = newState
                Unit
            }
            // Rebuilds the stored layout list, keeping only the layouts still in use.
            4 -> {
                val config = value as LayoutProto.LayoutConfig
                val layoutConfiguration = captured as LayoutConfiguration
                val builder = config.toBuilder()
                // Sets the next index to its current value, so layout indexes keep counting on
                // from where they were instead of restarting.
                builder.setNextIndex(builder.nextIndex)
                builder.clearLayout()
                // Each entry pairs a layout with its index; with indexes 0, 1 and 2 and used ids
                // {0, 2}, two definitions are written back.
                for ((layout, index) in layoutConfiguration.layoutConfig) {
                    if (layoutConfiguration.usedLayoutIds.contains(index)) {
                        builder.addLayout(
                            LayoutProto.LayoutDefinition.newBuilder()
                                .setLayout(layout)
                                .setLayoutIndex(index)
                                .build()
                        )
                    }
                }
                builder.build()
            }
            5 -> {
                val context = value as Context
                val uriString = captured as String
                val retriever = MediaMetadataRetriever()
                try {
                    val uri = Uri.parse(uriString)
                    retriever.setDataSource(context, uri)
                    // Returns the sync frame nearest time zero, or null on any exception; the
                    // retriever is released in finally on both paths.
                    retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                } catch (e: Exception) {
                    null
                } finally {
                    retriever.release()
                }
            }
            6 -> {
                val controller = captured as DownloadController
                val entity = value as Download
                // Queued, downloading and restarting states leave the database untouched; only
                // terminal or removing states change the downloaded flag.
                when (entity.state) {
                    Download.STATE_STOPPED, Download.STATE_FAILED, Download.STATE_REMOVING -> {
                        controller.database().setDownloaded(entity.request.id, false, null)
                    }
                    Download.STATE_COMPLETED -> {
                        controller.database().setDownloaded(entity.request.id, true, LocalDateTime.now())
                    }
                }
                Unit
            }
            7 -> {
                val url = captured as String
                val self = value as SearchViewModel
                // Cancels the job before dropping its map entries so no running work is left
                // unreachable.
                self.jobs[url]?.cancel(null)
                self.jobs.remove(url)
                self.states.remove(url)
                self.flags.remove(url)
                val reqId = self.list
                // The list is edited under its own lock because other code may touch it
                // concurrently.
                synchronized(reqId) {
                    self.list.removeAll { it.id == url }
                }
                // Publishes the CANCELLED status after all bookkeeping for the URL is gone.
                self.update(url, DownloadState2(url, DownloadStatus.CANCELLED))
                Unit
            }
            8 -> {
                val self = value as Pair<*, *>
                // The casts require a Pair of a SongEntity or null and a Boolean, or the body
                // throws before refreshing.
                val song = self.first as SongEntity?
                val isLiked = self.second as Boolean
                (captured as MusicService).updateNotification()
                Unit
            }
            9 -> {
                try {
                    val service = value as MusicService
                    val token = captured as SessionToken
                    // Blocks until the controller connects; any failure, including a rejected
                    // connection, is swallowed.
                    MediaController.Builder(service, token).buildAsync().get()
                } catch (e: Exception) {
                }
                Unit
            }
            // Looks for the item with the given media id from the current queue position onwards.
            10 -> {
                val mediaId = captured as String
                val player = (value as MusicService).player
                // Items before the current queue position are never checked. For example, with
                // index 3 and a count of 5, only items 3 and 4 are compared, and the result is
                // null when neither matches.
                var index = player.currentMediaItemIndex
                val count = player.mediaItemCount
                var found: MediaItem? = null
                while (index < count) {
                    if (player.getMediaItemAt(index).mediaId == mediaId) {
                        found = player.getMediaItemAt(index)
                        break
                    }
                    index++
                }
                found?.let { MediaItemMapper.toMediaMetadata(it) }
            }
            11 -> {
                val self = captured as MusicService
                val loudness = value as Double?
                if (loudness != null) {
                    // The gain is in millibels, the inverse of loudness times 100: loudness 2.5
                    // gives -250, and -12 would give 1200, clamped to 800.
                    val boost = (-loudness * 100).toInt().coerceIn(-800, 800)
                    try {
                        self.loudnessEnhancer?.setTargetGain(boost)
                        self.loudnessEnhancer?.setEnabled(true)
                    } catch (e: Exception) {
                        reportException(null, e)
                        // Any failure in setting the gain is reported and the enhancer released.
                        self.releaseLoudnessEnhancer()
                    }
                } else {
                    self.loudnessEnhancer?.setEnabled(false)
                }
                Unit
            }
            12 -> {
                val context = captured as Context
                // Wraps the raw value as a Result, so a failure stored in value is seen as one.
                val backupResult = Result<Long>(value)
                backupResult.onSuccess {
                    showResToast(R.string.backup_create_success, context)
                }
                backupResult.exceptionOrNull()?.let { e ->
                    reportException(null, e)
                    showResToast(R.string.backup_create_failed, context)
                }
                Unit
            }
            13 -> {
                val context = captured as Context
                val restoreResult = Result<Unit>(value)
                if (restoreResult.isFailure) {
                    restoreResult.exceptionOrNull()?.let { e ->
                        reportException(null, e)
                        showResToast(R.string.restore_failed, context)
                    }
                    Unit
                } else {
                    // On success the service is stopped and the persisted queue file deleted
                    // before MainActivity is started. exitProcess(0) then ends the process, so
                    // nothing after the launch runs in it.
                    context.stopService(Intent(context, MusicService::class.java))
                    context.filesDir.resolve("persistent_queue.data").delete()
                    context.startActivity(Intent(context, MainActivity::class.java))
                    exitProcess(0)
                }
            }
            14 -> {
                val id = captured as SessionWorker
                val self = value as SessionManagerScope
                self.getSession(id.key)
            }
            // Runs the block on the current thread, interrupting it if the job is cancelled.
            15 -> {
                val coroutineContext = (value as CoroutineScope).coroutineContext
                val block = captured as () -> Any?
                try {
                    val threadState = ThreadState()
                    // Binds the current thread to the job so that cancelling the job interrupts
                    // this thread while the block runs.
                    threadState.setup(coroutineContext.job)
                    try {
                        block()
                    } finally {
                        // Clears the interrupt in finally, so a cancellation that arrives late
                        // does not leak into later work on this thread.
                        threadState.clearInterrupt()
                    }
                } catch (e: InterruptedException) {
                    // Turns the interruption into a cancellation while keeping the original
                    // exception as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
                }
            }
            16 -> {
                val s = value as ExpandableState
                if (s.expanded.value) {
                    (captured as FocusTarget).focus()
                }
                Unit
            }
            17 -> {
                val handle = captured as FocusHandle
                // Any failure of the focus request is swallowed.
                runCatching {
                    handle.request()
                }
                Unit
            }
            18 -> {
                val showLimitToast = captured as MutableState<Boolean>
                if (showLimitToast.value) {
                    val context = value as Context
                    // The limit shown in the message is fixed at 5; resetting the flag afterwards
                    // keeps the toast from repeating until something sets it again.
                    showToast(context, context.getString(R.string.max_selection_limit, 5), false)
                    showLimitToast.value = false
                }
                Unit
            }
            // Starts a new job only if no other job was stored in the meantime.
            19 -> {
                val job = captured as TaggedHolder
                val scope = value as CoroutineScope
                // Takes the stored job and empties the slot in one atomic step, so only this call
                // sees it.
                val previousJob = job.owner.getAndSet(null)
                val owner = job.owner
                val newJob = scope.launch {
                    // The new job waits for the previous one to finish, which keeps runs in order.
                    previousJob?.join()
                }
                var started = true
                // compareAndSet can fail while the slot is still empty, so the loop retries then.
                // It returns false only when another job has been stored in the meantime.
                while (!owner.compareAndSet(null, newJob)) {
                    if (owner.get() != null) {
                        started = false
                        break
                    }
                }
                started
            }
            20 -> {
                val existingSongId = captured as AppDatabase
                val song = value as RemoteSong
                // Mapping happens twice: one result is inserted and the other is converted for the
                // row clearing.
                val entity = SongMapper.toEntity(song)
                val songItemId = SongMapper.toEntity(song).toDatabaseEntity()
                try {
                    existingSongId.insertSong(entity) { it }
                    existingSongId.clearRow { songItemId }
                } catch (e: Exception) {
                    // Failures are logged with a fixed message and not rethrown, so a bad song
                    // does not abort the caller.
                    Logger.log("Exception inserting song in database:")
                    e.toString()
                }
                Unit
            }
            21 -> {
                val onRetry = captured as (Int) -> Unit
                val latestOnMessage = value as (Boolean) -> Unit
                // The message callback runs before the retry, which receives 0.
                latestOnMessage.invoke(true)
                onRetry.invoke(0)
                Unit
            }
            22 -> {
                val downloadCtrl = value as DownloadController
                val song = captured as MediaMetadata
                downloadCtrl.download(song.id)
                Unit
            }
            23 -> {
                val tag = captured as AppDatabase
                val songItems = value as List<MediaMetadata>
                // Inserts one at a time in list order; an exception stops the remaining inserts.
                songItems.forEach { song ->
                    DataSource.insert(tag, song)
                }
                Unit
            }
            24 -> {
                val downloadCtrl = value as DownloadController
                val song = captured as RemoteSong
                downloadCtrl.download(song.id)
                Unit
            }
            25 -> {
                throw NullPointerException()
            }
            26 -> {
                val current = captured as State<Any?>
                if (current.value == null) {
                    val vm = value as LibraryViewModel2
                    // Launched in the ViewModel's scope, so the refresh runs under the ViewModel's
                    // lifetime rather than this lambda's.
                    vm.viewModelScope.launch { vm.refresh() }
                }
                Unit
            }
            27 -> {
                val navBack = captured as () -> Unit
                val state = value as PlayerState
                if (state.shouldNavigateBack) {
                    navBack.invoke()
                }
                Unit
            }
            28 -> {
                val draggableState = (value as SwipeToDismissBoxState).anchoredDraggableState
                // Nothing is reported while the box is settled.
                if (draggableState.currentValue != SwipeToDismissBoxValue.Settled) {
                    val onDragDir = captured as (SwipeToDismissBoxValue) -> Unit
                    onDragDir(
                        if (draggableState.offset != 0f && !draggableState.offset.isNaN()) {
                            if (draggableState.offset > 0f) SwipeToDismissBoxValue.StartToEnd else SwipeToDismissBoxValue.EndToStart
                        } else SwipeToDismissBoxValue.Settled
                    )
                }
                Unit
            }
            else -> {
                // Reached for kind 29, which create assigns to any unlisted kind.
                val autoServices = value as Map<*, *>
                (captured as MainActivity).navHostData.value = autoServices
                Unit
            }
        }
    }
}
