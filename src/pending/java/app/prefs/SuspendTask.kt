/*
 * Runs one of many unrelated suspend tasks, chosen by an integer kind. Each task reads its inputs
 * from three untyped slots (taskA, taskB, taskC), and callers must fill them with the exact types
 * that branch casts to. The loader branches fetch content through a view model's repository under
 * the current content filter, then publish a loaded, not-found or failed state. The I/O branches
 * borrow a pooled buffer for a socket read or write loop and return it afterwards. The remaining
 * branches bridge Compose snapshot state, flows, channels and lazy-list scrolling, and a slot of
 * the wrong type fails with a ClassCastException at its first cast.
 */
package app.prefs

import ads.AttributionClient
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.Snapshot
import androidx.work.CoroutineWorker
import bytes.ByteSource
import catalog.GenreCatalog
import catalog.GenreComparator
import catalog.GenreGroup
import app.genre.PodcastGenreSection
import catalog.imageUrls
import catalog.loadContentFilter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.talvito.ellavan.utils.ContentFilterState
import config.TrackingConfig
import dagger.hilt.android.EntryPointAccessors
import app.di.entry.AppEntryPoint
import diagnostics.ErrorReports
import downloads.DownloadQueue
import events.ResolvedEntryEvent
import gestures.GestureHandler
import gestures.GestureNode
import io.ktor.utils.io.pool.ObjectPool
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.ClosedChannelException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import library.LibraryViewModel
import model.ItemRow
import model.MediaEntry
import model.Track
import nav.BackStackEntry
import platform.SnapshotNotifier
import potoken.PoTokenGenerator
import session.SessionTarget
import settings.AutoDownload
import sockets.ChannelReader
import sockets.ChannelWriter
import sockets.ReadAborted
import sockets.ReadFailure
import timber.log.Timber
import tracking.ListeningTracker
import tracking.PlaybackTracker
import transition.AnimatedValue
import transition.SeekableState
import transition.SeekableStateObserver
import transition.TransitionModel
import work.JobFuture

/**
 * Runs one of several suspend tasks selected by [taskKind]. [invoke] receives the
 * coroutine's receiver for the tasks that work on one.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    private val taskKind: Int,
    @JvmField var taskA: Any?,
    @JvmField var taskB: Any?,
    @JvmField var taskC: Any?,
) {
    /**
     * Kinds 0 to 28 each map to one private method, and any other value falls through to
     * handleScrollToTop. The receiver is cast only for kinds 8, 10, 16, 17, 19 and 25, so for
     * other kinds it may be anything. Kinds 8 and 11 return a meaningful value: the session
     * block's result and a ChannelResult.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (taskKind) {
        0 -> loadPodcastGenres()
        1 -> loadPodcastGenre()
        2 -> loadGenre()
        3 -> loadGenres()
        4 -> loadCollection()
        5 -> releasePoToken()
        6 -> pumpReads()
        7 -> pumpWrites()
        8 -> runCancellingSession(receiver as CoroutineScope)
        9 -> seekToPrevious()
        10 -> copyToWriter(receiver as io.ktor.utils.io.g1_2)
        11 -> sendBlocking()
        12 -> runGesture()
        13 -> syncPlaybackTracker()
        14 -> syncListeningTracker()
        15 -> forwardApplyNotifications()
        16 -> emitProduced(receiver as CoroutineScope)
        17 -> runScopedFlow(receiver as CoroutineScope)
        18 -> collectPlaybackFlow()
        19 -> produceTransitionState(receiver as ProduceStateScope<Any?>)
        20 -> collectRoute()
        21 -> runDelayedActions()
        22 -> updateLazyState()
        23 -> handleUriEvent()
        24 -> fetchAndPostToken()
        25 -> followSourceState(receiver as CoroutineScope)
        26 -> {
            notImplemented()
            Unit
        }
        27 -> observePaging()
        28 -> observeResults()
        else -> handleScrollToTop()
    }

    /**
     * The filter is read once before the request and compared with ContentFilterState.current
     * afterwards, so a response loaded under an outdated filter is dropped rather than overwriting
     * newer state. A repository error is recorded first and becomes a failed state only under the
     * same filter check.
     */
    private suspend fun loadPodcastGenres() {
        val viewModel = taskC as PodcastGenresViewModel
        val uiState = viewModel.uiState
        val filter = loadContentFilter(viewModel.context)
        val outcome = runCatching { viewModel.repository.getPodcastGenreCatalog(filter) }
        outcome.onSuccess { catalog ->
            // Results are only published while the filter they were loaded with is still active.
            if (filter == ContentFilterState.current) {
                var sections: List<PodcastGenreSection> = emptyList()
                val genres = catalog.genres
                val kinds = catalog.kinds
                // With no kinds, all genres form one untitled section, while an empty genre list
                // leaves sections empty rather than producing an empty section.
                if (kinds.isEmpty()) {
                    if (genres.isNotEmpty()) {
                        sections = listOf(PodcastGenreSection(null, genres))
                    }
                } else {
                    val kindIds = kinds.mapTo(HashSet()) { it.id }
                    val genresByKind = genres.groupBy { it.kindId }
                    // Sections follow the order of kinds, a kind with no matching genres is
                    // skipped, and a blank kind title becomes a null title.
                    val grouped = kinds.mapNotNull { kind ->
                        genresByKind[kind.id]?.let { members ->
                            PodcastGenreSection(kind.title.takeUnless { it.isBlank() }, members)
                        }
                    }
                    // Example: with kinds A and B and genres whose kindId is A, null and C,
                    // grouped holds one section titled A. The null and C genres land in the
                    // untitled section, because C matches no kind.
                    val ungrouped = genres.filterNot {
                        val kindId = it.kindId
                        kindId != null && !kindId.isBlank() && kindId in kindIds
                    }
                    if (ungrouped.isNotEmpty()) {
                        sections = listOf(PodcastGenreSection(null, ungrouped))
                    }
                    // When the untitled section exists, it is placed before all kind sections.
                    sections = sections + grouped
                }
                uiState.value = PodcastGenresLoaded(sections)
            }
        }
        outcome.exceptionOrNull()?.let { error ->
            ErrorReports.record(null, error)
            if (filter == ContentFilterState.current) {
                uiState.value = PodcastGenresFailed
            }
        }
    }

    private suspend fun loadPodcastGenre() {
        val viewModel = taskC as PodcastGenreViewModel
        val uiState = viewModel.uiState
        val filter = loadContentFilter(viewModel.context)
        val outcome = runCatching { viewModel.repository.getPodcastGenre(viewModel.genreId, filter) }
        outcome.onSuccess { page ->
            if (filter == ContentFilterState.current) {
                // A null page means the genre does not exist and maps to a not-found state instead
                // of a failure.
                uiState.value = if (page == null) PodcastGenreNotFound else PodcastGenreLoaded(page.genre, page.podcasts)
            }
        }
        outcome.exceptionOrNull()?.let { error ->
            ErrorReports.record(null, error)
            if (filter == ContentFilterState.current) {
                uiState.value = PodcastGenreFailed
            }
        }
    }

    private suspend fun loadGenre() {
        val viewModel = taskC as GenreViewModel
        val uiState = viewModel.uiState
        val filter = loadContentFilter(viewModel.context)
        val outcome = runCatching { viewModel.repository.getGenre(viewModel.genreId, filter) }
        outcome.onSuccess { page ->
            if (filter == ContentFilterState.current) {
                uiState.value = if (page == null) GenreNotFound else GenreLoaded(page)
            }
        }
        outcome.exceptionOrNull()?.let { error ->
            ErrorReports.record(null, error)
            uiState.value = GenreFailed
        }
    }

    private suspend fun loadGenres() {
        val viewModel = taskC as GenresViewModel
        val uiState = viewModel.uiState
        val filter = loadContentFilter(viewModel.context)
        val outcome = runCatching { viewModel.repository.getGenres(filter) }
        outcome.onSuccess { genres ->
            if (filter == ContentFilterState.current) {
                // Visible genres are sorted first and then grouped, so each group keeps the sorted
                // order and groups appear in order of their first member. The !! requires every
                // groupKey to resolve to a GenreGroup; a null throws from onSuccess, which lies
                // outside runCatching.
                val groups = GenreCatalog.visibleGenres(genres)
                    .sortedWith(GenreComparator(0))
                    .groupBy { GenreGroup.fromKey(it.groupKey)!! }
                uiState.value = GenresLoaded(groups)
            }
        }
        outcome.exceptionOrNull()?.let { error ->
            ErrorReports.record(null, error)
            if (filter == ContentFilterState.current) {
                uiState.value = GenresFailed
            }
        }
    }

    private suspend fun loadCollection() {
        val viewModel = taskC as CollectionViewModel
        val uiState = viewModel.uiState
        val context = viewModel.context
        val filter = loadContentFilter(context)
        val outcome = runCatching { viewModel.repository.getCollection(0, viewModel.collectionId, filter) }
        outcome.onSuccess { page ->
            if (filter == ContentFilterState.current) {
                if (page != null) {
                    // Warm the image cache for the artwork of the page.
                    for (url in page.imageUrls()) {
                        // Each URL's request is only enqueued on the shared loader, so images load
                        // in the background and do not hold back the state update below.
                        val imageLoader = SingletonImageLoader.get(context)
                        val request = ImageRequest.Builder(context).data(url).build()
                        imageLoader.enqueue(request)
                    }
                }
                uiState.value = if (page == null) {
                    CollectionNotFound
                } else {
                    val featured = page.featured
                    // Featured items are removed from the main list by id, so an item present in
                    // both lists appears once. nextOffset is carried into the loaded state, where
                    // observePaging checks it before paging further.
                    val featuredIds = featured.mapTo(HashSet()) { it.id }
                    val rest = page.items.filterNot { it.id in featuredIds }
                    CollectionLoaded(page, featured, rest, page.nextOffset, false)
                }
            }
        }
        outcome.exceptionOrNull()?.let { error ->
            ErrorReports.record(null, error)
            if (filter == ContentFilterState.current) {
                uiState.value = CollectionFailed
            }
        }
    }

    private suspend fun releasePoToken() {
        val generator = taskC as PoTokenGenerator
        // Holding the generator's mutex keeps this teardown from interleaving with other code that
        // locks the same mutex. The WebView is released on the main thread, and an exception there
        // is caught so that the three fields are still cleared.
        generator.mutex.withLock {
            try {
                withContext(Dispatchers.Main) { generator.releaseWebView() }
            } catch (e: Exception) {
                Timber.tag("PoTokenGenerator")
            }
            generator.webView = null
            generator.session = null
            generator.token = null
        }
    }

    private suspend fun pumpReads() {
        val pool = taskB as ObjectPool<ByteBuffer>
        val reader = taskC as ChannelReader
        val channel = reader.channel
        val buffer = pool.borrow()
        // Closed-channel and cancellation exceptions fall through to the plain close in finally.
        // An IOException cancels the channel, while ReadFailure and ReadAborted close it with that
        // exception as the cause before finally runs.
        try {
            reader.readLoop(buffer)
        } catch (e: ClosedChannelException) {
            // the socket is gone; the channel is closed below
        } catch (e: CancellationException) {
            // cancelled; the channel is closed below
        } catch (e: IOException) {
            channel.cancel()
        } catch (e: ReadFailure) {
            channel.close(e)
        } catch (e: ReadAborted) {
            channel.close(e)
        } finally {
            // The buffer goes back to the pool on every exit path, including cancellation, so each
            // borrow is matched by exactly one recycle.
            pool.recycle(buffer)
            channel.close()
        }
    }

    private suspend fun pumpWrites() {
        val writer = taskC as ChannelWriter
        val pool = writer.pool
        val buffer = pool.borrow()
        try {
            writer.writeLoop(buffer)
        } finally {
            // As with reads, the borrowed buffer is recycled whether the write loop finishes,
            // throws or is cancelled.
            pool.recycle(buffer)
        }
    }

    /**
     * jobRef is handed to the block, and whatever Job it holds once the block returns is
     * cancelled. Because the block runs in coroutineScope, that happens only after the block and
     * every child it launched have finished.
     */
    private suspend fun runCancellingSession(scope: CoroutineScope): Any? {
        val jobRef = AtomicReference<Job?>(null)
        val block = androidx.compose.runtime.y1_2(
            taskA as Function2<*, *, *>,
            taskC as SessionTarget,
            scope,
            jobRef,
            null,
            9,
        )
        val result = coroutineScope(block as suspend CoroutineScope.() -> Any?)
        jobRef.get()?.cancel()
        return result
    }

    private suspend fun seekToPrevious() {
        val backStack = taskB as State<List<BackStackEntry>>
        // Precondition: the back stack holds at least two entries, or the index throws. The entry
        // just below the top is the seek target, and the float state's value is passed as the
        // first argument of seekTo.
        val previous = backStack.value[backStack.value.size - 2]
        (taskA as SeekableState<BackStackEntry>).seekTo((taskC as FloatState).floatValue, previous)
    }

    private suspend fun copyToWriter(scope: io.ktor.utils.io.g1_2) {
        io.ktor.utils.io.q_2(taskC as io.ktor.utils.io.z0_2, taskA as ByteSource, scope.a, 8193L).d(true)
        scope.a.f()
    }

    private suspend fun sendBlocking(): ChannelResult<Unit> {
        // send suspends until the element is accepted. Any throwable from it, including a closed
        // channel or cancellation, is returned as a closed ChannelResult carrying that cause
        // instead of propagating.
        val outcome = runCatching { (taskA as SendChannel<Any?>).send(taskC) }
        return if (outcome.isFailure) {
            ChannelResult.closed(outcome.exceptionOrNull())
        } else {
            ChannelResult.success(Unit)
        }
    }

    private suspend fun runGesture() {
        val node = taskB as GestureNode
        // onEnd runs in finally, so it fires whether the handler returns, throws or is cancelled.
        // Because onStart sits inside the try, a throw from onStart also still triggers onEnd.
        try {
            node.onStart?.invoke()
            (taskC as GestureHandler).handle(node)
        } finally {
            node.onEnd?.invoke()
        }
    }

    private suspend fun syncPlaybackTracker() {
        val context = taskA as Context?
        val config = taskC as TrackingConfig
        // context must be non-null; otherwise !! throws inside runCatching and is handled like any
        // other sync failure.
        val outcome = runCatching { PlaybackTracker.sync(context!!, config) }
        if (outcome.exceptionOrNull() != null) {
            Timber.tag("Ellavan_Tracker")
        }
    }

    private suspend fun syncListeningTracker() {
        val context = taskA as Context?
        val config = taskC as TrackingConfig
        // Same handling as the playback tracker: a null context or any sync exception is caught
        // and does not propagate.
        val outcome = runCatching { ListeningTracker.sync(context!!, config) }
        if (outcome.exceptionOrNull() != null) {
            Timber.tag("Ellavan_Tracker")
        }
    }

    private suspend fun forwardApplyNotifications() {
        (taskC as Channel<Unit>).consumeEach {
            SnapshotNotifier.pending.set(false)
            Snapshot.sendApplyNotifications()
        }
    }

    private suspend fun emitProduced(scope: CoroutineScope) {
        (taskA as FlowCollector<Any?>).emitAll((taskC as ChannelFlow<Any?>).produceImpl(scope))
    }

    private suspend fun runScopedFlow(scope: CoroutineScope) {
        val block = taskA as suspend CoroutineScope.(FlowCollector<Any?>) -> Unit
        block(scope, taskC as FlowCollector<Any?>)
    }

    private suspend fun collectPlaybackFlow() {
        val context = taskA as CoroutineContext
        val flow = taskB as Flow<Any?>
        val producer = taskC as ProduceStateScope<Any?>
        // An empty context skips withContext, so collection stays in the current coroutine; any
        // other context is used for the whole collection. Each emitted value replaces the produced
        // state.
        if (context == EmptyCoroutineContext) {
            flow.collect { producer.value = it }
        } else {
            withContext(context) { flow.collect { producer.value = it } }
        }
    }

    private suspend fun produceTransitionState(producer: ProduceStateScope<Any?>) {
        val model = taskA as TransitionModel
        val target = taskC as MutableState<Any?>
        // snapshotFlow re-reads currentValue whenever snapshot state it read changes and emits
        // only values that differ from the previous one. Each emitted value is written to both the
        // produced state and the target.
        snapshotFlow { model.currentValue }.collect { value ->
            producer.value = value
            target.value = value
        }
    }

    private suspend fun collectRoute() {
        val provider = taskA as LibraryViewModel
        val argument = taskB as ItemRow
        val target = taskC as MutableState<Any?>
        // Collection continues until the flow completes or the coroutine is cancelled, and each
        // route for the row's item id overwrites the target state.
        provider.observeRoutes(argument.item.id).collect { target.value = it }
    }

    private suspend fun runDelayedActions() {
        val track = taskA as Track
        // When auto-download is on, the track's sourceId must be non-null, or !! throws before the
        // delay. After a fixed 500 ms pause, the callback in taskB runs, then the one in taskC.
        if (AutoDownload.isEnabled()) {
            DownloadQueue.enqueue(listOf(track.sourceId!!))
        }
        delay(500L)
        (taskB as () -> Unit)()
        (taskC as () -> Unit)()
    }

    private suspend fun updateLazyState() {
        val state = taskC as SeekableState<Any?>
        // Reads of the state are observed first, so its changes reach the registered onChanged
        // callback. Under the state's mutex, the current value then catches up with the target,
        // and any waiting continuation is resumed once and cleared so it cannot be resumed twice.
        SeekableStateObserver.observer.observeReads(state, SeekableStateObserver.onChanged, state.readTarget)
        state.mutex.withLock {
            state.currentValue = state.targetState.value
            state.pendingContinuation?.resume(state.targetState.value)
            state.pendingContinuation = null
        }
    }

    private suspend fun handleUriEvent() {
        (taskA as AttributionClient).registrar.registerSource(taskB as Uri, taskC as InputEvent)
    }

    private suspend fun fetchAndPostToken() {
        val entry = taskB as MediaEntry
        try {
            val applicationContext = (taskA as Context).applicationContext
            // The resolver is taken from the Hilt entry point of the application component, looked
            // up through applicationContext. Only a successful resolve posts a ResolvedEntryEvent
            // to the view model.
            val resolver = EntryPointAccessors.fromApplication(applicationContext, AppEntryPoint::class.java)
                .textResolver()
            val token = resolver.resolve(entry)
            (taskC as LibraryViewModel).onEvent(ResolvedEntryEvent(entry, token, 1))
        } catch (e: Exception) {
            // a failed lookup leaves the view model untouched
        }
    }

    private suspend fun followSourceState(scope: CoroutineScope) {
        val source = taskA as State<Any?>
        val animated = taskC as AnimatedValue
        // Each new source value launches its own animation in the outer scope, so collection never
        // waits for one to finish. A newer target may start while an earlier animation is still
        // running.
        snapshotFlow { source.value }.collect { target ->
            scope.launch { animated.animateTo(target) }
        }
    }

    /**
     * Suspends for the worker's foreground info, then stores it as the future's result.
     */
    private suspend fun notImplemented() {
        (taskB as JobFuture).result.set((taskC as CoroutineWorker).getForegroundInfo())
    }

    private suspend fun observePaging() {
        // Paging is watched only when a loaded state exists and it has a non-null nextOffset.
        // distinctUntilChanged with the true check makes loadMore fire once per arrival at the end
        // of the list, not on every frame spent there; scrolling away and back fires it again.
        val loaded = taskA as CollectionLoaded?
        if (loaded?.nextOffset != null) {
            val listState = taskB as LazyListState
            val viewModel = taskC as CollectionViewModel
            snapshotFlow { !listState.canScrollForward }
                .distinctUntilChanged()
                .collect { atEnd -> if (atEnd) viewModel.loadMore() }
        }
    }

    private suspend fun observeResults() {
        val scrolled = taskC as MutableState<Boolean>
        // The scrolled flag limits the jump to item 0 to the first time a non-empty result list is
        // seen while the flag is false.
        if ((taskA as List<*>).isNotEmpty() && !scrolled.value) {
            (taskB as LazyListState).scrollToItem(0)
            scrolled.value = true
        }
    }

    private suspend fun handleScrollToTop() {
        // A null or false enabled state returns before anything runs. Otherwise taskB is invoked
        // with 0 and true, and then, if the current back stack entry and its state handle exist, c
        // is called on the handle with false and "scrollToTop".
        val enabled = taskA as State<Boolean>?
        if (enabled == null || !enabled.value) {
            return
        }
        (taskB as suspend (Int, Boolean) -> Any?)(0, true)
        (taskC as MutableState<BackStackEntry?>).value?.stateHandle?.c(false, "scrollToTop")
    }
}
