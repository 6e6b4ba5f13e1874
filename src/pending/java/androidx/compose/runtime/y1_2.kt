/*
 * Runs one of many suspend jobs, picked by an integer `switchId` fixed at construction, through a
 * single `invoke(Any?)` entry point. Each constructor stores its arguments in the five `slot`
 * fields, and the matching branch casts those slots back to concrete types. Several constructors
 * put arguments into slots in an order that differs from their parameter order. The branch being
 * run must find the slot layout its constructor wrote, so a mismatched id and constructor fails
 * with a ClassCastException. The single argument to `invoke` is read by each branch as a coroutine
 * scope, a flow, a producer, a channel or a record, or is ignored.
 */
package androidx.compose.runtime

import android.content.Context
import android.view.View
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.media3.exoplayer.ExoPlayer
import channels.SendHandle
import com.talvito.ellavan.R
import config.BuildFlags
import converters.StreamConverter
import database.DatabaseHelpers
import database.MusicDatabase
import engine.RawSession
import engine.RequestData
import engine.ResponseData
import engine.ResponseKeys
import app.db.entities.PlaylistEntity
import entities.PlaylistRecord
import app.db.entities.PlaylistSongMap
import entities.RunnerBlock
import flags.Features
import flowops.FlowOps
import flows.ChannelScope
import geometry.Bounds
import gestures.BackEventCollector
import handles.DisposeHandle
import headersupport.HeaderAdapters
import httpmodel.RequestMethod
import httpmodel.ResponseHeaders
import httpmodel.ResponseStatus
import httpparser.ResponseParser
import app.cast.PlayerViewModel
import imageloading.ExecuteTask
import imageloading.Listener
import imageloading.LoaderImpl
import imageloading.Loaders
import inputtext.FieldValue
import inputtext.IndexCallback
import inputtext.InputOptions
import inputtext.OffsetMap
import inputtext.TextInputHost
import installer.InstallResult
import installer.InstallState
import installer.InstallerType
import io.ktor.util.date.GMTDate
import java.io.EOFException
import java.io.File
import java.nio.charset.Charset
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import jobs.DbBlock
import jobs.IoTask
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import lazygrid.GridScrollState
import lazylist.ListScrollState
import lists.SingleLists
import mappers.SongMappers
import mediaconv.MediaItemMapper
import mediamodel.QueueWindow
import models.CollectionRef
import models.RemotePlaylist
import models.RemoteSong
import navigation.BackStackEntry
import navigation.Navigator
import pipeline.InterceptorChain
import platform.InputHost
import playback.PositionUpdater
import pointergestures.GestureLoops
import pointergestures.PressScope
import pointergestures.ScrollableHandle
import pointergestures.TapHandler
import pointerinput.PointerScope
import requests.ImageRequestData
import requests.RequestBuilder
import results.MediaResult
import results.ResultGroup
import results.Selection
import rikka.shizuku.Shizuku
import scrolling.ScrollProbe
import seeking.SeekAnimation
import seeking.SeekState
import seeking.TransitionHandle
import seeking.Vector1
import selection.SelectionManager
import shared.ConnectionChecker
import shared.ConnectionParser
import shared.KeyedAction
import shared.MediaRepository
import shared.SuspendTask
import shared.UrlHelpers
import shared.VersionParser
import sizing.SizeSpec
import snackbar.SnackbarController
import snackbar.SnackbarOutcome
import snapshot.GlobalSnapshots
import songs.SongEntity
import sync.ListSync
import sync.SongFetcher
import app.settings.ShellProbeCoroutine
import app.settings.ShizukuAndAlbumArtTask
import app.settings.StateFlagAction
import textinput.FieldHelpers
import textinput.FieldState
import textinput.LayoutHolder
import textinput.Measurements
import textinput.ValueCollector
import textservice.InputManager
import textservice.InputSession
import textservice.SessionHolder
import textservice.SessionRequest
import uitext.ChangeCallback
import uitext.RangeUtils
import util.IndexUpdates
import util.SessionRequestAdapter
import viewmodels.ScreenModel
import viewport.VisibleRequester
import app.background.BackgroundTask

/**
 * Implements a one-argument suspend function whose behaviour depends only on `switchId` and the
 * captured slots. The `completion` parameter accepted by every constructor is never stored.
 */
@Suppress("UNCHECKED_CAST")
class y1_2 : suspend (Any?) -> Any? {
    /**
     * Selects the branch in `invoke`. Ids 0 to 26 have their own branches, and any other value
     * falls through to the stream-serialising `else` branch.
     */
    @JvmField
    val switchId: Int

    /**
     * Mutable, null until a constructor sets it. The three-value constructor and the seek
     * constructor leave it null.
     */
    @JvmField
    var slot0: Any? = null

    /**
     * Mutable and null by default. Every constructor except the seek one assigns it.
     */
    @JvmField
    var slot1: Any? = null

    /**
     * Every constructor must assign this `val`, because Kotlin requires it. So `slot2` and `slot3`
     * are the only slots guaranteed to be set.
     */
    @JvmField
    val slot2: Any?

    @JvmField
    val slot3: Any?

    @JvmField
    var slot4: Any? = null

    /**
     * Fixes the id at 26, so `invoke` runs `startSession`, which reads the pointer scope, both
     * callbacks and the press scope from `slot0` to `slot3`.
     */
    constructor(
        pointerScope: PointerScope,
        onPress: Function3<*, *, *, *>,
        onTap: Function1<*, *>,
        pressScope: PressScope,
        completion: Continuation<*>?
    ) {
        switchId = 26
        slot0 = pointerScope
        slot1 = onPress
        slot2 = onTap
        slot3 = pressScope
    }

    /**
     * The second argument goes to `slot4`, not `slot1`, and the remaining arguments shift up by
     * one. Callers must pass values in parameter order, which is not slot order.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        completion: Continuation<*>?,
        switchId: Int
    ) {
        this.switchId = switchId
        slot0 = first
        slot4 = second
        slot1 = third
        slot2 = fourth
        slot3 = fifth
    }

    /**
     * Fills `slot0` to `slot3` in argument order and leaves `slot4` null. Branches that read
     * `slot4` cannot be built with this form.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<*>?,
        switchId: Int
    ) {
        this.switchId = switchId
        slot0 = first
        slot1 = second
        slot2 = third
        slot3 = fourth
    }

    /**
     * Fills only `slot1` to `slot3`, leaving `slot0` and `slot4` null. This matches branch 0,
     * which reads just those three slots plus the `invoke` argument.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, switchId: Int) {
        this.switchId = switchId
        slot1 = first
        slot2 = second
        slot3 = third
    }

    /**
     * Typed layout for the scroll-probe branches 12 and 13: the key in `slot0`, the list state in
     * `slot1`, the extra value in `slot4`, the second scroll state in `slot2` and the callback in
     * `slot3`.
     */
    constructor(
        key: String,
        listState: ListScrollState,
        value: Any?,
        scrollState: ScrollableHandle,
        onChange: Function1<*, *>,
        completion: Continuation<*>?,
        switchId: Int
    ) {
        this.switchId = switchId
        slot0 = key
        slot1 = listState
        slot4 = value
        slot2 = scrollState
        slot3 = onChange
    }

    /**
     * Fixes the id at 25 (`checkUrlValidity`). The checker goes to `slot4` and the three states go
     * to `slot1` to `slot3`, matching the casts in that method.
     */
    constructor(
        checker: ConnectionChecker,
        input: MutableState<*>,
        isChecking: MutableState<*>,
        isValid: MutableState<*>,
        completion: Continuation<*>?
    ) {
        switchId = 25
        slot4 = checker
        slot1 = input
        slot2 = isChecking
        slot3 = isValid
    }

    /**
     * Fixes the id at 21 (`animateScroll`). Only `slot2` to `slot4` are set, and `slot0` and
     * `slot1` stay null.
     */
    constructor(state: SeekState, target: Any?, transition: TransitionHandle, completion: Continuation<*>?) {
        switchId = 21
        slot2 = state
        slot4 = target
        slot3 = transition
    }

    /**
     * Most branches return Unit. Branches 4, 6, 9, 11, 15 and 18 return the value their last call
     * or expression produced.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (switchId) {
            0 -> {
                // The job of the calling scope is recorded so the `finally` block can tell whether
                // the stored job is still the one this call set.
                val callingJob = (input as CoroutineScope).coroutineContext.job
                val recomposer = slot1 as Recomposer
                // The close-cause check, the two state checks and the store of the calling job all
                // run under the same lock. Two concurrent callers therefore cannot both pass the
                // checks.
                synchronized(recomposer.d) {
                    val closeCause = recomposer.f
                    if (closeCause != null) {
                        throw closeCause
                    }
                    if (recomposer.v.value <= x1_2.ShuttingDown) {
                        throw IllegalStateException("Recomposer shut down")
                    }
                    if (recomposer.e != null) {
                        throw IllegalStateException("Recomposer already running")
                    }
                    recomposer.e = callingJob
                    recomposer.y()
                }
                // Register the apply observer with the global snapshot.
                val applyObserver = ChangeCallback(recomposer, 3)
                GlobalSnapshots.advance(GlobalSnapshots.noOpCallback)
                synchronized(GlobalSnapshots.lock) {
                    // The observer list is replaced by a new list built under the global snapshot
                    // lock, not changed in place.
                    GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers + applyObserver
                }
                // This handle is what the `finally` block uses to remove the observer again, so
                // registration and removal stay paired.
                val unregisterApplyObserver = DisposeHandle(applyObserver, 13)
                Recomposer.A.update { it.adding(recomposer.z) }
                // Whatever happens inside the `try`, normal completion or cancellation, the
                // `finally` block undoes the registration steps in reverse.
                try {
                    val compositions = synchronized(recomposer.d) {
                        recomposer.D()
                    }
                    for (i in 0 until compositions.size) {
                        compositions[i].s()
                    }
                    // `coroutineScope` suspends until the runner block and all of its children
                    // finish. Cleanup therefore runs only when that work ends or is cancelled.
                    coroutineScope(RunnerBlock(slot2 as a2_2, slot3 as z0_2, null, 4))
                } finally {
                    unregisterApplyObserver.dispose()
                    synchronized(recomposer.d) {
                        // Clears the stored job only if it is still this call's job, so a job
                        // recorded by a later start is left alone.
                        if (recomposer.e === callingJob) {
                            recomposer.e = null
                        }
                        recomposer.y()
                    }
                    Recomposer.A.update { it.removing(recomposer.z) }
                }
                Unit
            }
            // Checks prerequisites in a fixed order: installed, running, then permission. Each
            // failed check writes one localized message to the error state and stops. For example,
            // if the service is installed but not running, only the "not running" message appears
            // and the selection callback is never called.
            1 -> {
                val errorState = slot3 as MutableState<Any?>
                val context = slot0 as Context
                val installed = withContext(Dispatchers.IO, ShizukuAndAlbumArtTask(context, null, 0))
                if (!(installed as Boolean)) {
                    errorState.value = context.getString(R.string.installer_shizuku_not_installed)
                    return Unit
                }
                val running = withContext(Dispatchers.IO, ShellProbeCoroutine(2, null, 1))
                if (!(running as Boolean)) {
                    errorState.value = context.getString(R.string.shizuku_not_running)
                    return Unit
                }
                (slot1 as IndexCallback).invoke((slot2 as InstallerType).ordinal)
                val granted = withContext(Dispatchers.IO, ShellProbeCoroutine(2, null, 2))
                if (!(granted as Boolean)) {
                    // An error message is written only if `requestPermission` itself throws. A
                    // request that returns normally leaves the error state unchanged while the
                    // user answers.
                    val request = runCatching {
                        Shizuku.requestPermission(0)
                    }
                    if (request.exceptionOrNull() != null) {
                        errorState.value = context.getString(R.string.shizuku_permission_required)
                    }
                }
                Unit
            }
            // Reloads items for the key in `slot4`. An empty result, or one equal to the current
            // value, leaves both the list and the indices untouched.
            2 -> {
                val itemsState = slot1 as MutableState<Any?>
                val items = (slot0 as MediaRepository).queryItems(slot4 as String) as List<*>
                if (items.isNotEmpty()) {
                    if (items != itemsState.value) {
                        itemsState.value = items
                        val indexState = slot2 as w2_2
                        // Both stored indices are clamped into the new list. For example, index 7
                        // with a new five-item list gives `lastIndex` 4, so the index becomes 4.
                        // The `isNotEmpty` check guarantees `lastIndex` is at least 0, so the
                        // range is valid.
                        IndexUpdates.set(indexState.j().coerceIn(0, items.lastIndex), indexState)
                        val scrollIndexState = slot3 as w2_2
                        scrollIndexState.k(scrollIndexState.j().coerceIn(0, items.lastIndex))
                    }
                }
                Unit
            }
            // Picks one result using the selected types and the preferred value, then resolves its
            // URL. Images use `imageUrl`; videos use `videoUrl` only when it is non-null. Any
            // other type, or an empty result, loads nothing.
            3 -> {
                val found = (slot0 as MediaRepository).queryMedia(slot4 as String) as List<*>
                val context = slot1 as Context
                val selectedTypes = (slot3 as State<*>).value as Set<*>
                val preferred = slot2 as String
                if (found.isNotEmpty()) {
                    val media = found[Selection.pick(found, selectedTypes, preferred).index] as MediaResult
                    val type = media.type
                    val url = if (type == "image") {
                        UrlHelpers.resolve(media.imageUrl)
                    } else if (type == "video") {
                        val videoUrl = media.videoUrl
                        if (videoUrl != null) UrlHelpers.resolve(videoUrl) else null
                    } else {
                        null
                    }
                    if (url != null) {
                        val loader = Loaders.get(context)
                        val builder = RequestBuilder(context)
                        builder.data = url
                        val request = builder.build()
                        val loaderImpl = loader as LoaderImpl
                        // Prefetch the artwork without waiting for it.
                        loaderImpl.scope.async(
                            loaderImpl.options.contextLazy.value as CoroutineContext,
                            block = ExecuteTask(loaderImpl, request, null, 0)
                        )
                    }
                }
                Unit
            }
            4 -> {
                val request = slot0 as ImageRequestData
                // The chain starts at interceptor index 0 with the request as both the initial and
                // the current request. The last flag is true whenever `slot3` is non-null.
                val chain = InterceptorChain(
                    request,
                    (slot4 as LoaderImpl).components.interceptors,
                    0,
                    request,
                    slot1 as SizeSpec,
                    slot2 as Listener,
                    slot3 != null
                )
                chain.proceed()
            }
            // Sets the installing flag, waits 1200 ms for every installer type except NATIVE, runs
            // the install on the IO dispatcher, clears the flag, and passes the `InstallResult` to
            // the callback in `slot3`.
            5 -> {
                val installerType = slot4 as InstallerType
                val installState = slot0 as InstallState
                installState.isInstalling.value = true
                if (installerType != InstallerType.NATIVE) {
                    delay(1200L)
                }
                val context = slot1 as Context
                val file = slot2 as File
                val result = withContext(Dispatchers.IO, IoTask(installerType, context, file, null, 6)) as InstallResult
                installState.isInstalling.value = false
                (slot3 as (Any?) -> Any?).invoke(result)
                Unit
            }
            6 -> {
                val input = slot0 as io.ktor.utils.io.t_2
                // A null parse result means the stream ended before a response head was read. That
                // case is reported as an EOF wrapped in the channel exception type.
                val raw = ResponseParser.parseResponse(input)
                    ?: throw io.ktor.utils.io.w0_2(
                        EOFException("Failed to parse HTTP response: the server prematurely closed the connection")
                    )
                val headers = raw.headers
                val output = slot4 as io.ktor.utils.io.m0_2
                val callContext = slot1 as CoroutineContext
                val requestTime = slot2 as GMTDate
                val requestData = slot3 as RequestData
                // `use` closes the parsed response head once the `ResponseData` has been built, on
                // both the upgrade path and the normal path.
                raw.use {
                    val statusCode = raw.statusCode
                    val status = ResponseStatus(statusCode, raw.statusText.toString())
                    // A missing or non-numeric Content-Length becomes -1, which the body reader
                    // receives as "length unknown".
                    val contentLength = headers.get("Content-Length")?.toString()?.toLongOrNull() ?: -1L
                    val transferEncoding = headers.get("Transfer-Encoding")?.toString()
                    val connection = ConnectionParser.parse(headers.get("Connection"))
                    val responseHeaders = ResponseHeaders(HeaderAdapters.wrap(headers))
                    val version = VersionParser.parse(raw.version)
                    // An upgrade response gets no body. Instead, the raw input and output channels
                    // are handed over as a session bound to the call context.
                    if (status == ResponseStatus.upgradeStatus) {
                        val session = RawSession(input, output, callContext)
                        ResponseData(status, requestTime, responseHeaders, version, session, callContext)
                    } else {
                        val body: Any
                        // A body is read only when all three conditions hold. For example, status
                        // 103 gives 103 / 100 = 1 and is excluded, while status 200 gives 2 and
                        // passes unless it is in the empty or no-body list.
                        if (requestData.method != RequestMethod.bodilessMethod &&
                            !listOf(ResponseStatus.emptyStatus, ResponseStatus.noBodyStatus).contains(status) &&
                            statusCode / 100 != 1
                        ) {
                            // The reader runs in a scope built from the call context, so
                            // cancelling the call also cancels body reading. The coroutine name
                            // labels that reader.
                            val bodyScope = CoroutineScope(callContext + CoroutineName("cio-client-body-reader"))
                            val bodyReader = io.ktor.client.engine.cio.q_2(
                                version,
                                contentLength,
                                transferEncoding,
                                connection,
                                input,
                                null
                            )
                            body = io.ktor.utils.io.p0_2.K(bodyScope, null, bodyReader, 1).a
                        } else {
                            body = io.ktor.utils.io.s_2.b
                        }
                        if (requestData.attributes.getOrNull(ResponseKeys.key) != null) {
                            throw ClassCastException()
                        }
                        ResponseData(status, requestTime, responseHeaders, version, body, callContext)
                    }
                }
            }
            // `snapshotFlow` does not complete by itself, so this collection runs until it is
            // cancelled or fails. The `finally` block releases the field state in both cases.
            7 -> {
                val fieldState = slot0 as FieldState
                try {
                    val flow = snapshotFlow(StateFlagAction(slot4 as MutableState<*>, 24))
                    flow.collect(
                        ValueCollector(
                            fieldState,
                            slot1 as TextInputHost,
                            slot2 as SelectionManager,
                            slot3 as InputOptions,
                            0
                        )
                    )
                } finally {
                    FieldHelpers.release(fieldState)
                }
                Unit
            }
            // Asks the requester to bring the cursor box into view for the end of the selection,
            // after mapping that offset into transformed text.
            8 -> {
                val requester = slot0 as VisibleRequester
                val value = slot4 as FieldValue
                val layoutInfo = (slot1 as FieldState).layoutInfo
                val layout = (slot2 as LayoutHolder).layout
                val offsetMap = slot3 as OffsetMap
                val offset = offsetMap.toTransformed(RangeUtils.end(value.selection))
                // Chooses which box to use. An offset inside the text uses its own cursor box. An
                // offset at the end of non-empty text uses the previous character; for example,
                // text "abc" with offset 3 uses `cursorRect(2)`. Offset 0 on empty text builds a
                // box directly.
                val bounds = if (offset < layout.input.text.value.length) {
                    layout.cursorRect(offset)
                } else if (offset != 0) {
                    layout.cursorRect(offset - 1)
                } else {
                    // Empty text: a one pixel wide box as tall as a line.
                    val size = Measurements.minSize(layoutInfo.style, layoutInfo.density, layoutInfo.resolver)
                    // The masked value is the low 32 bits of the packed size. It is used as the
                    // box height.
                    Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.request(bounds)
                Unit
            }
            // Wraps the incoming scope, send handle, second scope, block and atomic reference in a
            // `ChannelScope`. It then runs the block from `slot0` with that scope and returns the
            // block's result.
            9 -> {
                val scope = input as CoroutineScope
                val channelScope = ChannelScope(
                    scope,
                    slot1 as SendHandle,
                    slot2 as CoroutineScope,
                    slot0 as Function2<*, *, *>,
                    slot3 as AtomicReference<*>
                )
                (slot0 as suspend (Any?) -> Any?).invoke(channelScope)
            }
            // Drives a back gesture. With more than one entry on the stack, progress is reset to 0
            // and the top two entries are marked as transitioning before any events are collected.
            10 -> {
                val progress = slot2 as t2_2
                val isDragging = slot3 as MutableState<Boolean>
                val navigator = slot0 as Navigator
                val backStack = slot1 as State<List<*>>
                val events = input as Flow<*>
                var top: BackStackEntry? = null
                if (backStack.value.size > 1) {
                    progress.k(0.0f)
                    top = backStack.value.last() as BackStackEntry
                    navigator.markTransitioning(top)
                    navigator.markTransitioning(backStack.value[backStack.value.size - 2] as BackStackEntry)
                }
                try {
                    // Normal completion of the event flow finishes the transition for the top
                    // entry. Cancellation only clears the dragging flag and leaves the transition
                    // unfinished.
                    events.collect(BackEventCollector(3, backStack, isDragging, progress))
                    if (backStack.value.size > 1) {
                        isDragging.value = false
                        navigator.finishTransition(top!!, false)
                    }
                } catch (e: CancellationException) {
                    if (backStack.value.size > 1) {
                        isDragging.value = false
                    }
                }
                Unit
            }
            // Starts one IO request per id in parallel. `awaitAll` fails as a whole if any request
            // fails.
            11 -> {
                val scope = input as CoroutineScope
                val seenKeys = LinkedHashSet<Any?>()
                val source = slot2 as String
                val filter = slot3 as String
                val requests = (slot1 as Iterable<*>).map { id ->
                    scope.async(Dispatchers.IO, block = IoTask(source, filter, id as String, null, 9))
                }
                val groups = (requests.awaitAll() as List<Iterable<*>>).flatten()
                // Keep the first group for each key, then drop empty ones.
                val unique = groups.filter { seenKeys.add((it as ResultGroup).key) }
                unique.filter { (it as ResultGroup).items.isNotEmpty() }
            }
            12 -> {
                val key = slot0 as String
                // Builds a snapshot probe over the two list states, the extra value and the
                // callback. Only changed values reach the keyed action, through `deduplicate`.
                val probe = snapshotFlow(
                    ScrollProbe(slot1 as ListScrollState, slot4, slot2 as ListScrollState, slot3 as Function1<*, *>, 7)
                )
                FlowOps.collectEach(FlowOps.deduplicate(probe), KeyedAction(key, null, 19))
                Unit
            }
            13 -> {
                val key = slot0 as String
                // Same as branch 12, except the second state is cast to a grid scroll state and
                // the probe is built with a different mode argument.
                val probe = snapshotFlow(
                    ScrollProbe(slot1 as ListScrollState, slot4, slot2 as GridScrollState, slot3 as Function1<*, *>, 8)
                )
                FlowOps.collectEach(FlowOps.deduplicate(probe), KeyedAction(key, null, 19))
                Unit
            }
            14 -> {
                // The incoming producer is passed into the task together with the context and
                // flow. The task runs through the lifecycle helper using the two lifecycle values
                // in `slot0` and `slot1`.
                val producer = input as s1_2
                androidx.lifecycle.v0_2.i(
                    slot0 as androidx.lifecycle.p_2,
                    slot1 as androidx.lifecycle.o_2,
                    SuspendTask(slot2 as CoroutineContext, slot3 as Flow<*>, producer, null, 18)
                )
                Unit
            }
            15 -> {
                val sessionHolder = slot2 as SessionHolder
                val host = slot0 as InputHost
                val scope = input as CoroutineScope
                val view: View = host.view
                // Creates the input manager and session for the host's view. The optional callback
                // in `slot1` sees the session before the holder does.
                val inputManager = InputManager(view)
                val session = InputSession(host.view, SessionRequestAdapter(slot3 as SessionRequest), inputManager)
                if (Features.enabled) {
                    scope.launch(block = BackgroundTask(sessionHolder, inputManager, null, 4))
                }
                (slot1 as ((Any?) -> Any?)?)?.invoke(session)
                // The holder exposes the session only while `runSession` is suspended. The
                // `finally` block clears it even on cancellation, and the branch returns whatever
                // `runSession` returns.
                sessionHolder.current = session
                try {
                    host.runSession(session)
                } finally {
                    sessionHolder.current = null
                }
            }
            16 -> {
                (slot0 as () -> Any?).invoke()
                ListSync.reorder(
                    slot1 as SnapshotStateList<*>,
                    slot2 as Function1<*, *>,
                    slot3 as Function1<*, *>,
                    androidx.lifecycle.q_2(slot4 as MusicDatabase, null, 20)
                )
                Unit
            }
            // Ids 17 to 26 delegate to private methods. Each method reads its own slot layout,
            // described on that method.
            17 -> collectSource(input)
            18 -> mapSongs(input)
            19 -> saveSongs()
            20 -> loadPlaylist(input)
            21 -> animateScroll()
            22 -> showDelayedSnackbar()
            23 -> monitorShizukuStatus(input)
            24 -> showRemovedSongSnackbar()
            25 -> checkUrlValidity()
            26 -> startSession(input)
            else -> {
                // Reached for any id outside 0 to 26. It serialises each value of the flow with
                // the given serializer and charset into the incoming channel.
                val channel = input as io.ktor.utils.io.m0_2
                StreamConverter.serializeTo(
                    slot0 as StreamConverter,
                    slot1 as Flow<*>,
                    slot2 as KSerializer<Any?>,
                    slot3 as Charset,
                    channel
                )
                Unit
            }
        }
    }

    /**
     * Observes the database entry for the collection key and feeds every emitted value to a
     * collector. The collector also holds the context, scope, screen model, reference and
     * database, and it suspends for as long as the flow emits.
     */
    private suspend fun collectSource(input: Any?): Any {
        val db = slot0 as MusicDatabase
        val coroutineScope = input as CoroutineScope
        val ref = slot1 as CollectionRef
        val source = db.observe(ref.key)
        source.collect(ValueCollector(slot2 as Context, coroutineScope, slot3 as ScreenModel, ref, db))
        return Unit
    }

    /**
     * An empty preloaded list triggers a fetch by the remote playlist id. The songs are then
     * mapped to entities and written in one database transaction. The method returns their ids in
     * list order; for example, three songs give three ids in the same order. When the build flag
     * is on, a background task is also started for the playlist.
     */
    private suspend fun mapSongs(input: Any?): Any {
        val db = slot1 as MusicDatabase
        val download = slot3 as RemotePlaylist
        val playlist = input as PlaylistRecord
        var domain = slot0 as List<*>
        if (domain.isEmpty()) {
            domain = SongFetcher.fetchSongs(download.id, db) as List<*>
        }
        val entities = ArrayList(domain.map { SongMappers.toEntity(it as RemoteSong) })
        db.transaction(DbBlock(7, entities))
        if (BuildFlags.isEnabled()) {
            val coroutineScope = slot2 as CoroutineScope
            coroutineScope.launch(Dispatchers.IO, block = BackgroundTask(playlist, download, null, 17))
        }
        return entities.map { it.id }
    }

    /**
     * Uses two database handles. Songs are fetched through `slot2` when the preloaded list is
     * empty and written through `slot4`. Each song is inserted on its own, and then each playlist
     * link is inserted on its own. Positions follow list order, so three songs get positions 0, 1
     * and 2.
     */
    private suspend fun saveSongs(): Any {
        val db = slot4 as MusicDatabase
        var domain = slot0 as List<*>
        if (domain.isEmpty()) {
            val download = slot1 as RemotePlaylist
            domain = SongFetcher.fetchSongs(download.id, slot2 as MusicDatabase) as List<*>
        }
        val entities = ArrayList(domain.map { SongMappers.toEntity(it as RemoteSong) })
        for (entity in entities) {
            DatabaseHelpers.insertSong(db, entity)
        }
        val playlist = slot3 as PlaylistEntity
        val links = entities.mapIndexed { i, song ->
            PlaylistSongMap(playlist.id, song.id, i)
        }
        for (link in links) {
            db.insertPlaylistSong(link)
        }
        return Unit
    }

    /**
     * Publishes the preloaded song list to the producer. If that list is empty, it publishes the
     * songs fetched for the remote playlist instead.
     */
    private suspend fun loadPlaylist(input: Any?): Any {
        val producer = input as s1_2
        var songs = slot1 as List<*>
        if (songs.isEmpty()) {
            songs = SongFetcher.fetchSongs((slot2 as RemotePlaylist).id, slot3 as MusicDatabase) as List<*>
        }
        producer.value = songs
        return Unit
    }

    /**
     * Moves the seek state toward `target`. When the target differs from the current state, any
     * running animation is cancelled and the fraction is reset to 0. The transition is then
     * retargeted, and its play time is reset to 0 before the new target is stored.
     */
    private suspend fun animateScroll(): Any {
        val transition = slot3 as TransitionHandle
        val target = slot4
        val state = slot2 as SeekState
        val current = (state.currentStateHolder as a3_2).value
        if (target != current) {
            SeekState.cancelAnimations(state)
            state.setFraction(0.0f)
            transition.updateTarget(target)
            transition.setPlayTimeNanos(0L)
            state.setInitialState(current)
            (state.currentStateHolder as a3_2).value = target
        }
        val mutex = state.mutex
        mutex.lock()
        // The composed target is read under the state's mutex, and the mutex is released in
        // `finally` even if the read throws.
        val composedTarget = try {
            state.composedTargetState
        } finally {
            mutex.unlock(null)
        }
        if (target != composedTarget) {
            // Wait until the new target has been composed.
            if (state.lastFrameTimeNanos == Long.MIN_VALUE) {
                coroutineContext.monotonicFrameClock.withFrameNanos(state.frameCallback)
            } else {
                state.awaitNextFrame()
            }
            SeekState.applyPendingTarget(state)
        }
        // If the target state already equals the target after the frame, nothing remains to
        // animate.
        if ((state.targetStateHolder as a3_2).value == target) {
            return Unit
        }
        if (state.fraction() < 1.0f) {
            var animation = state.seekAnimation
            // A new animation is set up only when none exists or the current one has a spec.
            // Otherwise the existing animation is kept as it is.
            if (animation == null || animation.spec != null) {
                val spec = animation?.spec
                var velocity = SeekState.defaultVelocity
                if (spec != null) {
                    velocity = spec.velocityFromNanos(
                        animation!!.playTimeNanos,
                        animation.startVector,
                        SeekState.targetVector,
                        animation.initialVelocity ?: velocity
                    ) as Vector1
                } else if (animation != null && animation.playTimeNanos != 0L) {
                    // Without a spec, velocity is one full sweep per duration. For example, a
                    // duration of 500,000,000 ns gives 0.5 s, which becomes a velocity of 2.0. A
                    // duration of zero or less keeps the default velocity.
                    val durationNanos = animation.durationNanos
                    val durationSeconds =
                        (if (durationNanos == Long.MIN_VALUE) state.totalDurationNanos else durationNanos) / 1E9f
                    if (!(durationSeconds <= 0.0f)) {
                        velocity = Vector1(1.0f / durationSeconds)
                    }
                }
                if (animation == null) {
                    animation = SeekAnimation()
                }
                val startVector = animation.startVector
                animation.spec = null
                animation.isComplete = false
                animation.start = state.fraction()
                startVector.set(0, state.fraction())
                animation.durationNanos = state.totalDurationNanos
                val totalDuration = animation.durationNanos
                animation.playTimeNanos = 0L
                animation.initialVelocity = velocity
                // Remaining time scales with the unfinished part. For example, fraction 0.25 with
                // a total of 400,000,000 ns leaves 300,000,000 ns.
                animation.remainingNanos = ((1.0 - state.fraction()) * totalDuration).roundToLong()
                state.seekAnimation = animation
            }
        }
        // After the animations run, the target becomes the initial state and the fraction goes
        // back to 0, ready for the next seek.
        SeekState.runAnimations(state)
        state.setInitialState(target)
        SeekState.finishAnimations(state)
        state.setFraction(0.0f)
        return Unit
    }

    /**
     * Does nothing when the playlist state already holds a value or the song is local. Otherwise,
     * after 500 ms, it starts an IO task with the context, the song and the database on the scope
     * in `slot4`.
     */
    private suspend fun showDelayedSnackbar(): Any {
        val song = slot0 as SongEntity
        val playlistState = slot1 as MutableState<*>
        if (playlistState.value != null || song.isLocal) {
            return Unit
        }
        delay(500L)
        (slot4 as CoroutineScope).launch(
            Dispatchers.IO,
            block = SuspendTask(slot2 as Context, song, slot3 as MusicDatabase, null, 24)
        )
        return Unit
    }

    /**
     * Starts only when the playback state value is 3 and the scope is active. It then updates the
     * position from the player and the buffered percentage every 500 ms. Polling stops when the
     * scope is no longer active, checked after each update, or when cancellation reaches a
     * `delay`.
     */
    private suspend fun monitorShizukuStatus(input: Any?): Any {
        val player = slot0 as PlayerViewModel
        val scope = input as CoroutineScope
        val playbackState = slot1 as MutableState<*>
        if ((playbackState.value as Number).toInt() != 3 || !scope.isActive) {
            return Unit
        }
        delay(500L)
        while (true) {
            PositionUpdater.update(player.positionState(), slot2 as y2_2)
            (slot3 as y2_2).k(player.bufferedPercentage())
            if (!scope.isActive) {
                return Unit
            }
            delay(500L)
        }
    }

    /**
     * Shows a message with the title of the current window's item and an undo label, then suspends
     * until the snackbar returns a result. Only `ActionPerformed` triggers the calls that follow.
     */
    private suspend fun showRemovedSongSnackbar(): Any {
        val player: ExoPlayer = (slot1 as PlayerViewModel).player
        val context = slot4 as Context
        val windowState = slot3 as State<*>
        val snackbarController = slot0 as SnackbarController
        val mediaItem = (windowState.value as QueueWindow).mediaItem
        val removedSong = MediaItemMapper.toSong(mediaItem)
        val message = context.getString(R.string.removed_song_from_playlist, removedSong?.title)
        val undoLabel = context.getString(R.string.undo)
        val snackbarResult = snackbarController.show(message, undoLabel)
        if (snackbarResult == SnackbarOutcome.ActionPerformed) {
            // The window state is read again after the suspension, so these calls use the window
            // current when undo was chosen. The item is passed as a one-element list, followed by
            // a call with the list size and the window index.
            val restoredItem = (windowState.value as QueueWindow).mediaItem
            val playerImpl = player as androidx.compose.foundation.lazy.layout.u0_2
            playerImpl.u0(SingleLists.of(restoredItem))
            val size = (slot2 as SnapshotStateList<*>).size
            val index = (windowState.value as QueueWindow).index
            playerImpl.p0(size, index)
        }
        return Unit
    }

    /**
     * Skips blank input. Otherwise it sets the checking flag, waits 300 ms, checks the connection
     * and stores the result. If cancellation arrives during the wait, no check runs and the flag
     * is still cleared in `finally`.
     */
    private suspend fun checkUrlValidity(): Any {
        val isChecking = slot2 as MutableState<Boolean>
        if (((slot1 as State<*>).value as String).isBlank()) {
            return Unit
        }
        isChecking.value = true
        try {
            delay(300L)
            val isValid = (slot4 as ConnectionChecker).check(100) as Boolean
            (slot3 as MutableState<Boolean>).value = isValid
        } finally {
            isChecking.value = false
        }
        return Unit
    }

    /**
     * Builds a tap handler from the incoming scope, the press and tap callbacks and the press
     * scope, then suspends in the gesture loop over the pointer scope until that loop returns.
     */
    private suspend fun startSession(input: Any?): Any {
        val coroutineScope = input as CoroutineScope
        val pointerScope = slot0 as PointerScope
        val tapHandler = TapHandler(
            coroutineScope,
            slot1 as Function3<*, *, *, *>,
            slot2 as Function1<*, *>,
            slot3 as PressScope,
            null
        )
        GestureLoops.awaitEach(pointerScope, tapHandler)
        return Unit
    }
}
