/*
 * Runs one of thirty coroutine bodies chosen by caseIndex: animations, list-item sessions,
 * palette-derived accent colours, a settings reset, stream collection, buffered reads and staged
 * controller setup. invoke calls create to build a fresh instance that carries the same receiver
 * and caseIndex, plus the same label for cases 3 and 10, and then drives that instance through
 * invokeSuspend. invokeSuspend casts receiver to the type its case expects and treats label as a
 * resume point. It stores the next label before each suspending call and returns
 * COROUTINE_SUSPENDED when that call suspends, so the next invokeSuspend continues from the stored
 * label. The only state kept between steps is label and receiver.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.lazy.layout

import adapters.CollectorBridge
import android.graphics.Color
import android.util.Log
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import animation.AnimatableOps
import animation.AnimationSpecs
import buffers.BufferOps
import catalog.CatalogService
import channels.ChannelClosedError
import collections.MutableItemList
import collectors.ForwardingCollector
import com.talvito.ellavan.playback.MediaStoreDownloadService
import core.CacheRegistry
import core.Stores
import coroutines.Builders
import dispatch.BackgroundDispatcher
import downloads.DownloadQueue
import downloads.DownloadsModel
import effects.FadeEffect
import graphics.ColorInts
import graphics.ColorValue
import interaction.InteractionTracker
import items.ItemCallbacks
import items.ItemToggle
import java.io.EOFException
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import library.LibraryModel
import palette.ImageColors
import palette.SwatchTarget
import pointer.PointerInputNode
import screens.BackgroundJob
import screens.DerivedFlow
import screens.FullSetupAction
import screens.InitializeAction
import screens.Loader
import screens.QuickSetupAction
import screens.Refresher
import screens.SearchModel
import screens.SelectionLambdas
import screens.SelectionModel
import screens.StartAction
import screens.StatusModel
import screens.SyncAction
import screens.UpdatesModel
import search.SearchLambdas
import settings.PreferenceEdits
import settings.ResetState
import app.settings.SettingsRepository
import storage.StorageTask
import streaming.SourceReader
import streamimpl.NoOpCollector
import streams.MutableValueStream
import streams.StreamOps
import streams.ValueStream
import theme.AccentColors
import transforms.StreamTransform
import ui.AnimatedPanel
import ui.LifecycleBinding
import widget.ListItemsService
import widget.ListItemsSession
import work.PendingWork

// this class represents multiple unrelated suspend lambdas merged into a single class.
// the case index selects which lambda body runs
class e1_2 : SuspendLambda, Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Fixed for the life of an instance. It selects both the cast in create and the branch in
     * invokeSuspend, so each value has to be paired with a receiver of the matching type, or the
     * cast fails.
     */
    val caseIndex: Int
    /**
     * In most cases this is the resume point: 0 means not started, and a higher value names the
     * suspending call in progress. Cases 3 and 10 never change it and read it as an int argument
     * instead: a fallback colour in case 3 and a byte count in case 10.
     */
    var label: Int
    /**
     * The object each case works on. It is held untyped, cast separately in each case, and passed
     * unchanged to every instance that create builds.
     */
    val receiver: Any?

    // used by cases 3 and 10, which keep an int argument in label
    constructor(receiver: Any?, label: Int, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        // Keeps the given label, so the int argument of cases 3 and 10 is still there in the copy
        // that create makes.
        this.caseIndex = caseIndex; this.label = label; this.receiver = receiver
    }

    /**
     * Starts label at 0, so the first invokeSuspend runs the initial branch of the chosen case.
     */
    constructor(receiver: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex; this.label = 0; this.receiver = receiver
    }

    /**
     * Builds a fresh instance with the same receiver and caseIndex, bound to the new completion;
     * value is not stored anywhere. Cases 3 and 10 copy label across to keep their int argument,
     * while every other case starts at label 0. Any caseIndex outside 0..28 takes the
     * BackgroundJob branch and is stored as 29.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return when (caseIndex) {
            0 -> e1_2(receiver as AnimatedPanel, completion as Continuation<Any?>, 0)
            1 -> e1_2(receiver as ListItemsService, completion as Continuation<Any?>, 1) // case 1
            2 -> e1_2(receiver as PendingWork, completion as Continuation<Any?>, 2) // case 2
            3 -> e1_2(receiver as ImageColors, label, completion as Continuation<Any?>, 3) // case 3
            4 -> e1_2(receiver as LibraryModel, completion as Continuation<Any?>, 4) // case 4
            5 -> e1_2(receiver as FadeEffect, completion as Continuation<Any?>, 5) // case 5
            6 -> e1_2(receiver as SettingsRepository, completion as Continuation<Any?>, 6) // case 6
            7 -> e1_2(receiver as ItemToggle, completion as Continuation<Any?>, 7) // case 7
            8 -> e1_2(receiver as CacheRegistry, completion as Continuation<Any?>, 8) // case 8
            9 -> e1_2(receiver as io.ktor.utils.io.t_2, completion as Continuation<Any?>, 9) // case 9
            10 -> e1_2(receiver as SourceReader, label, completion as Continuation<Any?>, 10) // case 10
            11 -> e1_2(receiver as DownloadsModel, completion as Continuation<Any?>, 11) // case 11
            12 -> e1_2(receiver as ValueStream, completion as Continuation<Any?>, 12) // case 12
            13 -> e1_2(receiver as DownloadQueue, completion as Continuation<Any?>, 13) // case 13
            14 -> e1_2(receiver as MediaStoreDownloadService, completion as Continuation<Any?>, 14) // case 14
            15 -> e1_2(receiver as LifecycleBinding, completion as Continuation<Any?>, 15) // case 15
            16 -> e1_2(receiver as InteractionTracker, completion as Continuation<Any?>, 16) // case 16
            17 -> e1_2(receiver as PointerInputNode, completion as Continuation<Any?>, 17) // case 17
            18 -> e1_2(receiver as StartAction, completion as Continuation<Any?>, 18) // case 18
            19 -> e1_2(receiver as StatusModel, completion as Continuation<Any?>, 19) // case 19
            20 -> e1_2(receiver as Refresher, completion as Continuation<Any?>, 20) // case 20
            21 -> e1_2(receiver as InitializeAction, completion as Continuation<Any?>, 21) // case 21
            22 -> e1_2(receiver as SyncAction, completion as Continuation<Any?>, 22) // case 22
            23 -> e1_2(receiver as FullSetupAction, completion as Continuation<Any?>, 23) // case 23
            24 -> e1_2(receiver as QuickSetupAction, completion as Continuation<Any?>, 24) // case 24
            25 -> e1_2(receiver as UpdatesModel, completion as Continuation<Any?>, 25) // case 25
            26 -> e1_2(receiver as Loader, completion as Continuation<Any?>, 26) // case 26
            27 -> e1_2(receiver as SearchModel, completion as Continuation<Any?>, 27) // case 27
            28 -> e1_2(receiver as SelectionModel, completion as Continuation<Any?>, 28) // case 28
            else -> e1_2(receiver as BackgroundJob, completion as Continuation<Any?>, 29) // case 29
        } as Continuation<Unit>
    }

    /**
     * Each call builds a new instance through create rather than reusing this one, so separate
     * invocations keep separate labels. The first step receives a successful Unit result, which
     * the initial branches do not read.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as e1_2).invokeSuspend(Result.success(Unit))
    }

    // runs a suspending call with this lambda as its continuation; returns its result or COROUTINE_SUSPENDED
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Each branch works as a small state machine. A step sets label to the next resume point and
     * then calls a suspending function with this as its continuation, returning
     * COROUTINE_SUSPENDED if that call suspends. On resume, result carries the call's outcome, and
     * the branch for the stored label continues. Any label that a branch does not expect throws
     * IllegalStateException.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> when (label) {
                0 -> {
                    val k = receiver as AnimatedPanel
                    val animate = k.state
                    label = 1
                    // Animates the panel's state to 0 using a spring spec. label is already 1 at
                    // this point, so a resume after suspension lands on the finished branch.
                    if (AnimationSpecs.animateTo(animate, 0f, AnimationSpecs.spring(0f, 400f, 0.5f, 1), true, null, this, 8) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }

                // Reached on resume after the animation; the case returns Unit and does nothing
                // more.
                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Because the state machine sits inside the try, a ChannelClosedError thrown by
            // startSession during the first step is logged, and the coroutine then completes
            // instead of failing.
            1 -> try {
                when (label) {
                    0 -> {
                        val service = receiver as ListItemsService
                        // Each run creates a new session from the service's sessionKey.
                        val session = ListItemsSession(service.sessionKey)
                        label = 1
                        if (ListItemsService.startSession(service, session, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit
                    }

                    1 -> Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            } catch (u: ChannelClosedError) {
                Log.e("GlanceRemoteViewService", "Error when trying to start session for list items", u)
            }

            2 -> when (label) {
                0 -> {
                    val d = receiver as PendingWork
                    label = 1
                    if (d.run(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                // On resume, getOrThrow rethrows any failure from run, so an error there fails
                // this coroutine instead of being dropped.
                1 -> { result.getOrThrow(); Unit }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Computes three colours from an image palette in one pass, with no suspension. The
            // result is the list bottomCustom, bottomContainer, bottomCustomContainer, in that
            // order.
            3 -> {
                val f = receiver as ImageColors

                // swatch with the highest score
                val bestSwatch = listOfNotNull(
                    f.dominantSwatch,
                    f.swatchFor(SwatchTarget.VIBRANT),
                    f.swatchFor(SwatchTarget.LIGHT_VIBRANT),
                    f.swatchFor(SwatchTarget.DARK_VIBRANT),
                    f.swatchFor(SwatchTarget.MUTED),
                    f.swatchFor(SwatchTarget.LIGHT_MUTED),
                    f.swatchFor(SwatchTarget.DARK_MUTED)
                ).maxByOrNull { AccentColors.score(it) }

                // dominant swatch color, or the int argument kept in label when there is none
                val topAccent = ColorInts.toColor(f.dominantSwatch?.rgb ?: label)
                // Three outcomes are possible. If there is no swatch at all, or the best swatch
                // fails the HSV test, the result is topAccent boosted by 1.1. If the swatch
                // passes, its own colour is boosted by 1.3. listOfNotNull drops missing swatches,
                // so maxByOrNull returns null only when every lookup is null.
                val bottomAccent = bestSwatch?.let {
                    ColorInts.toColor(it.rgb).let { accent ->
                        // the swatch color needs a large enough saturation and a mid-range value
                        // to be used, otherwise the top accent is used
                        val hsv = FloatArray(3)
                        // colorToHSV fills hsv with hue in degrees and with saturation and value
                        // in 0..1, so hsv[1] and hsv[2] compare directly with the thresholds
                        // below.
                        Color.colorToHSV(ColorInts.toArgb(accent), hsv)
                        val lightThreshold = 0.2f
                        val darkThreshold = 0.90f
                        val saturationThreshold = 0.25f
                        // Example: saturation 0.5 with value 0.6 passes all three checks, and the
                        // swatch colour is boosted by 1.3. Saturation 0.2, or value 0.95, fails,
                        // and the top accent is used instead. The comparisons are strict, so a
                        // value of exactly 0.2 or 0.9 also fails.
                        if (hsv[1] > saturationThreshold && hsv[2] > lightThreshold && hsv[2] < darkThreshold) AccentColors.boost(accent, 1.3f)
                        else AccentColors.boost(topAccent, 1.1f)
                    }
                } ?: AccentColors.boost(topAccent, 1.1f)

                // Darkens the accent by scaling its red, green and blue channels by 0.6. For
                // example, a red channel of 0.8 becomes 0.48 in the container colour.
                val bottomContainer = bottomAccent.let {
                    val scale = 0.60f
                    // Each scaled channel is clamped only from below, at zero.
                    val red = (ColorValue.red(it) * scale).coerceAtLeast(0f)
                    val green = (ColorValue.green(it) * scale).coerceAtLeast(0f)
                    val blue = (ColorValue.blue(it) * scale).coerceAtLeast(0f)
                    ColorValue(ColorValue.copy(it, 0f, red, green, blue, 1))
                }

                val bottomCustom = ColorValue(bottomAccent)
                // Unlike the other two entries, this one is the same for every palette.
                val bottomCustomContainer = ColorValue(ColorValue.NEUTRAL)

                listOf(
                    bottomCustom,
                    bottomContainer,
                    bottomCustomContainer
                )
            }

            // Collects a DerivedFlow over the model's items into NoOpCollector, so the emitted
            // values are not used. The case finishes only when collect returns or the coroutine
            // resumes at label 1.
            4 -> when (label) {
                0 -> {
                    val model = receiver as LibraryModel
                    val p = DerivedFlow(model.items, 18)
                    label = 1
                    if (p.collect(NoOpCollector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            5 -> when (label) {
                0 -> {
                    val f = receiver as FadeEffect
                    label = 1
                    // Animates the fade's animatable to 1.0 using the effect's own spec.
                    if (AnimatableOps.animateTo(f.animatable, 1.0f, f.spec, null, this, 12) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Resets settings in a fixed order. The cache directory is deleted first, then the
            // preferences store is edited with a PreferenceEdits block. Only after that edit
            // finishes is the repository state replaced with a ResetState.
            6 -> {
                val repository = receiver as SettingsRepository
                if (label == 0) {
                    val file = repository.cacheLocation.directory as File
                    // The Boolean returned by deleteRecursively is not checked, so the steps below
                    // run whether or not every file was removed.
                    file.deleteRecursively()
                    val context = repository.context
                    val preferencesDataStore: DataStore<Preferences> = Stores.preferences(context)
                    val kSuspendLambda = PreferenceEdits(2, null)
                    // label is set before the edit, so a resume enters the branch at label 1. That
                    // branch rethrows any failure from the edit and then falls through to the
                    // state update.
                    label = 1
                    @Suppress("UNCHECKED_CAST")
                    if (callSuspend { preferencesDataStore.edit(kSuspendLambda as suspend (MutablePreferences) -> Unit) } == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else if (label != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                } else {
                    result.getOrThrow()
                }
                // Both paths reach this line: directly, when the edit finished without suspending,
                // or after the resume branch. A failed edit throws before getting here.
                repository.state.updateState(null, ResetState())
                Unit
            }

            7 -> when (label) {
                0 -> {
                    val c = receiver as ItemToggle
                    label = 1
                    // Sends the toggle's id and enabled flag to CatalogService and completes when
                    // that call does.
                    if (CatalogService.setEnabled(c.id, c.enabled, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Runs a StorageTask on BackgroundDispatcher.SHARED and clears CacheRegistry.entries
            // only when the task reports true. The check appears twice because the Boolean arrives
            // either as the direct return value or, after a suspension, through result.
            8 -> when (label) {
                0 -> {
                    label = 1
                    // label is set to 1 before this call, so a resume reads the Boolean from
                    // result instead of from o.
                    val o = Builders.runWith(StorageTask(2, null, 0), BackgroundDispatcher.SHARED, this)
                    if (o == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    if (o as Boolean) {
                        CacheRegistry.entries.clear()
                    }
                    Unit
                }

                1 -> {
                    // getOrThrow rethrows a failure of the task, in which case the entries are
                    // left as they were.
                    if (result.getOrThrow() as Boolean) {
                        CacheRegistry.entries.clear()
                    }
                    Unit
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            9 -> when (label) {
                0 -> {
                    val t = receiver as io.ktor.utils.io.t_2
                    label = 1
                    // The value that t.d returns, including COROUTINE_SUSPENDED, becomes this
                    // step's return value. On resume, the result is unwrapped with getOrThrow.
                    t.d(1, this)
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Keeps reading from source into buffer until the buffer holds at least label bytes.
            // Example: with label 8 and 3 bytes already buffered, it reads again until the size
            // reaches 8 or the source ends. This case never suspends, and each readInto call asks
            // for up to Long.MAX_VALUE bytes.
            10 -> {
                val b = receiver as SourceReader
                while (BufferOps.size(b.buffer) < label) {
                    // An EOFException is handled like a return value of -1, so both lead into the
                    // end-of-input branch.
                    val numberOfBytesRead = try {
                        b.source.readInto(b.buffer, Long.MAX_VALUE)
                    } catch (end: EOFException) {
                        -1L
                    }
                    // At end of input the source is closed, readJob is finished and closedToken is
                    // replaced, in that order. The loop then exits, even though fewer than label
                    // bytes may be buffered.
                    if (numberOfBytesRead == -1L) {
                        // end of input
                        b.source.close()
                        b.readJob.finish()
                        b.closedToken = io.ktor.utils.io.u0_2(null)
                        break
                    }
                }
                Unit
            }


            11 -> when (label) {
                0 -> {
                    val a = receiver as DownloadsModel
                    label = 1
                    // Forwards each manager state to a ForwardingCollector bound to the model.
                    // This step returns COROUTINE_SUSPENDED after calling collect, whatever
                    // collect itself returned.
                    a.manager.states.collect(ForwardingCollector(a, 2), this)
                    COROUTINE_SUSPENDED
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            12 -> when (label) {
                0 -> {
                    val h = receiver as ValueStream
                    val transform = StreamTransform(h, 3)
                    label = 1
                    // Waits for the first value of a StreamTransform built over the stream. The
                    // value that awaitFirst returns, or COROUTINE_SUSPENDED, becomes this step's
                    // return value.
                    StreamOps.awaitFirst(transform, this)
                }

                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            13 -> when (label) {
                0 -> {
                    val b = receiver as DownloadQueue
                    val collector = ForwardingCollector(b, 4)
                    label = 1
                    // Collects the queue's requests into a ForwardingCollector bound to the queue
                    // itself.
                    if (b.requests.collect(collector, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            14 -> when (label) {
                0 -> {
                    val s = receiver as MediaStoreDownloadService
                    val d = s.downloadManager
                    // The download manager's progress stream goes through StreamOps.throttle with
                    // 250L before it is collected.
                    val downloadProgress = StreamOps.throttle(d.progress, 250L)
                    val callbacks = ItemCallbacks(s, null, 23)
                    label = 1
                    // Each progress value passes through a CollectorBridge that pairs
                    // NoOpCollector with ItemCallbacks built for the service.
                    if (downloadProgress.collect(CollectorBridge(NoOpCollector, callbacks), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            15 -> when (label) {
                0 -> {
                    val h = receiver as LifecycleBinding
                    label = 1
                    val kSuspendLambda = androidx.lifecycle.q_2(h, null, 19)
                    // Runs the block created for the binding through Builders.scoped, and this
                    // case completes when that call does.
                    if (Builders.scoped(kSuspendLambda, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            16 -> when (label) {
                0 -> {
                    val tracker = receiver as InteractionTracker
                    label = 1
                    val items = MutableItemList()
                    // A fresh MutableItemList is created on every run and shared with the
                    // CollectorBridge, which is handed the tracker's interactions as they are
                    // collected.
                    if (tracker.interactionSource.interactions().collect(CollectorBridge(4, items, tracker), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            17 -> when (label) {
                0 -> {
                    val p = receiver as PointerInputNode
                    val handler: PointerInputEventHandler = p.pointerInputEventHandler
                    // Runs the node's pointerInputEventHandler with the node as receiver. label
                    // jumps straight to 2, and the resume branch accepts both 1 and 2, so either
                    // value ends the case.
                    label = 2
                    if (callSuspend { with(handler) { p.invoke() } } == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }
                1, 2 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            18 -> when (label) {
                0 -> {
                    val b = receiver as StartAction
                    label = 1
                    // Starts the action's controller and completes when that call does.
                    if (b.controller.start(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            19 -> when (label) {
                0 -> {
                    val f = receiver as StatusModel
                    val status = f.status
                    label = 1
                    (status.source as MutableValueStream).collect(ForwardingCollector(f, 5), this)
                    COROUTINE_SUSPENDED
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            20 -> when (label) {
                0 -> {
                    val w = receiver as Refresher
                    label = 1
                    // Calls refresh on the receiver and completes when it does.
                    if (w.refresh(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            21 -> when (label) {
                0 -> {
                    val action = receiver as InitializeAction
                    label = 1
                    // Initializes with true, unlike cases 23 and 24, which pass false.
                    if (action.controller.initialize(true, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            22 -> when (label) {
                0 -> {
                    val action = receiver as SyncAction
                    label = 1
                    if (action.controller.sync(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }

                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Runs six controller steps strictly in sequence: initialize(false), loadState,
            // loadQueue, loadSettings, sync and finish. Each label n from 1 to 5 names the step
            // that suspended, and its branch rethrows that step's failure before running the
            // remaining steps. Example: a suspension in loadQueue leaves label at 3, so the resume
            // calls loadSettings, sync and finish.
            23 -> {
                val m = receiver as FullSetupAction
                when (label) {
                    0 -> {
                        // label is updated before each call, so a suspension at any point records
                        // exactly which step to continue after. A step that throws stops the
                        // chain, and the later steps do not run.
                        label = 1
                        if (m.controller.initialize(false, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 2
                        if (m.controller.loadState(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 3
                        if (m.controller.loadQueue(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 4
                        if (m.controller.loadSettings(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 5
                        if (m.controller.sync(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 6
                        if (m.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        label = 2
                        if (m.controller.loadState(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 3
                        if (m.controller.loadQueue(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 4
                        if (m.controller.loadSettings(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 5
                        if (m.controller.sync(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 6
                        if (m.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> {
                        result.getOrThrow()
                        label = 3
                        if (m.controller.loadQueue(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 4
                        if (m.controller.loadSettings(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 5
                        if (m.controller.sync(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 6
                        if (m.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    3 -> {
                        result.getOrThrow()
                        label = 4
                        if (m.controller.loadSettings(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 5
                        if (m.controller.sync(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 6
                        if (m.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    4 -> {
                        result.getOrThrow()
                        label = 5
                        if (m.controller.sync(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 6
                        if (m.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    5 -> {
                        result.getOrThrow()
                        label = 6
                        if (m.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    // Reached on resume after finish; only the failure check remains.
                    6 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // A shorter form of case 23 that runs initialize(false) and then finish. Label 1
            // resumes into finish, and label 2 ends the case.
            24 -> {
                when (label) {
                    0 -> {
                        val p = receiver as QuickSetupAction
                        label = 1
                        if (p.controller.initialize(false, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        label = 2
                        if (p.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        // The receiver is cast again here because the local variable from the
                        // label 0 branch is out of scope on resume.
                        val p = receiver as QuickSetupAction
                        label = 2
                        if (p.controller.finish(this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            25 -> {
                when (label) {
                    0 -> {
                        val model = receiver as UpdatesModel
                        label = 1
                        // Forwards each update from the repository to a ForwardingCollector bound
                        // to the model.
                        if (model.repository.updates.collect(ForwardingCollector(model, 8), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            26 -> {
                val loader = receiver as Loader
                when (label) {
                    0 -> {
                        label = 1
                        // Calls Loader.load with the loader and completes when that call does.
                        if (Loader.load(loader, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // case 27
            27 -> {
                when (label) {
                    0 -> {
                        val model = receiver as SearchModel
                        val kSuspendLambda = SearchLambdas(null, model, 7)
                        // Maps the query stream through switchMap with a SearchLambdas block, then
                        // forwards the mapped output to a ForwardingCollector bound to the model.
                        val switched = StreamOps.switchMap(model.queries, kSuspendLambda)
                        label = 1
                        if (switched.collect(ForwardingCollector(model, 9), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            28 -> {
                val model = receiver as SelectionModel
                when (label) {
                    0 -> {
                        label = 1
                        // Hands the model's selection values to a SelectionLambdas block through
                        // collectLatestValues.
                        if (StreamOps.collectLatestValues(model.selection, SelectionLambdas(model, null, 0), this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> Unit
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }

            // case 29
            else -> when (label) {
                // Also reached for any caseIndex outside 0..28, because both create and
                // invokeSuspend route those values to this branch.
                0 -> {
                    val job = receiver as BackgroundJob
                    label = 1
                    if (BackgroundJob.run(job, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    Unit
                }
                1 -> Unit
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}
