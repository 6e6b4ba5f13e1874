/*
 * Runs one of several unrelated suspend bodies, chosen by caseIndex: a snapshot-state flow, a
 * status save, image decode and execute steps, a settings observer, album playback, lyric
 * tracking, playlist filling, a report, two mutex-guarded mutations and a playlist import. Each
 * constructor stores its arguments in block and the first to sixth slots. create copies them into
 * a fresh instance bound to a completion, and invoke calls create and then starts invokeSuspend.
 * Before each suspending call, invokeSuspend saves its locals into the slots and sets label, so a
 * resume with the callee's result can reload them and continue at the right step.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.material3.internal.InternalMutatorMutex
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import api.MusicApi
import cache.CacheKey
import coil3.ComponentRegistry
import coil3.EventListener
import coil3.fetch.SourceFetchResult
import coil3.intercept.EngineInterceptor
import coil3.intercept.RealInterceptorChain
import coil3.memory.MemoryCache
import coil3.request.ImageRequest
import coil3.request.Options
import app.result.SuccessResult
import com.talvito.ellavan.R
import db.MusicDatabase
import entities.AlbumWithSongs
import app.db.entities.PlaylistEntity
import entities.PlaylistItem
import foundation.ImportPlaylistCoroutine
import logging.logError
import lyrics.LyricsEntry
import models.AlbumItem
import pages.AlbumPage
import playback.PlayAlbumCoroutine
import app.cast.PlayerViewModel
import status.StatusItem
import status.StatusSource
import app.ui.TransactionAction
import utils.showResToast
import utils.showToast
import app.prefs.ReportContentViewModel
import app.prefs.SearchViewModel3
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * The class is both a SuspendLambda and a two-argument function. It can therefore be passed where
 * a suspend lambda with a receiver is expected: invoke(p1, p2) takes the receiver and the
 * completion, matching the arity 2 that each constructor passes to super.
 */
class BackgroundJobCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * caseIndex is fixed by the constructor and selects both the branch in create and the body in
     * invokeSuspend. The constructors set 0 to 10. create maps any other value to 11, which
     * invokeSuspend handles in its else branch.
     */
    @JvmField val caseIndex: Int
    /**
     * block carries one argument per case: the state-reading function (0), the decode
     * EventListener (2), the interceptor chain (3), a Context (4, 5, 11 uses CacheKey), the
     * position supplier (6), a callback (1, 7, 8) or the mutate block (9, 10).
     */
    @JvmField val block: Any?
    @JvmField var label: Int = 0
    /**
     * The first to sixth slots hold constructor arguments until the body starts. While it runs
     * they are reused to hold locals across each suspension, so their meaning changes with both
     * caseIndex and label.
     */
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null
    @JvmField var fourth: Any? = null
    @JvmField var fifth: Any? = null
    @JvmField var sixth: Any? = null

    /**
     * Used for case 0. The FlowCollector receiver is not known yet; create supplies it later in
     * fifth.
     */
    constructor(block: () -> Any?, continuation: Continuation<Any?>?) : super(2, continuation) {
        caseIndex = 0
        this.block = block
    }

    /**
     * Used for case 4. first stays free for the channel iterator, and create puts the
     * FlowCollector receiver in sixth.
     */
    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        channel: Channel<Unit>,
        context: Context,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 4
        second = resolver
        third = uri
        fourth = observer
        fifth = channel
        block = context
    }

    /**
     * Used for case 2, for caseIndex 11 and as the fallback in create. The parameter list takes
     * sixth before fifth, and create passes the slots in that same order, so each value lands back
     * in the slot it came from.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        sixth: Any?,
        fifth: Any?,
        block: Any?,
        continuation: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, continuation) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.sixth = sixth
        this.fifth = fifth
        this.block = block
    }

    /**
     * Used for case 6. The receiver passed to create goes into sixth and is used as the
     * CoroutineScope whose isActive ends the polling loop.
     */
    constructor(
        lyrics: String?,
        currentPosition: () -> Long?,
        lines: List<LyricsEntry>,
        player: PlayerViewModel,
        activeLineIndex: MutableIntState,
        isSynced: MutableState<Boolean>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 6
        first = lyrics
        block = currentPosition
        second = lines
        third = player
        fourth = activeLineIndex
        fifth = isSynced
    }

    /**
     * Used for case 8. The report fields go into sixth, and the reason and details states go into
     * fourth and fifth, where invokeSuspend reads them.
     */
    constructor(
        viewModel: ReportContentViewModel,
        fields: Map<*, *>,
        context: Context,
        onSuccess: () -> Unit,
        isSending: MutableState<Boolean>,
        reason: MutableState<String>,
        details: MutableState<String>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 8
        first = viewModel
        sixth = fields
        second = context
        block = onSuccess
        third = isSending
        fourth = reason
        fifth = details
    }

    /**
     * Used for case 1. onSaved is forwarded into saveStatus, progress feeds the progress listener,
     * and isSaving is cleared once the save returns.
     */
    constructor(
        viewModel: SearchViewModel3,
        item: StatusItem,
        source: StatusSource,
        onSaved: () -> Unit,
        context: Context,
        progress: MutableFloatState,
        isSaving: MutableState<Boolean>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 1
        first = viewModel
        second = item
        third = source
        block = onSaved
        fourth = context
        sixth = progress
        fifth = isSaving
    }

    /**
     * Used for case 3. mappedData goes into sixth and the optional chain into block. A null chain
     * makes the result report that the placeholder was not cached.
     */
    constructor(
        interceptor: EngineInterceptor,
        request: ImageRequest,
        mappedData: Any?,
        options: Options,
        eventListener: EventListener,
        cacheKey: MemoryCache.Key?,
        chain: RealInterceptorChain?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 3
        first = interceptor
        second = request
        sixth = mappedData
        third = options
        fourth = eventListener
        fifth = cacheKey
        block = chain
    }

    /**
     * Used for case 9. The receiver passed to create lands in fifth and supplies the Job that the
     * new mutator records.
     */
    constructor(
        priority: MutatePriority,
        mutatorMutex: MutatorMutex,
        mutateBlock: suspend () -> Any?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 9
        third = priority
        fourth = mutatorMutex
        block = mutateBlock
    }

    /**
     * Used for case 10. The slot layout matches case 9, but the mutex type is InternalMutatorMutex
     * and the mutator swap is written inline in invokeSuspend.
     */
    constructor(
        priority: MutatePriority,
        mutatorMutex: InternalMutatorMutex,
        mutateBlock: suspend () -> Any?,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 10
        third = priority
        fourth = mutatorMutex
        block = mutateBlock
    }

    /**
     * Used for case 7. The playlist is looked up by the id of the PlaylistItem in sixth.
     * fetchSongs in second is started directly with this instance as its continuation.
     */
    constructor(
        database: MusicDatabase,
        playlist: PlaylistItem,
        fetchSongs: suspend () -> List<*>?,
        onDone: () -> Unit,
        songs: MutableState<List<*>?>,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 7
        fourth = database
        sixth = playlist
        second = fetchSongs
        block = onDone
        fifth = songs
    }

    /**
     * Used for case 5. The AlbumItem id drives both the database lookup and the network fetch, and
     * block's Context is handed on to playback.
     */
    constructor(
        database: MusicDatabase,
        album: AlbumItem,
        player: PlayerViewModel,
        context: Context,
        continuation: Continuation<Any?>?,
    ) : super(2, continuation) {
        caseIndex = 5
        third = database
        fourth = album
        fifth = player
        block = context
    }

    /**
     * Builds a new instance with the same captured arguments and the given completion, so every
     * start begins at label 0. Each branch reads the slots where the matching constructor stored
     * them. The arguments are recovered correctly only while this instance still holds those
     * constructor values and has not itself run.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Any caseIndex outside 0 to 10 falls to the else branch and becomes 11, the playlist
        // import body.
        val coroutine =
            when (caseIndex) {
                // The receiver value is stored in fifth, where case 0 of invokeSuspend reads it as
                // the FlowCollector.
                0 -> BackgroundJobCoroutine(block as () -> Any?, continuation).also { it.fifth = value }
                1 ->
                    BackgroundJobCoroutine(
                        first as SearchViewModel3,
                        second as StatusItem,
                        third as StatusSource,
                        block as () -> Unit,
                        fourth as Context,
                        sixth as MutableFloatState,
                        fifth as MutableState<Boolean>,
                        continuation,
                    )
                // All slots are forwarded unchanged, so the new instance shares the same
                // Ref.ObjectRef holders. Values assigned to those refs before the start are
                // therefore still seen.
                2 -> BackgroundJobCoroutine(first, second, third, fourth, sixth, fifth, block, continuation, 2)
                3 ->
                    BackgroundJobCoroutine(
                        first as EngineInterceptor,
                        second as ImageRequest,
                        sixth,
                        third as Options,
                        fourth as EventListener,
                        fifth as MemoryCache.Key?,
                        block as RealInterceptorChain?,
                        continuation,
                    )
                // The receiver is stored in sixth, which case 4 reads as FlowCollector<Float>.
                4 ->
                    BackgroundJobCoroutine(
                        second as ContentResolver,
                        third as Uri,
                        fourth as ContentObserver,
                        fifth as Channel<Unit>,
                        block as Context,
                        continuation,
                    ).also { it.sixth = value }
                5 ->
                    BackgroundJobCoroutine(
                        third as MusicDatabase,
                        fourth as AlbumItem,
                        fifth as PlayerViewModel,
                        block as Context,
                        continuation,
                    )
                // The receiver is stored in sixth, which case 6 reads as the CoroutineScope that
                // is checked before each delay.
                6 ->
                    BackgroundJobCoroutine(
                        first as String?,
                        block as () -> Long?,
                        second as List<LyricsEntry>,
                        third as PlayerViewModel,
                        fourth as MutableIntState,
                        fifth as MutableState<Boolean>,
                        continuation,
                    ).also { it.sixth = value }
                7 ->
                    BackgroundJobCoroutine(
                        fourth as MusicDatabase,
                        sixth as PlaylistItem,
                        second as suspend () -> List<*>?,
                        block as () -> Unit,
                        fifth as MutableState<List<*>?>,
                        continuation,
                    )
                8 ->
                    BackgroundJobCoroutine(
                        first as ReportContentViewModel,
                        sixth as Map<*, *>,
                        second as Context,
                        block as () -> Unit,
                        third as MutableState<Boolean>,
                        fourth as MutableState<String>,
                        fifth as MutableState<String>,
                        continuation,
                    )
                // The receiver is stored in fifth, which case 9 reads as a CoroutineScope in order
                // to take its Job for the mutator.
                9 ->
                    BackgroundJobCoroutine(
                        third as MutatePriority,
                        fourth as MutatorMutex,
                        block as suspend () -> Any?,
                        continuation,
                    ).also { it.fifth = value }
                10 ->
                    BackgroundJobCoroutine(
                        third as MutatePriority,
                        fourth as InternalMutatorMutex,
                        block as suspend () -> Any?,
                        continuation,
                    ).also { it.fifth = value }
                else -> BackgroundJobCoroutine(first, second, third, fourth, sixth, fifth, block, continuation, 11)
            }
        return coroutine as Continuation<Unit>
    }

    /**
     * Creates a fresh instance from the receiver and completion, then runs its first step at once
     * with a successful Unit result. It returns either the body's direct result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val coroutine = create(p1, p2 as Continuation<*>) as BackgroundJobCoroutine
        // For case 0, whatever the first run returns is dropped and the caller is told the call
        // suspended. The caller then waits on the completion instead of reading a direct return
        // value.
        if (caseIndex == 0) {
            // The snapshot flow body never completes normally.
            coroutine.invokeSuspend(Result.success(Unit))
            return COROUTINE_SUSPENDED
        }
        return coroutine.invokeSuspend(Result.success(Unit))
    }

    /**
     * Branches on caseIndex, then on label. label 0 means a fresh start: getOrThrow rethrows a
     * failed start result. A higher label means a resume, and result carries the value of the
     * suspending call made at that step. Any label a body does not expect throws
     * IllegalStateException. Each suspending call is made through
     * startCoroutineUninterceptedOrReturn with this instance as the continuation, so a returned
     * COROUTINE_SUSPENDED is passed straight up to the caller.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // Re-runs the block whenever an applied snapshot changes a state object it read,
                // emitting the value only when it differs from the last one.
                val suspended = COROUTINE_SUSPENDED
                val collector: FlowCollector<Any?>
                val readSet: MutableScatterSet<Any>
                val readObserver: (Any) -> Unit
                val appliedChanges: Channel<Set<Any>>
                val unregisterApplyObserver: ObserverHandle
                var lastValue: Any?
                var received: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = fifth as FlowCollector<Any?>
                        // readSet collects every state object that block reads inside the
                        // snapshot. Only changes to these objects cause block to run again.
                        readSet = MutableScatterSet()
                        readObserver = { readSet.add(it) }
                        // The channel is UNLIMITED, so trySend from the apply observer never fails
                        // for lack of room, and no change set is dropped while the body is busy
                        // emitting.
                        appliedChanges = Channel(Channel.UNLIMITED)
                        // The observer is registered before the first read of block. Changes
                        // applied after it runs are queued in the channel rather than lost before
                        // the loop starts waiting.
                        unregisterApplyObserver =
                            Snapshot.registerApplyObserver { changed, _ -> appliedChanges.trySend(changed) }
                        try {
                            // The snapshot is read-only, and readObserver records each read while
                            // block runs inside it. The finally disposes the snapshot even if
                            // block throws.
                            val snapshot = Snapshot.takeSnapshot(readObserver)
                            lastValue =
                                try {
                                    snapshot.enter(block as () -> Any?)
                                } finally {
                                    snapshot.dispose()
                                }
                            // The locals are saved to the slots and label is set to 1 before
                            // emitting, because the emit may suspend and this instance is then
                            // resumed with its locals gone.
                            val initialValue = lastValue
                            fifth = collector
                            first = readSet
                            second = readObserver
                            third = appliedChanges
                            fourth = unregisterApplyObserver
                            sixth = initialValue
                            label = 1
                            if (suspend { collector.emit(initialValue) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // On any failure during setup or the first emit, the apply observer is
                            // removed so that it does not keep feeding the channel after the flow
                            // ends.
                            unregisterApplyObserver.dispose()
                            throw e
                        }
                    }
                    // On resume the locals are reloaded from the slots. At label 2 the result is a
                    // change set from the receive. At labels 1 and 3 it is the ignored result of
                    // an emit, and the loop goes back to waiting.
                    1, 2, 3 -> {
                        // At label 3, sixth already holds the value that was just emitted.
                        // lastValue is therefore up to date on this path too, as it is at the
                        // assignment after a non-suspending emit.
                        lastValue = sixth
                        unregisterApplyObserver = fourth as ObserverHandle
                        appliedChanges = third as Channel<Set<Any>>
                        readObserver = second as (Any) -> Unit
                        readSet = first as MutableScatterSet<Any>
                        collector = fifth as FlowCollector<Any?>
                        try {
                            val resumed = result.getOrThrow()
                            if (label == 2) received = resumed
                        } catch (e: Throwable) {
                            unregisterApplyObserver.dispose()
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    while (true) {
                        // The body waits on the channel only when no change set is in hand. After
                        // a resume at label 2, the received set is processed without waiting
                        // again.
                        if (received == null) {
                            fifth = collector
                            first = readSet
                            second = readObserver
                            third = appliedChanges
                            fourth = unregisterApplyObserver
                            sixth = lastValue
                            label = 2
                            received = suspend { appliedChanges.receive() }.startCoroutineUninterceptedOrReturn(this)
                            if (received === suspended) return suspended
                        }
                        var changed = received as Set<Any>
                        received = null
                        // Drains all pending change sets, noting whether any touched an object read by the block.
                        var found = false
                        // Collects every change set already queued, so one recompute covers a
                        // burst of changes. For example, with readSet {c} and queued sets {a},
                        // {b}, {c}: {a} and {b} miss, {c} hits, then tryReceive finds nothing and
                        // the loop breaks with found true.
                        while (true) {
                            val current = changed
                            // The || short-circuits, so once a hit is found the remaining sets are
                            // drained without being scanned.
                            found = found || readSet.any { it in current }
                            changed = appliedChanges.tryReceive().getOrNull() ?: break
                        }
                        if (found) {
                            // The old reads are cleared before recomputing. An object that block
                            // no longer reads then stops causing recomputes.
                            readSet.clear()
                            val snapshot = Snapshot.takeSnapshot(readObserver)
                            val newValue =
                                try {
                                    snapshot.enter(block as () -> Any?)
                                } finally {
                                    snapshot.dispose()
                                }
                            // The values are compared with equals. A recompute that yields an
                            // equal value is not emitted, and lastValue stays unchanged.
                            if (newValue != lastValue) {
                                fifth = collector
                                first = readSet
                                second = readObserver
                                third = appliedChanges
                                fourth = unregisterApplyObserver
                                sixth = newValue
                                label = 3
                                if (suspend { collector.emit(newValue) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                    return suspended
                                }
                                lastValue = newValue
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Any throw from the loop, including cancellation while suspended in receive
                    // or emit, removes the apply observer before it propagates.
                    unregisterApplyObserver.dispose()
                    throw e
                }
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val a2: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // a2 is the value of saveStatus, delivered on resume. A failed resume result
                    // rethrows here and skips the cleanup below.
                    a2 = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = first as SearchViewModel3
                    val item = second as StatusItem
                    val source = third as StatusSource
                    val onSaved = block as () -> Unit
                    // The listener wraps the progress state from sixth, so progress reported by
                    // saveStatus reaches that state.
                    val progressListener = SaveProgressListener(sixth as MutableFloatState, 7)
                    label = 1
                    // The value of saveStatus is later cast to Result, whose isSuccess chooses
                    // which toast to show.
                    a2 =
                        suspend { viewModel.saveStatus(item, source, onSaved, progressListener) }
                            .startCoroutineUninterceptedOrReturn(this)
                    if (a2 === suspended) return suspended
                }
                // isSaving is reset only after saveStatus returns a value, whether that value
                // reports success or failure.
                val w = fifth as MutableState<Boolean>
                w.value = false
                val r = fourth as Context
                showResToast(if ((a2 as Result<*>).isSuccess) R.string.status_saved_toast else R.string.status_save_failed, r)
                return Unit
            }
            2 -> {
                // Decodes a fetched source on the request's decoder context.
                val suspended = COROUTINE_SUSPENDED
                // At label 1 the body has resumed from decode, and its value is returned unchanged
                // as this coroutine's result.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                val interceptor = first as EngineInterceptor
                // second, third and fifth are Ref.ObjectRef holders. Their elements are read when
                // the body starts, not when it is built, so later assignments to the refs are
                // used.
                val fetchResult = (second as Ref.ObjectRef<*>).element as SourceFetchResult
                val components = (third as Ref.ObjectRef<*>).element as ComponentRegistry
                val request = fourth as ImageRequest
                val mappedData = sixth as Any
                val options = (fifth as Ref.ObjectRef<*>).element as Options
                val eventListener = block as EventListener
                label = 1
                // Returns the decoded value directly, or COROUTINE_SUSPENDED if decode suspends;
                // in that case a later resume at label 1 returns it.
                return suspend {
                    interceptor.decode(fetchResult, components, request, mappedData, options, eventListener)
                }.startCoroutineUninterceptedOrReturn(this)
            }
            3 -> {
                // Executes the request, stores the image in the memory cache and builds the success result.
                val suspended = COROUTINE_SUSPENDED
                val executed: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // executed is the ExecuteResult from execute, delivered on resume. A failed
                    // result rethrows here before anything is cached.
                    executed = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val interceptor = first as EngineInterceptor
                    val request = second as ImageRequest
                    val mappedData = sixth as Any
                    val options = third as Options
                    val eventListener = fourth as EventListener
                    label = 1
                    executed =
                        suspend { interceptor.execute(request, mappedData, options, eventListener) }
                            .startCoroutineUninterceptedOrReturn(this)
                    if (executed === suspended) return suspended
                }
                val executeResult = executed as EngineInterceptor.ExecuteResult
                val interceptor = first as EngineInterceptor
                // The memory-pressure callbacks are registered after every successful execute,
                // before the result is written to the memory cache.
                interceptor.systemCallbacks.registerMemoryPressureCallbacks()
                val request = second as ImageRequest
                val cacheKey = fifth as MemoryCache.Key?
                val isCached = interceptor.memoryCacheService.setCacheValue(cacheKey, request, executeResult)
                val chain = block as RealInterceptorChain?
                return SuccessResult(
                    image = executeResult.image,
                    request = request,
                    dataSource = executeResult.dataSource,
                    memoryCacheKey = if (isCached) cacheKey else null,
                    diskCacheKey = executeResult.diskCacheKey,
                    isSampled = executeResult.isSampled,
                    isPlaceholderCached = chain != null && chain.isPlaceholderCached,
                )
            }
            4 -> {
                // Emits the animator duration scale each time the observed setting changes.
                val observer = fourth as ContentObserver
                val resolver = second as ContentResolver
                val suspended = COROUTINE_SUSPENDED
                val collector: FlowCollector<Float>
                val iterator: ChannelIterator<Unit>
                var hasNext: Any? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        collector = sixth as FlowCollector<Float>
                        // The observer is registered before the loop, and it is unregistered on
                        // every exit: a failure at any step, cancellation, or the channel closing.
                        resolver.registerContentObserver(third as Uri, false, observer)
                        try {
                            iterator = (fifth as Channel<Unit>).iterator()
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                    }
                    // At label 1 the result is the Boolean from hasNext. At label 2 it is the
                    // ignored value of an emit, and the loop calls hasNext again.
                    1, 2 -> {
                        iterator = first as ChannelIterator<Unit>
                        collector = sixth as FlowCollector<Float>
                        try {
                            val resumed = result.getOrThrow()
                            if (label == 1) hasNext = resumed
                        } catch (e: Throwable) {
                            resolver.unregisterContentObserver(observer)
                            throw e
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    while (true) {
                        if (hasNext == null) {
                            sixth = collector
                            first = iterator
                            label = 1
                            hasNext = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(this)
                            if (hasNext === suspended) return suspended
                        }
                        // hasNext returns false once the channel is closed and empty. The loop
                        // then ends and the observer is unregistered below.
                        if (!(hasNext as Boolean)) break
                        hasNext = null
                        // next() consumes the pending signal, which hasNext has already confirmed.
                        // Each element causes exactly one read and one emit.
                        iterator.next()
                        // The setting is read again on each signal. If no value is stored,
                        // getFloat returns the default, so 1f is emitted.
                        val scale =
                            Settings.Global.getFloat(
                                (block as Context).contentResolver,
                                Settings.Global.ANIMATOR_DURATION_SCALE,
                                1f,
                            )
                        sixth = collector
                        first = iterator
                        label = 2
                        if (suspend { collector.emit(scale) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    resolver.unregisterContentObserver(observer)
                    throw e
                }
                resolver.unregisterContentObserver(observer)
                return Unit
            }
            5 -> {
                // Loads the album with its songs, fetching and storing it first when no songs are cached,
                // then hands it to the player on the main thread.
                val database = third as MusicDatabase
                val albumItem = fourth as AlbumItem
                val suspended = COROUTINE_SUSPENDED
                // Label 4 means playback on the main dispatcher has finished. Only its failure,
                // rethrown by getOrThrow, still matters.
                if (label == 4) {
                    result.getOrThrow()
                    return Unit
                }
                if (label !in 0..3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At label 0 a new holder is created. First and second are set to the same holder
                // before the steps that resume at labels 1, 2 and 3, so each resume recovers it.
                val albumRef: Ref.ObjectRef<Any?> =
                    when (label) {
                        0 -> Ref.ObjectRef()
                        3 -> second as Ref.ObjectRef<Any?>
                        else -> first as Ref.ObjectRef<Any?>
                    }
                var pageResult: Result<AlbumPage>? = null
                // Labels 0 and 1 cover the first database read. At label 1, the album that was
                // found arrives as the resume result.
                if (label <= 1) {
                    val found: Any?
                    if (label == 0) {
                        result.getOrThrow()
                        first = albumRef
                        sixth = albumRef
                        label = 1
                        found =
                            suspend { database.albumWithSongs(albumItem.id).first() }
                                .startCoroutineUninterceptedOrReturn(this)
                        if (found === suspended) return suspended
                    } else {
                        found = result.getOrThrow()
                    }
                    albumRef.element = found
                    val songs = (albumRef.element as AlbumWithSongs?)?.songs
                    // A missing album, or one with an empty song list, triggers a fetch from
                    // MusicApi. For example, a stored album with 0 songs is fetched again.
                    if (songs == null || songs.isEmpty()) {
                        first = albumRef
                        sixth = null
                        label = 2
                        val fetched = suspend { MusicApi.album(albumItem.id) }.startCoroutineUninterceptedOrReturn(this)
                        if (fetched === suspended) return suspended
                        pageResult = fetched as Result<AlbumPage>
                    }
                } else if (label == 2) {
                    // At label 2 the body has resumed from the fetch, so result holds the
                    // Result<AlbumPage>.
                    pageResult = result.getOrThrow() as Result<AlbumPage>
                } else {
                    // At label 3 the body has resumed from the second database read. The fetched
                    // page is restored from sixth, where it was saved before that read.
                    pageResult = sixth as Result<AlbumPage>
                    albumRef.element = result.getOrThrow()
                }
                if (pageResult != null) {
                    // label is 2 whenever the fetch ran in this pass, because it was set just
                    // before the call. A successful page is written through a transaction and then
                    // read back, so albumRef holds the stored album.
                    if (label == 2 && pageResult.isSuccess) {
                        database.transaction(TransactionAction(pageResult.getOrThrow(), 0))
                        first = albumRef
                        sixth = pageResult
                        second = albumRef
                        label = 3
                        val refreshed =
                            suspend { database.albumWithSongs(albumItem.id).first() }
                                .startCoroutineUninterceptedOrReturn(this)
                        if (refreshed === suspended) return suspended
                        albumRef.element = refreshed
                    }
                    // A failed fetch is logged. albumRef keeps whatever the first read found, and
                    // playback below still runs if that is non-null.
                    val error = pageResult.exceptionOrNull()
                    if (error != null) {
                        logError(null, error)
                    }
                }
                // When no album is available after the read and the optional fetch, nothing is
                // played and the body ends with Unit.
                val albumWithSongs = albumRef.element as AlbumWithSongs?
                if (albumWithSongs != null) {
                    val playback = PlayAlbumCoroutine(fifth as PlayerViewModel, albumWithSongs, block as Context, null, 10)
                    // The slots are cleared before the last suspension, so this instance no longer
                    // holds the album ref or the page while playback runs.
                    first = null
                    sixth = null
                    second = null
                    label = 4
                    // The playback coroutine runs on Dispatchers.Main. The body resumes at label 4
                    // if the switch suspends.
                    if (suspend { withContext(Dispatchers.Main, playback as suspend CoroutineScope.() -> Any?) }
                            .startCoroutineUninterceptedOrReturn(this) === suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                // Every 50 ms, marks the lyric line that is active 300 ms ahead of the playback position.
                val activeLineIndex = fourth as MutableIntState
                val lyrics = first as String?
                val scope = sixth as CoroutineScope
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Lyrics that are null, empty or do not start with "[" set the index to -1,
                    // and the body ends without polling.
                    if (lyrics == null || lyrics.isEmpty() || !lyrics.startsWith("[")) {
                        activeLineIndex.intValue = -1
                        return Unit
                    }
                    // The scope is checked before every delay. Once the scope is inactive, the
                    // body returns Unit instead of waiting again.
                    if (!scope.isActive) {
                        return Unit
                    }
                    sixth = scope
                    label = 1
                    if (suspend { delay(50L) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                do {
                    val t = (block as () -> Long?)()
                    val w = fifth as MutableState<Boolean>
                    // isSynced is true only when the supplier returned a position. Otherwise the
                    // player's own position is used.
                    w.value = t != null
                    val lines = second as List<LyricsEntry>
                    val nowMs = t ?: (third as PlayerViewModel).position
                    val size = lines.size
                    var index = 0
                    // Finds the last line whose time is below nowMs + 300. For times [0, 1000,
                    // 2000] and nowMs 800, the limit is 1100: 2000 stops the scan at index 2, and
                    // the decrement gives 1. When every time is below the limit, the result is
                    // lastIndex, which is -1 for an empty list. When the first time already
                    // reaches the limit, the result is -1.
                    while (true) {
                        if (index >= size) {
                            index = lines.lastIndex
                            break
                        }
                        if (lines[index].time >= 300L + nowMs) {
                            index--
                            break
                        }
                        index++
                    }
                    activeLineIndex.intValue = index
                    if (!scope.isActive) {
                        return Unit
                    }
                    sixth = scope
                    label = 1
                } while (suspend { delay(50L) }.startCoroutineUninterceptedOrReturn(this) !== suspended)
                return suspended
            }
            7 -> {
                // Loads the playlist, fetches its songs into the state and stores them with the playlist.
                val songs = fifth as MutableState<List<*>?>
                val database = fourth as MusicDatabase
                val suspended = COROUTINE_SUSPENDED
                val playlist: PlaylistEntity
                val fetchedSongs: Any?
                val songsState: MutableState<List<*>?>
                when (label) {
                    0, 1 -> {
                        val found: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            label = 1
                            // The playlist is looked up by the item's id. firstOrNull gives null
                            // if the flow ends without a value.
                            found =
                                suspend { database.playlist((sixth as PlaylistItem).id).firstOrNull() }
                                    .startCoroutineUninterceptedOrReturn(this)
                            if (found === suspended) return suspended
                        } else {
                            found = result.getOrThrow()
                        }
                        // Without a stored playlist, the callback runs at once and no songs are
                        // fetched or written.
                        if (found == null) {
                            (block as () -> Unit)()
                            return Unit
                        }
                        playlist = found as PlaylistEntity
                        first = playlist
                        third = songs
                        label = 2
                        // fetchSongs is started directly with this instance as its continuation.
                        // If it suspends, the body resumes at label 2 with the list as the result.
                        fetchedSongs = (second as suspend () -> List<*>?).startCoroutineUninterceptedOrReturn(this)
                        if (fetchedSongs === suspended) return suspended
                        songsState = songs
                    }
                    // After the resume, the playlist and the songs state are reloaded from first
                    // and third, where they were saved before the fetch.
                    2 -> {
                        songsState = third as MutableState<List<*>?>
                        playlist = first as PlaylistEntity
                        fetchedSongs = result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The fetched list is published to the state first. It is then read back from the
                // same state object and written to the database with the playlist.
                songsState.value = fetchedSongs as List<*>?
                val value = songs.value!!
                database.addSongsToPlaylist(playlist, value)
                (block as () -> Unit)()
                return Unit
            }
            8 -> {
                val context = second as Context
                val flag = third as MutableState<Boolean>
                val suspended = COROUTINE_SUSPENDED
                val reported: Any?
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    reported = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // isSending is set before submitting and cleared after a Boolean result
                    // arrives. A failed result rethrows before the flag is cleared.
                    flag.value = true
                    val viewModel = first as ReportContentViewModel
                    val fields = sixth as Map<*, *>
                    // The reason and details values are read once when the body starts. Edits made
                    // while the report is being sent are not included.
                    val value = (fourth as MutableState<String>).value
                    val value1 = (fifth as MutableState<String>).value
                    label = 1
                    reported =
                        suspend { viewModel.submitReport(fields, value, value1) }
                            .startCoroutineUninterceptedOrReturn(this)
                    if (reported === suspended) return suspended
                }
                val booleanValue = reported as Boolean
                flag.value = false
                // onSuccess runs only when submitReport returns true. Either way, a toast from
                // string resources tells the user the outcome.
                if (booleanValue) {
                    val string = context.getString(R.string.report_success)
                    showToast(context, string, false)
                    (block as () -> Unit)()
                } else {
                    val string = context.getString(R.string.report_failure)
                    showToast(context, string, false)
                }
                return Unit
            }
            9 -> {
                // Runs the block under the mutex once this mutator has replaced the current one.
                var mutatorMutex = fourth as MutatorMutex
                val suspended = COROUTINE_SUSPENDED
                val mutator: MutatorMutex.Mutator
                val mutex: Mutex
                val blockResult: Any?
                when (label) {
                    0, 1 -> {
                        val mutateBlock: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            val scope = fifth as CoroutineScope
                            // The mutator records the receiver scope's Job, so it can be cancelled
                            // when displaced. The !! throws if the scope has no Job.
                            mutator = MutatorMutex.Mutator(third as MutatePriority, scope.coroutineContext[Job]!!)
                            // The priority check and the swap run before the lock is requested.
                            // This coroutine competes for the mutator first, and only then waits
                            // on the mutex.
                            mutatorMutex.tryMutateOrCancel(mutator)
                            mutex = mutatorMutex.mutex
                            mutateBlock = block
                            fifth = mutator
                            first = mutex
                            sixth = mutateBlock
                            second = mutatorMutex
                            label = 1
                            // The mutex is locked with a null owner. If locking suspends, the body
                            // resumes at label 1, reloads its locals from the slots and then runs
                            // the block.
                            if (suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        } else {
                            mutatorMutex = second as MutatorMutex
                            mutateBlock = sixth
                            mutex = first as Mutex
                            mutator = fifth as MutatorMutex.Mutator
                            result.getOrThrow()
                        }
                        // The block runs while the lock is held. Label 2 marks the resume point if
                        // the block suspends.
                        blockResult =
                            try {
                                fifth = mutator
                                first = mutex
                                sixth = mutatorMutex
                                second = null
                                label = 2
                                (mutateBlock as suspend () -> Any?).startCoroutineUninterceptedOrReturn(this)
                            } catch (e: Throwable) {
                                // On failure, the current mutator is cleared only if it is still
                                // this one, and the finally unlocks even if compareAndSet throws.
                                try {
                                    mutatorMutex.currentMutator.compareAndSet(mutator, null)
                                } finally {
                                    mutex.unlock(null)
                                }
                                throw e
                            }
                        if (blockResult === suspended) return suspended
                    }
                    // At label 2 the body has resumed from the block. A failed result gets the
                    // same cleanup before it is rethrown.
                    2 -> {
                        mutatorMutex = sixth as MutatorMutex
                        mutex = first as Mutex
                        mutator = fifth as MutatorMutex.Mutator
                        blockResult =
                            try {
                                result.getOrThrow()
                            } catch (e: Throwable) {
                                try {
                                    mutatorMutex.currentMutator.compareAndSet(mutator, null)
                                } finally {
                                    mutex.unlock(null)
                                }
                                throw e
                            }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // On normal completion the same cleanup runs: the current mutator is cleared only
                // if it is still this one, the lock is released, and the block's value is
                // returned.
                try {
                    mutatorMutex.currentMutator.compareAndSet(mutator, null)
                } finally {
                    mutex.unlock(null)
                }
                return blockResult
            }
            10 -> {
                // Same as above, with the mutator swap done inline.
                var mutatorMutex = fourth as InternalMutatorMutex
                val suspended = COROUTINE_SUSPENDED
                val mutator: InternalMutatorMutex.Mutator
                val mutex: Mutex
                val blockResult: Any?
                when (label) {
                    0, 1 -> {
                        val mutateBlock: Any?
                        if (label == 0) {
                            result.getOrThrow()
                            val scope = fifth as CoroutineScope
                            mutator = InternalMutatorMutex.Mutator(third as MutatePriority, scope.coroutineContext[Job]!!)
                            val currentMutator = mutatorMutex.currentMutator
                            // Loops until this mutator is installed. Priorities are compared with
                            // <, so an equal priority replaces the current mutator. For example, a
                            // Default mutator arriving while a UserInput mutator is current is
                            // refused.
                            while (true) {
                                val oldMutator = currentMutator.get()
                                if (oldMutator != null && mutator.priority < oldMutator.priority) {
                                    // This is java.util.concurrent.CancellationException. It is
                                    // thrown before the lock is requested, so a refused mutation
                                    // never waits on the mutex.
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                                // compareAndSet fails if another coroutine swapped the mutator
                                // after get. The loop then re-reads it and checks priority again.
                                if (currentMutator.compareAndSet(oldMutator, mutator)) {
                                    // The displaced mutator's job is cancelled only after the swap
                                    // succeeds. When there was no current mutator, the safe call
                                    // skips the cancel.
                                    oldMutator?.job?.cancel(null)
                                    break
                                }
                            }
                            // From here on, the steps match case 9: lock with a null owner, run
                            // the block at label 2, and clear the mutator and unlock on every
                            // exit.
                            mutex = mutatorMutex.mutex
                            mutateBlock = block
                            fifth = mutator
                            first = mutex
                            sixth = mutateBlock
                            second = mutatorMutex
                            label = 1
                            if (suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                                return suspended
                            }
                        } else {
                            mutatorMutex = second as InternalMutatorMutex
                            mutateBlock = sixth
                            mutex = first as Mutex
                            mutator = fifth as InternalMutatorMutex.Mutator
                            result.getOrThrow()
                        }
                        blockResult =
                            try {
                                fifth = mutator
                                first = mutex
                                sixth = mutatorMutex
                                second = null
                                label = 2
                                (mutateBlock as suspend () -> Any?).startCoroutineUninterceptedOrReturn(this)
                            } catch (e: Throwable) {
                                try {
                                    mutatorMutex.currentMutator.compareAndSet(mutator, null)
                                } finally {
                                    mutex.unlock(null)
                                }
                                throw e
                            }
                        if (blockResult === suspended) return suspended
                    }
                    2 -> {
                        mutatorMutex = sixth as InternalMutatorMutex
                        mutex = first as Mutex
                        mutator = fifth as InternalMutatorMutex.Mutator
                        blockResult =
                            try {
                                result.getOrThrow()
                            } catch (e: Throwable) {
                                try {
                                    mutatorMutex.currentMutator.compareAndSet(mutator, null)
                                } finally {
                                    mutex.unlock(null)
                                }
                                throw e
                            }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    mutatorMutex.currentMutator.compareAndSet(mutator, null)
                } finally {
                    mutex.unlock(null)
                }
                return blockResult
            }
            else -> {
                // Imports the picked file into the playlist on the IO dispatcher.
                val suspended = COROUTINE_SUSPENDED
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 means the import on the IO dispatcher has finished. A failure from
                    // it is rethrown here.
                    result.getOrThrow()
                    return Unit
                }
                result.getOrThrow()
                // first holds a state whose value is read as a Uri. A null value means nothing is
                // imported, and the body returns Unit.
                val value = (first as MutableState<*>).value as Uri?
                if (value != null) {
                    // The import coroutine receives the playlist, the state, the Uri, the
                    // BooleanRef, the database, the Context and the CacheKey taken from the slots
                    // and block.
                    val importer =
                        ImportPlaylistCoroutine(
                            second as PlaylistEntity,
                            third as MutableState<*>,
                            value,
                            fourth as Ref.BooleanRef,
                            sixth as MusicDatabase,
                            fifth as Context,
                            block as CacheKey,
                            null,
                        )
                    label = 1
                    // The import runs on Dispatchers.IO. If switching suspends, the body resumes
                    // at label 1.
                    if (suspend { withContext(Dispatchers.IO, importer as suspend CoroutineScope.() -> Any?) }
                            .startCoroutineUninterceptedOrReturn(this) === suspended
                    ) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
