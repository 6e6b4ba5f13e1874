/*
 * Hosts thirty coroutine bodies in one SuspendLambda, picked by caseIndex: 0 to 28, plus the else
 * branch that create builds as 29. invoke casts the receiver, and create copies the captured slots
 * dataA–dataD into a fresh instance of the same case, placing the receiver in dataA or dataB where
 * that case reads it. invokeSuspend then runs the body. resumeLabel 0 means a fresh start; before
 * each suspending call a case saves what it still needs into the slots, sets a new label and
 * returns COROUTINE_SUSPENDED, then reloads those slots when resumed at that label. Cases 18 to 28
 * run in private helpers using the same protocol.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.lifecycle

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log

import androidx.compose.foundation.lazy.layout.BasePlayer
import androidx.compose.foundation.lazy.layout.LogoutCleanupLambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.glance.appwidget.GlanceRemoteViewsService
import androidx.media3.exoplayer.ExoPlayer

import animation.AnimationStepLambda
import appwidget.AppWidgetUtils
import bodywriter.BodyWriter
import cachekeys.CacheKeys
import callbacks.IdleCallbackLambda
import channels.ChannelResult
import channels.ChannelResultClosed
import channels.ChannelResultFailed

import com.talvito.ellavan.App
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.queues.StationQueue
import com.talvito.ellavan.utils.ContentFilterState
import com.talvito.ellavan.widget.MusicWidgetReceiver

import content.ContentLoader
import app.artist.ContentSuspendLambda
import content.SongUpdateLambda
import app.artist.StorageTarget
import content.SuspendLambdaBundle
import coroutines.CoroutineFunctions
import kotlinx.coroutines.CoroutineScope
import data.BlockInvoker
import data.SongEntity
import app.database.migration.AppDatabase
import dispatchers.MainDispatcherLoader
import entities.Creator
import entities.CreatorStatus
import exoplayer.ExoPlayerImpl
import flow.Flow
import flow.FlowCollector
import flow.FlowFunctions
import flow.MutableFlagState
import flow.MutableStateFlow
import flow.SharingCommand
import flow.SharingStarted
import flow.SharingStartedDefaults
import flowimpl.FlowSymbols
import glanceappwidget.AppWidgetId
import glanceappwidget.AppWidgetSession
import glanceappwidget.RemoteViewsFactory
import glancesession.FrameClock
import glancesession.IdleEventBroadcastReceiver
import glancesession.SessionManagerScope
import glancesession.TimeoutCancellationException
import glancesession.TimerScope
import glancestate.GlanceState

import app.cast.DownloadCoordinator
import app.cast.StreamResolveCoroutine

import imageloader.ImageLoaders
import imageloader.Images
import imageloader.RealImageLoader
import imagerequest.ImageRequestBuilder
import imagerequest.ImageResult
import app.result.SuccessResult
import app.size.RealSizeResolver
import installer.InstallerSelectionCallback
import installers.InstallerType
import io.ktor.network.sockets.FilterFunctions
import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ChannelFunctions

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

import logging.Timber
import lyrics.LyricsProvider
import lyricsexceptions.LyricsNotFoundException
import lyricssources.LyricsSources
import media.PlaybackException
import musicapi.MusicApi
import musicwidget.MusicGlanceWidget
import notify.Toasts
import pages.SearchPage
import pages.SearchResult
import receiverscope.ReceiverScope
import recognition.Candidate
import recognition.NotFound
import recognition.Resolved
import recognition.SearchFailed
import recognition.Similarity
import recognition.SongMatcher
import refresh.RefreshState
import reporting.ErrorReporter

import app.genre.ConnectionCheck
import app.genre.MusicRepository
import repository.SearchOptions

import scheduling.DefaultIoScheduler
import screens.ScreenState
import sessionmutex.Session
import app.settings.MultiStepSuspendTask
import app.settings.SettingsNavHostKt
import app.settings.ShellProbeCoroutine
import snapshots.MutableSnapshot
import snapshots.Snapshot
import snapshots.Snapshots
import songinfo.SongInfo
import songs.Artist
import songs.SongItem
import sync.Mutex
import sync.MutexImpl
import timesource.TimeSource

import transition.AnimationFunctions
import transition.MutatorMutex
import transition.SeekableTransitionState
import transition.SnapToLambda
import transition.TransitionMutex
import transforms.ArtistNameTransform
import units.DpSize

import viewmodels.AccountSettingsViewModel
import app.prefs.CoroutineBody
import app.prefs.SavedCreatorStatuses
import app.prefs.SearchViewModel
import app.prefs.SearchViewModel3
import viewmodels.StringResources

import widgetwork.WidgetUpdateLambda

/**
 * A single suspend block whose behaviour is chosen by [caseIndex]; each index is its own
 * hand-written state machine that keeps its captured values in the four data slots.
 */
class CoroutineBlock : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Chooses the body that invoke, create and invokeSuspend run. It is fixed by the constructor,
     * and create passes it on so the fresh instance runs the same case. Values of 29 and above,
     * and any value with no branch of its own, fall into the else branches.
     */
    @JvmField val caseIndex: Int
    /**
     * Resume point of the running case. Zero means the body has not started yet. Each suspension
     * point stores its own positive label before suspending, and a label a case does not expect
     * throws IllegalStateException. Case 10 does not suspend, so it uses this field to carry the
     * index of the creator group instead.
     */
    @JvmField var resumeLabel: Int = 0
    /**
     * Holds a captured value or the scope handed in by create, and also serves as a save slot for
     * locals that must survive a suspension, such as a mutex, an iterator or a session.
     */
    @JvmField var dataA: Any? = null
    /**
     * Holds a captured value in most cases. It is the receiver slot for cases 11, 15, 18, 23, 25
     * and 27, and some cases clear it before a later suspension once they no longer need it.
     */
    @JvmField var dataB: Any? = null
    /**
     * Holds a captured value. Case 12 also uses it to save the repository across its first
     * suspension and clears it before the second one.
     */
    @JvmField var dataC: Any? = null
    /**
     * The one slot that is read-only after construction. It holds a value that no case needs to
     * replace, such as a mutex, a pending broadcast result, a refresh holder or the initial value
     * used when sharing is reset.
     */
    @JvmField val dataD: Any?

    constructor(
        index: Int,
        groups: MutableState<*>,
        scrolled: MutableState<*>,
        targetId: String,
        selectedIndex: MutableIntState,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // Builds a case 10 block. Its four captured states go into dataA–dataD, and the group
        // index goes into resumeLabel.
        caseIndex = 10
        // Stores the group index in the resume slot. Case 10 never suspends, so nothing overwrites
        // it, and create hands it back as the index argument when it builds the running copy.
        resumeLabel = index
        dataA = groups
        dataB = scrolled
        dataC = targetId
        dataD = selectedIndex
    }

    /**
     * Makes the instance that actually runs. Each branch reads the slots back with the types that
     * the matching constructor takes, so the slot layout of a case must stay the same across the
     * constructor, this function and the body. When the case takes a receiver, value is written
     * into the slot that its body reads. Receivers that the body does not read are dropped.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // The constructors take Continuation<Any?>. This cast is unchecked, and it is only widened
        // back to Continuation<Unit> on return.
        val continuation = completion as Continuation<Any?>
        val block: CoroutineBlock =
            when (caseIndex) {
                // Case 0 stores the mutex in dataD and the block in dataC, through the mutex
                // constructor. No receiver is kept.
                0 -> CoroutineBlock(dataD as MutexImpl, dataC as Function2<Any?, Any?, Any?>, continuation)
                // Case 1 keeps the lifecycle, the target state and the block in dataC, dataD and
                // dataB. The CoroutineScope receiver then goes into dataA, where the body passes
                // it on to RepeatOnLifecycleLambda.
                1 -> {
                    val created =
                        CoroutineBlock(
                            dataC as Lifecycle,
                            dataD as Lifecycle.State,
                            dataB as Function2<Any?, Any?, Any?>,
                            continuation,
                        )
                    created.dataA = value
                    created
                }
                // Case 2 uses the four-slot constructor, so the view model, context, close
                // callback and dialog state stay in dataA–dataD in that order. The scope receiver
                // is not stored.
                2 -> CoroutineBlock(
                    dataA as AccountSettingsViewModel,
                    dataB as Context,
                    dataC as Function0<Any?>,
                    dataD as MutableState<*>,
                    continuation,
                    2,
                )
                // Case 3 uses the three-slot constructor, which leaves dataA empty. The body later
                // uses dataA to save the storage-target state across its withContext call.
                3 -> CoroutineBlock(
                    dataB as MutableState<*>,
                    dataC as MutableState<*>,
                    dataD as MutableState<*>,
                    continuation,
                    3,
                )
                // Case 4 keeps the callback, installer type, context and error-message state in
                // dataA–dataD. It needs no receiver.
                4 -> CoroutineBlock(
                    dataA as InstallerSelectionCallback,
                    dataB as InstallerType,
                    dataC as Context,
                    dataD as MutableState<*>,
                    continuation,
                    4,
                )
                // Case 5 stores the ProduceStateScope receiver in dataA. The body publishes its
                // final flag to that scope once the snapshot is applied.
                5 -> {
                    val created =
                        CoroutineBlock(dataB as AppWidgetSession, dataC as Context, dataD as MutableState<*>, continuation, 5)
                    created.dataA = value
                    created
                }
                // Case 6 uses its dedicated constructor for the block, the receiver scope and the
                // pending broadcast result. The CoroutineScope receiver goes into dataA, and the
                // body passes it to the block as its argument.
                6 -> {
                    val created =
                        CoroutineBlock(
                            dataB as Function2<Any?, Any?, Any?>,
                            dataC as ReceiverScope,
                            dataD as BroadcastReceiver.PendingResult,
                            continuation,
                        )
                    created.dataA = value
                    created
                }
                // Case 7 stores the scope receiver in dataA. The body launches one async update
                // per widget id in that scope.
                7 -> {
                    val created =
                        CoroutineBlock(dataB as MusicWidgetReceiver, dataC as Context, dataD as IntArray, continuation, 7)
                    created.dataA = value
                    created
                }
                // Case 8 stores the SessionManagerScope receiver in dataA. The body queries that
                // scope for a running session and starts one in it.
                8 -> {
                    val created =
                        CoroutineBlock(
                            dataB as RemoteViewsFactory,
                            dataC as AppWidgetId,
                            dataD as MusicGlanceWidget,
                            continuation,
                            8,
                        )
                    created.dataA = value
                    created
                }
                // Case 9 needs no receiver, which leaves dataA free to save the provider iterator
                // across each getLyrics call.
                9 -> CoroutineBlock(dataB as LyricsSources, dataC as String, dataD as SongInfo, continuation, 9)
                // Passes the current resumeLabel through as the group index, because for case 10
                // that field holds the index and not a resume point.
                10 -> CoroutineBlock(
                    resumeLabel,
                    dataA as MutableState<*>,
                    dataB as MutableState<*>,
                    dataC as String,
                    dataD as MutableIntState,
                    continuation,
                )
                // Case 11 uses the two-slot constructor, which fills dataC and dataD, and puts the
                // ProduceStateScope receiver into dataB. The body moves the receiver to dataA
                // before it suspends.
                11 -> {
                    val created = CoroutineBlock(dataC as SearchViewModel3, dataD as Creator, continuation, 11)
                    created.dataB = value
                    created
                }
                // Case 12 carries only the refresh holder. The body takes its repository, context,
                // database and result flow from that holder.
                12 -> CoroutineBlock(dataD as RefreshState, continuation)
                13 -> {
                    // Case 13 stores the scope receiver in dataA, but the body clears that slot
                    // before its fetch and never reads it.
                    val created =
                        CoroutineBlock(dataB as String, dataC as MusicRepository, dataD as SearchOptions, continuation, 13)
                    created.dataA = value
                    created
                }
                // Case 14 stores the scope receiver in dataA. The body launches one async case 13
                // block per query in that scope.
                14 -> {
                    val created =
                        CoroutineBlock(dataB as List<*>, dataC as MusicRepository, dataD as SearchOptions, continuation, 14)
                    created.dataA = value
                    created
                }
                // Case 15 puts the coordinator and the song id in dataC and dataD, and the scope
                // receiver in dataB.
                15 -> {
                    val created = CoroutineBlock(dataC as DownloadCoordinator, dataD as String, continuation, 15)
                    created.dataB = value
                    created
                }
                // Case 16 stores the scope receiver in dataA. The body re-saves it there before it
                // suspends.
                16 -> {
                    val created =
                        CoroutineBlock(dataB as MusicService, dataC as String, dataD as PlaybackException, continuation, 16)
                    created.dataA = value
                    created
                }
                // Case 17 keeps the delay in milliseconds in dataA, which must be a Long for the
                // later cast to succeed. It needs no receiver.
                17 -> CoroutineBlock(
                    dataA as Long,
                    dataB as MusicService,
                    dataC as StationQueue,
                    dataD as String,
                    continuation,
                    17,
                )
                // Case 18 puts the query and the view model in dataC and dataD, and the
                // FlowCollector receiver in dataB, which is the collector the body emits to.
                18 -> {
                    val created = CoroutineBlock(dataC as String, dataD as SearchViewModel, continuation, 18)
                    created.dataB = value
                    created
                }
                // Case 19 stores the scope receiver in dataA. The body builds the idle callback
                // from it.
                19 -> {
                    val created =
                        CoroutineBlock(dataB as Context, dataC as ContentSuspendLambda, dataD as FrameClock, continuation, 19)
                    created.dataA = value
                    created
                }
                // Case 20 keeps the session, the context, the thrown error and the timer scope in
                // dataA–dataD. It takes no receiver.
                20 -> CoroutineBlock(
                    dataA as AppWidgetSession,
                    dataB as Context,
                    dataC as Throwable,
                    dataD as TimerScope,
                    continuation,
                    20,
                )
                // Case 21 keeps the timer, time source, target scope and block in dataA–dataD. The
                // block is only used for its hashCode in the timeout exception.
                21 -> CoroutineBlock(
                    dataA as TimerScope,
                    dataB as TimeSource,
                    dataC as CoroutineScope,
                    dataD as Function2<Any?, Any?, Any?>,
                    continuation,
                    21,
                )
                // Case 22 stores the recognised title, the artist and the database in dataB, dataC
                // and dataD, which leaves dataA free to save the chosen song.
                22 -> CoroutineBlock(dataB as String, dataC as String, dataD as AppDatabase, continuation, 22)
                // Case 23 puts the context and the image URL in dataC and dataD, and the scope
                // receiver in dataB.
                23 -> {
                    val created = CoroutineBlock(dataC as Context, dataD as String, continuation, 23)
                    created.dataB = value
                    created
                }
                // Case 24 stores the scope receiver in dataA. The body passes it to the per-frame
                // animation callback.
                24 -> {
                    val created =
                        CoroutineBlock(
                            dataB as SeekableTransitionState,
                            dataC as ScreenState,
                            dataD as MutatorMutex,
                            continuation,
                            24,
                        )
                    created.dataA = value
                    created
                }
                // Case 25 puts the body writer and the channel in dataC and dataD. The scope
                // receiver in dataB supplies the coroutine context used when the channel is
                // wrapped.
                25 -> {
                    val created = CoroutineBlock(dataC as BodyWriter, dataD as ByteChannel, continuation, 25)
                    created.dataB = value
                    created
                }
                // Case 26 uses its dedicated constructor. The scope receiver in dataA supplies
                // both the job and the argument of the session initializer.
                26 -> {
                    val created =
                        CoroutineBlock(
                            dataB as Function1<Any?, Any?>,
                            dataC as AtomicReference<Any?>,
                            dataD as Function2<Any?, Any?, Any?>,
                            continuation,
                        )
                    created.dataA = value
                    created
                }
                // Case 27 puts the latest-value holder and the collector in dataC and dataD, and
                // the channel result in dataB.
                27 -> {
                    val created = CoroutineBlock(dataC as Ref.ObjectRef<*>, dataD as FlowCollector, continuation, 27)
                    created.dataB = value
                    created
                }
                // Case 28 passes dataD as it is, because it may hold FlowFunctions.NO_VALUE and
                // not a real initial value. The SharingCommand receiver goes into dataA.
                28 -> {
                    val created = CoroutineBlock(dataB as Flow, dataC as MutableFlagState, dataD, continuation, 28)
                    created.dataA = value
                    created
                }
                else -> CoroutineBlock(
                    dataA as SharingStarted,
                    dataB as Flow,
                    dataC as MutableFlagState,
                    dataD,
                    continuation,
                    29,
                )
            }
        // The instance runs as its own continuation, so returning it here as the Continuation is
        // what SuspendLambda callers then resume.
        return block as Continuation<Unit>
    }

    /**
     * Two-argument entry point. Each branch casts p1 to the receiver type that create stores for
     * that case, builds a fresh instance and starts it with a successful Unit result. That result
     * passes the getOrThrow check at label 0. The return value is either the case's result or
     * COROUTINE_SUSPENDED. A receiver of the wrong type fails the cast with ClassCastException.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? =
        when (caseIndex) {
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            1 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            2 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            3 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            4 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            5 -> (create(p1 as ProduceStateScope<*>, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            6 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            7 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            8 -> (create(p1 as SessionManagerScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            9 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            // Case 10 ignores the body's return value and reports Unit. This fits because the body
            // never suspends and cannot return COROUTINE_SUSPENDED.
            10 -> {
                val block = create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock
                block.invokeSuspend(Result.success(Unit))
                Unit
            }
            11 -> (create(p1 as ProduceStateScope<*>, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            12 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            13 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            14 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            15 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            16 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            17 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            18 -> (create(p1 as FlowCollector, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            19 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            20 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            21 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            22 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            23 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            24 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            25 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            26 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            // Case 27 unwraps the channel result and wraps the same holder in a new ChannelResult.
            // create stores that ChannelResult in dataB, where the body unwraps it again.
            27 -> {
                val holder = (p1 as ChannelResult).holder
                val completion = p2 as Continuation<*>
                (create(ChannelResult(holder), completion) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            }
            28 -> (create(p1 as SharingCommand, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as CoroutineBlock).invokeSuspend(Result.success(Unit))
        }

    /**
     * Runs one step of the case chosen by caseIndex. It is first called from invoke with a Unit
     * result, and afterwards by resumption with the outcome of the suspending call that returned
     * COROUTINE_SUSPENDED. Every branch validates resumeLabel before it trusts any saved slot.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (caseIndex) {
            // Label 0 locks the mutex, label 1 runs the block inside coroutineScope, and label 2
            // finishes. Unlocking happens after the block completes or when it throws. Before each
            // suspension the mutex is saved in dataA so that the resumed step can release it.
            0 -> {
                // Runs the block inside coroutineScope while holding the mutex
                lateinit var mutex: Mutex
                run locked@{
                    val block: Any?
                    if (resumeLabel != 0) {
                        if (resumeLabel != 1) {
                            if (resumeLabel != 2) {
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Label 2 means coroutineScope finished while suspended. A failure
                            // unlocks the mutex and rethrows it, and success leaves the run block
                            // so that the unlock after it releases the lock.
                            mutex = dataA as Mutex
                            try {
                                result.getOrThrow()
                                return@locked
                            } catch (e: Throwable) {
                                mutex.unlock(null)
                                throw e
                            }
                        }
                        // Label 1 means the lock was acquired while suspended. The block and the
                        // mutex are read back from the slots saved before the lock call.
                        block = dataB
                        mutex = dataA as Mutex
                        result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        val lock = dataD as MutexImpl
                        block = dataC
                        // Both slots are written before lock, because a resumption at label 1
                        // reads the mutex and the block from dataA and dataB.
                        dataA = lock
                        dataB = block
                        resumeLabel = 1
                        // lock returns COROUTINE_SUSPENDED when another owner holds the mutex. In
                        // that case this step ends, and the body resumes at label 1.
                        if (lock.lock(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                    }
                    val scoped: Any?
                    try {
                        val invoker = BlockInvoker(block, null, 3)
                        // The block is no longer needed after it is wrapped, so dataB is cleared.
                        // The mutex stays in dataA for the unlock at label 2.
                        dataA = mutex
                        dataB = null
                        resumeLabel = 2
                        // Failures thrown synchronously from coroutineScope are caught below, so
                        // the lock is released before the exception propagates.
                        scoped = CoroutineFunctions.coroutineScope(invoker, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    // When the scope suspends, the unlock is deferred until the label 2 resumption
                    // reaches the unlock below.
                    if (scoped === suspended) {
                        return suspended
                    }
                }
                // Reached either when coroutineScope completed without suspending or after a
                // successful resume at label 2, so the mutex is released once on each of these
                // paths.
                mutex.unlock(null)
                return Unit
            }
            // Runs RepeatOnLifecycleLambda on the main immediate dispatcher through withContext,
            // with label 1 as its only suspension. The scope that create placed in dataA is handed
            // to the lambda together with the lifecycle, the target state and the block.
            1 -> {
                var outcome: Any? = Unit
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = dataA as CoroutineScope
                    // The immediate variant of the main dispatcher is taken from the loaded main
                    // dispatcher and used as the withContext target.
                    val mainImmediate = MainDispatcherLoader.dispatcher.immediate
                    val repeating =
                        RepeatOnLifecycleLambda(
                            dataC as Lifecycle,
                            dataD as Lifecycle.State,
                            scope,
                            dataB as Function2<Any?, Any?, Any?>,
                            null,
                        )
                    resumeLabel = 1
                    if (CoroutineFunctions.withContext(repeating, mainImmediate, this) === suspended) {
                        outcome = suspended
                    }
                }
                // Returns Unit when withContext completed without suspending or when resumed at
                // label 1, and COROUTINE_SUSPENDED while it is still pending.
                return outcome
            }
            2 -> {
                // Logs out, then reports it and closes the dialog
                val context = dataB as Context
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = dataA as AccountSettingsViewModel
                    val scope = ViewModelScopes.getViewModelScope(viewModel)
                    // The cleanup job is launched on the view model's scope with the IO scheduler
                    // and is not joined. It runs concurrently with the logout below, so it may
                    // finish before or after the toast.
                    CoroutineFunctions.launch(
                        scope,
                        DefaultIoScheduler.INSTANCE,
                        null,
                        LogoutCleanupLambda(viewModel, null, 18),
                        2,
                    )
                    val accountManager = App.accountManager
                    resumeLabel = 1
                    // Logout is the single suspension of this case. When it suspends, the toast,
                    // the state change and the callback run when the body resumes at label 1.
                    if (accountManager.logout(context, this) === suspended) {
                        return suspended
                    }
                }
                // Runs after logout on both paths, either directly or after resumption. It shows
                // the message, sets the dialog state in dataD to false and then calls the close
                // callback in dataC.
                val string = context.getString(R.string.logged_out)
                Toasts.show(context, string, false)
                (dataD as MutableState<Any?>).value = false
                (dataC as Function0<Any?>).invoke()
                return Unit
            }
            // Loads a StorageTarget on the IO scheduler, writes it into the state in dataB, sets
            // the state in dataC to false and sets the state in dataD to true. dataA holds the
            // target state across the single suspension.
            3 -> {
                val state: MutableState<Any?>
                val loaded: Any?
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    state = dataA as MutableState<Any?>
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    state = dataB as MutableState<Any?>
                    // The same state object is copied into dataA because the resume branch reads
                    // it from there.
                    dataA = state
                    resumeLabel = 1
                    // The SuspendLambdaBundle arguments select its internal task and are passed
                    // unchanged.
                    loaded = CoroutineFunctions.withContext(SuspendLambdaBundle(2, null, 2), DefaultIoScheduler.INSTANCE, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The loaded value must be a StorageTarget. Any other value fails the cast before
                // the flags below are changed.
                state.value = loaded as StorageTarget
                (dataC as MutableState<Any?>).value = false
                SettingsNavHostKt.setBooleanState(dataD as MutableState<*>, true)
                return Unit
            }
            4 -> {
                // Selects the installer only when root access is available
                val available: Any?
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    available = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Runs the shell probe on the IO scheduler, and its Boolean result decides the
                    // branch below. Label 1 is the only suspension.
                    val probe = ShellProbeCoroutine(2, null, 0)
                    resumeLabel = 1
                    available = CoroutineFunctions.withContext(probe, DefaultIoScheduler.INSTANCE, this)
                    if (available === suspended) {
                        return suspended
                    }
                }
                // When the probe succeeds, the callback receives the InstallerType ordinal. For
                // example, the third entry is passed as 2.
                if (available as Boolean) {
                    val callback = dataA as InstallerSelectionCallback
                    val ordinal = (dataB as InstallerType).ordinal
                    callback.invoke(ordinal)
                } else {
                    (dataD as MutableState<Any?>).value =
                        (dataC as Context).getString(R.string.installer_root_unavailable)
                }
                return Unit
            }
            5 -> {
                // Loads the widget state and size, then publishes them in one snapshot
                val context = dataC as Context
                val session = dataB as AppWidgetSession
                val scope: ProduceStateScope<Any?>
                val loaded: Any?
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = dataA as ProduceStateScope<Any?>
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    scope = dataA as ProduceStateScope<Any?>
                    // Stored widget state is loaded only when the session holds none yet and the
                    // widget has a state definition. Otherwise loaded is null and the existing
                    // glance state is left unchanged.
                    if ((session.glanceState as SnapshotMutableStateImpl<Any?>).value == null) {
                        val definition = (session.widget as MusicGlanceWidget).stateDefinition
                        if (definition != null) {
                            val stateManager = session.stateManager
                            val key = session.key
                            dataA = scope
                            resumeLabel = 1
                            // Reading the stored state is the single suspension. The produce scope
                            // is saved in dataA first, because the resume branch reads it from
                            // there.
                            loaded = (stateManager as GlanceState).getValue(context, definition, key, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                        } else {
                            loaded = null
                        }
                    } else {
                        loaded = null
                    }
                }
                val sizeState = dataD as MutableState<Any?>
                // All writes below must go into a nested snapshot of a mutable one, so that the
                // size, the options, the glance state and the produced flag become visible
                // together when the snapshot is applied.
                val current = Snapshots.currentSnapshot()
                val parent: MutableSnapshot? = if (current is MutableSnapshot) current else null
                if (parent != null) {
                    val nested = parent.takeNestedMutableSnapshot(null, null)
                    if (nested != null) {
                        try {
                            // makeCurrent returns the snapshot that was current before. The inner
                            // finally restores it, so an exception cannot leave the nested
                            // snapshot current on this thread.
                            val previous = nested.makeCurrent()
                            try {
                                val id = session.id
                                val options = session.options
                                val widgetId = id.appWidgetId
                                // Ids from Int.MIN_VALUE up to -2 skip the size and options
                                // updates, while -1 and non-negative ids perform them. For
                                // example, id 7 is updated and id -5 is skipped.
                                if (!(Int.MIN_VALUE <= widgetId && widgetId < -1)) {
                                    val manager = context.getSystemService("appwidget") as AppWidgetManager
                                    val displayMetrics: DisplayMetrics = context.resources.displayMetrics
                                    val appWidgetInfo: AppWidgetProviderInfo? = manager.getAppWidgetInfo(id.appWidgetId)
                                    val size: Long
                                    // When the manager has no provider info for the id, the size
                                    // is stored as 0L.
                                    if (appWidgetInfo == null) {
                                        size = 0L
                                    } else {
                                        // Bit 1 of resizeMode is the horizontal resize flag. When
                                        // it is set, the smaller of minWidth and minResizeWidth is
                                        // used, and otherwise Int.MAX_VALUE makes min pick
                                        // minWidth. For example, minWidth 250 with minResizeWidth
                                        // 110 and resizeMode 3 gives 110.
                                        val minWidth =
                                            Math.min(
                                                appWidgetInfo.minWidth,
                                                if ((1 and appWidgetInfo.resizeMode) != 0) appWidgetInfo.minResizeWidth else Int.MAX_VALUE,
                                            )
                                        // Same rule for height using bit 2, the vertical resize
                                        // flag. With resizeMode 1, vertical resizing is off, so
                                        // minHeight is used as it is.
                                        val minHeight =
                                            Math.min(
                                                appWidgetInfo.minHeight,
                                                if ((appWidgetInfo.resizeMode and 2) != 0) appWidgetInfo.minResizeHeight else Int.MAX_VALUE,
                                            )
                                        val density = displayMetrics.density
                                        // Pixel sizes are divided by density to get dp. For
                                        // example, 110 px at density 2.75 gives 40 dp, which is
                                        // then packed into the Long that DpSize wraps.
                                        size = StringResources.dpSize(minWidth / density, minHeight / density)
                                    }
                                    sizeState.value = DpSize(size)
                                    // The options bundle is fetched only when none is stored yet,
                                    // so an existing bundle is kept for the whole session.
                                    if ((options as SnapshotMutableStateImpl<Any?>).value as Bundle? == null) {
                                        val appWidgetOptions = manager.getAppWidgetOptions(id.appWidgetId)
                                        (options as SnapshotMutableStateImpl<Any?>).value = appWidgetOptions
                                    }
                                }
                                // The loaded state replaces the glance state only when it was read
                                // above. A null load keeps the current value.
                                if (loaded != null) {
                                    (session.glanceState as SnapshotMutableStateImpl<Any?>).value = loaded
                                }
                                // The produced value becomes true in the same snapshot as the size
                                // and the state, so observers never see the flag before the data
                                // it refers to.
                                scope.value = true
                            } finally {
                                Snapshot.restoreCurrent(previous)
                            }
                            // check() on the apply result throws when the nested snapshot cannot
                            // be applied. In that case none of the writes above become visible.
                            nested.apply().check()
                        } finally {
                            // The nested snapshot is disposed after both a successful apply and a
                            // failure.
                            nested.dispose()
                        }
                        return Unit
                    }
                }
                // Reached when the current snapshot is not mutable or could not produce a nested
                // snapshot, so none of the updates are written.
                throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
            }
            6 -> {
                // Runs the receiver work, then always cancels the scope and finishes the broadcast
                val pendingResult = dataD as BroadcastReceiver.PendingResult
                val receiverScope = dataC as ReceiverScope
                // Label 1 means the block suspended and has now resumed. Its outcome is checked
                // inside the try below, so a failure is handled like a synchronous one.
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                }
                // Holds the error that must be rethrown after cleanup. A CancellationException
                // goes here as it is, and other failures are only logged unless logging itself
                // throws.
                var thrown: Throwable? = null
                try {
                    val step: Any?
                    if (resumeLabel != 0) {
                        result.getOrThrow()
                        step = Unit
                    } else {
                        val scope = dataA as CoroutineScope
                        val block = dataB as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        // The receiver scope that create placed in dataA becomes the block's
                        // argument. Label 1 is set before the call so that a suspension resumes at
                        // the right point.
                        step = block.invoke(scope, this)
                    }
                    // On suspension, the scope is not cancelled and the broadcast is not finished
                    // yet. Both happen after the body resumes.
                    if (step === suspended) {
                        return suspended
                    }
                } catch (e: CancellationException) {
                    thrown = e
                } catch (e: Throwable) {
                    // A failure from the block is logged under the GlanceAppWidget tag and then
                    // swallowed, so the broadcast still completes normally.
                    try {
                        Log.e("GlanceAppWidget", "BroadcastReceiver execution failed", e)
                    } catch (logError: Throwable) {
                        thrown = logError
                    }
                }
                // The receiver scope is cancelled first. When an error was recorded, it is
                // rethrown, and the catch finishes the pending result before letting it propagate.
                try {
                    CoroutineFunctions.cancel(receiverScope, null)
                    if (thrown != null) {
                        throw thrown
                    }
                } catch (e: Throwable) {
                    try {
                        // An IllegalStateException from finish is logged and not rethrown, so it
                        // cannot hide the original error.
                        pendingResult.finish()
                    } catch (finishError: IllegalStateException) {
                        Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", finishError)
                    }
                    throw e
                }
                // Normal path: the scope was cancelled without a recorded error, and the broadcast
                // is finished here.
                try {
                    pendingResult.finish()
                } catch (e: IllegalStateException) {
                    Log.e("GlanceAppWidget", "Error thrown when trying to finish broadcast", e)
                }
                return Unit
            }
            7 -> {
                // Updates every widget id in parallel
                val context = dataC as Context
                val receiver = dataB as MusicWidgetReceiver
                var outcome: Any? = Unit
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = dataA as CoroutineScope
                    // The receiver prepares its update with the scope and the context before any
                    // per-widget job starts.
                    MusicWidgetReceiver.prepareUpdate(receiver, scope, context)
                    val ids = dataD as IntArray
                    // The list capacity is set to the number of ids, and one deferred is collected
                    // per id in array order.
                    val updates = ArrayList<Any?>(ids.size)
                    for (widgetId in ids) {
                        // Each id gets its own async WidgetUpdateLambda in the scope, so the
                        // updates run concurrently and are all awaited at once.
                        updates.add(CoroutineFunctions.async(scope, null, WidgetUpdateLambda(receiver, context, widgetId, null), 3))
                    }
                    resumeLabel = 1
                    // The awaited results are discarded. The case returns Unit, or
                    // COROUTINE_SUSPENDED while waiting.
                    if (CoroutineFunctions.awaitAll(updates, this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            8 -> {
                // Starts a widget session unless one is running, then waits until it is ready
                val widgetId = dataC as AppWidgetId
                // The service comes from the factory and is used for both the running check and
                // the start call.
                val service: GlanceRemoteViewsService = (dataB as RemoteViewsFactory).service
                lateinit var sessions: SessionManagerScope
                run started@{
                    val running: Any?
                    if (resumeLabel != 0) {
                        if (resumeLabel != 1) {
                            if (resumeLabel != 2) {
                                if (resumeLabel != 3) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                // Label 3 means waitForReady has resumed. Its result is returned
                                // as this case's result.
                                return result.getOrThrow()
                            }
                            // Label 2 means startSession has completed. The session scope is
                            // reloaded, and the body continues to the lookup and wait below.
                            sessions = dataA as SessionManagerScope
                            result.getOrThrow()
                            return@started
                        }
                        sessions = dataA as SessionManagerScope
                        running = result.getOrThrow()
                    } else {
                        result.getOrThrow()
                        sessions = dataA as SessionManagerScope
                        // The session key is derived from the widget id. The lookup after the
                        // start uses the same derivation, so the two keys must stay identical.
                        val key = AppWidgetUtils.createUniqueRemoteUiName(widgetId.appWidgetId)
                        dataA = sessions
                        resumeLabel = 1
                        running = sessions.isSessionRunning(service, key, this)
                        if (running === suspended) {
                            return suspended
                        }
                    }
                    // When a session is already running, the case returns null at once, without
                    // starting a session or waiting for one.
                    if (running as Boolean) {
                        return null
                    }
                    // Creates a session for this widget and id. The remaining arguments are passed
                    // unchanged.
                    val session = AppWidgetSession(dataD as MusicGlanceWidget, widgetId, null, 252)
                    dataA = sessions
                    resumeLabel = 2
                    if (sessions.startSession(service, session, this) === suspended) {
                        return suspended
                    }
                }
                val key = AppWidgetUtils.createUniqueRemoteUiName(widgetId.appWidgetId)
                // The session is looked up by the same key that was used for the running check.
                // The cast expects startSession to have registered a session under it.
                val session = sessions.sessions.get(key) as AppWidgetSession
                // dataA is cleared before the final call. The result of waitForReady, which may be
                // COROUTINE_SUSPENDED, is returned directly, and label 3 receives its value.
                dataA = null
                resumeLabel = 3
                return session.waitForReady(this)
            }
            9 -> {
                // Asks each enabled lyrics provider in turn until one succeeds
                val song = dataD as SongInfo
                val sources = dataB as LyricsSources
                // The loop below moves through three steps: 0 takes the next provider, 1 inspects
                // the Result that getLyrics returned, and 2 reports a thrown exception. After
                // steps 1 and 2 the loop goes back to step 0 unless lyrics were found.
                var lyricsResult: Any? = null
                val providers: Iterator<*>
                var error: Exception? = null
                var step: Int
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The iterator was saved in dataA before the suspension, so the search
                    // continues with the provider after the one that suspended.
                    providers = dataA as Iterator<*>
                    try {
                        // The resumed value is a Result, and its raw value may be a failure. When
                        // the continuation was resumed with an exception, getOrThrow throws and
                        // the exception is reported at step 2.
                        lyricsResult = (result.getOrThrow() as Result<*>).value
                        step = 1
                    } catch (e: Exception) {
                        error = e
                        step = 2
                    }
                } else {
                    result.getOrThrow()
                    providers = (sources.providers as List<*>).iterator()
                    step = 0
                }
                while (true) {
                    when (step) {
                        0 -> {
                            // When every provider has been tried without success, the case returns
                            // the LYRICS_NOT_FOUND string rather than null.
                            if (!providers.hasNext()) {
                                return "LYRICS_NOT_FOUND"
                            }
                            val provider = providers.next() as LyricsProvider
                            // A disabled provider is skipped. The loop stays at step 0 and moves
                            // on to the next provider.
                            if (provider.isEnabled(sources.context as Context)) {
                                try {
                                    val songId = dataC as String
                                    val title = song.title
                                    // The artist names are joined with the default ", " separator,
                                    // and ArtistNameTransform produces each name.
                                    val artists =
                                        (song.artists as List<Any?>).joinToString(
                                            transform = ArtistNameTransform(5) as (Any?) -> CharSequence,
                                        )
                                    val duration = song.duration
                                    val album = song.album
                                    // A song without an album passes a null album title to the
                                    // provider.
                                    val albumTitle = album?.title
                                    dataA = providers
                                    resumeLabel = 1
                                    lyricsResult = provider.getLyrics(songId, title, artists, duration, albumTitle, this)
                                    if (lyricsResult === suspended) {
                                        return suspended
                                    }
                                    step = 1
                                    continue
                                } catch (e: Exception) {
                                    error = e
                                    step = 2
                                    continue
                                }
                            }
                            step = 0
                        }
                        1 -> {
                            try {
                                // Any non-failure value ends the search. It is cast to String?, so
                                // a successful null is returned as null and no further provider is
                                // asked.
                                if (lyricsResult !is Result.Failure) {
                                    return lyricsResult as String?
                                }
                                val failure: Throwable? = lyricsResult.exception
                                // A null exception or a LyricsNotFoundException moves silently to
                                // the next provider. Other failures are reported unless the
                                // special case below applies.
                                if (failure != null && failure !is LyricsNotFoundException) {
                                    if (failure is IllegalStateException) {
                                        val message = failure.message
                                        // An IllegalStateException whose message contains "Lyrics"
                                        // is skipped silently. The check is case-sensitive, so
                                        // "Lyrics unavailable" is skipped while "lyrics
                                        // unavailable" is reported.
                                        if (message != null && message.contains("Lyrics", false)) {
                                            step = 0
                                            continue
                                        }
                                    }
                                    ErrorReporter.report(null, failure)
                                    step = 0
                                    continue
                                }
                                step = 0
                            } catch (e: Exception) {
                                error = e
                                step = 2
                            }
                        }
                        else -> {
                            // A provider that threw is reported, and the search continues with the
                            // next provider.
                            ErrorReporter.report(null, error)
                            step = 0
                        }
                    }
                }
            }
            10 -> {
                // Scrolls once to the status with the target id, or to the start
                result.getOrThrow()
                val groups = (dataA as MutableState<*>).value as List<*>
                // resumeLabel holds the group index here. getOrNull returns null for an
                // out-of-range index, which skips the search and leaves the selection at 0.
                val group = groups.getOrNull(resumeLabel) as SavedCreatorStatuses?
                val selectedIndex = dataD as MutableIntState
                val scrolled = dataB as MutableState<Any?>
                var targetIndex = 0
                // The scrolled state must hold a non-null Boolean. Once it is true, every later
                // run writes index 0.
                if (!(scrolled.value as Boolean) && group != null) {
                    // The flag is set before the search, so a run that finds no matching id still
                    // uses up the one targeted selection.
                    scrolled.value = true
                    val statuses = group.statuses
                    val targetId = dataC as String
                    // A linear search gives the first match. For example, ids [a, b, c] with
                    // target b yield 1, and a missing target keeps -1, which leads to index 0.
                    var foundIndex = -1
                    var index = 0
                    for (status in statuses as List<CreatorStatus>) {
                        if (status.id == targetId) {
                            foundIndex = index
                            break
                        }
                        index++
                    }
                    if (foundIndex >= 0) {
                        targetIndex = foundIndex
                    }
                }
                // The selection is written on every run. It is the found index on the first run
                // when the target is present, and 0 otherwise.
                selectedIndex.setIntValue(targetIndex)
                return Unit
            }
            11 -> {
                // The produce scope arrives in dataB from create. Before the load it is moved to
                // dataA and dataB is cleared, so the resume branch reads it from dataA.
                var scope = dataB as ProduceStateScope<Any?>?
                val loaded: Any?
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = dataA as ProduceStateScope<Any?>?
                    loaded = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val viewModel = dataC as SearchViewModel3
                    val creatorId = (dataD as Creator).id
                    dataB = null
                    dataA = scope
                    resumeLabel = 1
                    // The view model loads the creator's content by id. Label 1 is the only
                    // suspension point.
                    loaded = viewModel.load(creatorId, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                // The loaded value is published as the produced state. The scope is required to be
                // present, and !! throws otherwise.
                scope!!.value = loaded
                return Unit
            }
            12 -> {
                // Refreshes the results while the loading flag is raised
                val holder = dataD as RefreshState
                val loading = holder.loading as MutableFlagState
                // Only labels 0, 1 and 2 are valid here. Any other value means the block was
                // resumed without having started.
                if (resumeLabel != 0 && resumeLabel != 1 && resumeLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The loading flag is raised only on a fresh start. Resumed steps must not raise
                // it again.
                if (resumeLabel == 0) {
                    result.getOrThrow()
                    loading.updateState(null, true)
                }
                try {
                    val target: MutableStateFlow
                    val loaded: Any?
                    if (resumeLabel == 2) {
                        target = dataA as MutableStateFlow
                        loaded = result.getOrThrow()
                    } else {
                        val loader: ContentLoader
                        val repository: MusicRepository
                        val options: Any?
                        if (resumeLabel == 1) {
                            repository = dataC as MusicRepository
                            loader = dataB as ContentLoader
                            target = dataA as MutableStateFlow
                            options = result.getOrThrow()
                        } else {
                            // On a fresh start, the target flow, the loader and the repository are
                            // saved to dataA–dataC, so that the resumption after the connection
                            // check can continue.
                            target = holder.results as MutableFlagState
                            loader = ContentLoader.INSTANCE
                            repository = holder.repository as MusicRepository
                            val context = holder.context as Context
                            dataA = target
                            dataB = loader
                            dataC = repository
                            resumeLabel = 1
                            options = ConnectionCheck.create(context, this)
                            if (options === suspended) {
                                return suspended
                            }
                        }
                        // The connection check must yield SearchOptions, which are passed to the
                        // loader together with the holder's database.
                        val searchOptions = options as SearchOptions
                        val database = holder.database as AppDatabase
                        dataA = target
                        // The loader and the repository are cleared because only the target flow
                        // is read after the load resumes.
                        dataB = null
                        dataC = null
                        resumeLabel = 2
                        loaded = loader.load(repository, searchOptions, database, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    (target as MutableFlagState).value = loaded
                } catch (e: Throwable) {
                    // Any failure, including one from a resumed step, lowers the loading flag
                    // before it is rethrown, so the flag cannot stay raised after an error.
                    loading.updateState(null, false)
                    throw e
                }
                // On success, the flag is lowered only after the loaded results have been written
                // to the target flow.
                loading.updateState(null, false)
                return Unit
            }
            13 -> {
                // Fetches the first page for a query and reports whether it succeeded
                val query = dataB as String
                if (resumeLabel != 0 && resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (resumeLabel == 0) {
                    result.getOrThrow()
                }
                // Fetch errors, including a null result that fails the cast, become a failure
                // value rather than propagating, so one bad query cannot fail the case 14 batch
                // that awaits it.
                val outcome: Any? =
                    try {
                        val fetched: Any?
                        if (resumeLabel == 1) {
                            fetched = result.getOrThrow()
                        } else {
                            val repository = dataC as MusicRepository
                            val options = dataD as SearchOptions
                            dataA = null
                            resumeLabel = 1
                            // The fetch asks for page 0 of the query. The scope slot is cleared
                            // first because nothing reads it after the resumption.
                            fetched = repository.fetchPage(0, query, options, this)
                            if (fetched === suspended) {
                                return suspended
                            }
                        }
                        fetched as SearchResult
                    } catch (e: Throwable) {
                        createFailure(e)
                    }
                // Returns (query, true, false) on success and (query, false, true) when the fetch
                // failed.
                val failed = outcome is Result.Failure
                val success = if (!failed) outcome else null
                return Triple(query, success != null, failed)
            }
            14 -> {
                val scope = dataA as CoroutineScope?
                val fetched: Any?
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fetched = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Fans out one case 13 block per query and awaits them all. The case returns
                    // the list of (query, success, failed) triples.
                    val queries = dataB as List<String>
                    val repository = dataC as MusicRepository
                    val options = dataD as SearchOptions
                    val requests =
                        queries.map {
                            // The three-slot constructor places the query, the repository and the
                            // options in dataB–dataD. async then invokes this template, which
                            // creates the running copy with the scope.
                            CoroutineFunctions.async(scope, null, CoroutineBlock(it, repository, options, null, 13), 3)
                        }
                    // The scope is dropped before waiting. The awaitAll result is returned whether
                    // or not it is COROUTINE_SUSPENDED, so no separate check is needed.
                    dataA = null
                    resumeLabel = 1
                    fetched = CoroutineFunctions.awaitAll(requests, this)
                }
                return fetched
            }
            15 -> {
                // Deletes a download with its cached data and refreshes the stored song
                val songId = dataD as String
                // Steps in order: remove the stored download (label 1), clear its progress and
                // cached resources, drop its entry from the states map, read the song row (label
                // 2) and update it inside a transaction. Failures in the first steps are
                // swallowed, while lookup and update failures become the returned failure.
                var downloads = dataC as DownloadCoordinator
                val cache = downloads.cache
                val scope = dataB as CoroutineScope?
                var outcome: Any? = null
                run finished@{
                    lateinit var failure: Throwable
                    run failed@{
                        var entity: Any? = null
                        run lookedUp@{
                            run removed@{
                                if (resumeLabel != 0) {
                                    if (resumeLabel != 1) {
                                        if (resumeLabel != 2) {
                                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                        }
                                        // Label 2 means the song lookup has resumed. Its value
                                        // goes to the update below, and an exception becomes the
                                        // returned failure.
                                        downloads = dataA as DownloadCoordinator
                                        try {
                                            entity = result.getOrThrow()
                                            return@lookedUp
                                        } catch (e: Throwable) {
                                            failure = e
                                            return@failed
                                        }
                                    }
                                    // Label 1 means the store removal has resumed. A failure there
                                    // is swallowed, and the cleanup still continues.
                                    try {
                                        result.getOrThrow()
                                        return@removed
                                    } catch (e: Throwable) {
                                        createFailure(e)
                                    }
                                } else {
                                    result.getOrThrow()
                                    try {
                                        val store = downloads.store
                                        // The scope is re-saved in dataB and dataA is cleared
                                        // before the removal, which is the first suspension.
                                        dataB = scope
                                        dataA = null
                                        resumeLabel = 1
                                        if (store.remove(songId, this) === suspended) {
                                            return suspended
                                        }
                                        return@removed
                                    } catch (e: Throwable) {
                                        createFailure(e)
                                    }
                                }
                            }
                            try {
                                // Each cleanup step is wrapped on its own, so a failure in one
                                // does not stop the ones after it.
                                downloads.progress.clear(songId)
                            } catch (e: Throwable) {
                                createFailure(e)
                            }
                            try {
                                cache.removeResource(songId)
                            } catch (e: Throwable) {
                                createFailure(e)
                            }
                            // Keys related to the song are computed from all cache keys. When the
                            // lookup fails, an empty list is used and no extra resources are
                            // removed.
                            val relatedKeys: Any? =
                                try {
                                    CacheKeys.relatedKeys(songId, cache.getKeys())
                                } catch (e: Throwable) {
                                    createFailure(e)
                                }
                            for (key in (if (relatedKeys is Result.Failure) emptyList<String>() else relatedKeys) as Iterable<String>) {
                                try {
                                    cache.removeResource(key)
                                } catch (e: Throwable) {
                                    createFailure(e)
                                }
                            }
                            // Compare-and-set loop: the map without songId is rebuilt from the
                            // latest value and written only if nothing changed in between,
                            // otherwise the loop retries. A missing key writes an equal map.
                            val states = downloads.states
                            do {
                                val current = states.value
                                val updated = (current as Map<String, Any?>) - songId
                            } while (!states.compareAndSet(current, updated))
                            try {
                                // Reads the first emission of the song flow, which may be null.
                                // The coordinator is saved in dataA because the resume branch
                                // reads it from there.
                                val songFlow = downloads.getDatabase().dao.songById(songId)
                                dataB = null
                                dataA = downloads
                                resumeLabel = 2
                                entity = FlowFunctions.firstOrNull(songFlow, this)
                                if (entity === suspended) {
                                    return suspended
                                }
                            } catch (e: Throwable) {
                                failure = e
                                return@failed
                            }
                        }
                        try {
                            // A stored song is updated in a transaction and the outcome becomes
                            // Unit. A missing song leaves the outcome null, and the returned
                            // Result then holds null.
                            val songEntity = entity as SongEntity?
                            if (songEntity != null) {
                                downloads.getDatabase().transaction(SongUpdateLambda(songEntity, 3))
                                outcome = Unit
                            }
                            return@finished
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // A failure in the lookup or the update is returned inside the Result rather
                    // than thrown.
                    outcome = createFailure(failure)
                }
                // Wraps the outcome as a Result, so callers receive Unit, null or a failure
                // instead of an exception.
                return Result<Any?>(outcome)
            }
            16 -> {
                // Re-prepares the current item when a fresh stream is playable, else reports the error
                val songId = dataC as String
                val service = dataB as MusicService
                val scope = dataA as CoroutineScope?
                val resolved: Any?
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    resolved = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The stream is resolved on the IO scheduler. The scope is saved in dataA
                    // across this single suspension.
                    val resolver = StreamResolveCoroutine(service, songId, null, 6)
                    dataA = scope
                    resumeLabel = 1
                    resolved = CoroutineFunctions.withContext(resolver, DefaultIoScheduler.INSTANCE, this)
                    if (resolved === suspended) {
                        return suspended
                    }
                }
                // Recovery is attempted only when a URL was resolved and the service judges it
                // playable. Every other case reaches the error handler at the end.
                val streamUrl = resolved as String?
                if (streamUrl != null) {
                    if (service.isStreamPlayable(streamUrl)) {
                        // The song is marked as recovered, and its cached data is removed. A
                        // failed removal is ignored.
                        service.recoveredSongs.put(songId, true)
                        try {
                            service.getPlayerCache().removeResource(songId)
                        } catch (e: Throwable) {
                            createFailure(e)
                        }
                        val currentItem = (service.getPlayer() as BasePlayer).getCurrentMediaItem()
                        // The player is re-prepared only when the item it is playing is still this
                        // song. When another item is playing, the case returns without calling the
                        // error handler.
                        if ((if (currentItem != null) currentItem.mediaId else null) == songId) {
                            val player: ExoPlayer = service.getPlayer()
                            // Seeking to the current index and position before prepare and play
                            // makes playback resume from the point it had reached.
                            val index = (service.getPlayer() as ExoPlayerImpl).getCurrentMediaItemIndex()
                            val position = (service.getPlayer() as ExoPlayerImpl).getCurrentPosition()
                            (player as BasePlayer).seekTo(index, position, false)
                            (service.getPlayer() as ExoPlayerImpl).prepare()
                            (service.getPlayer() as ExoPlayerImpl).setPlayWhenReady(true)
                        }
                        return Unit
                    }
                }
                // The original playback error from dataD is passed to the service's error
                // handling.
                val error = dataD as PlaybackException
                service.handlePlaybackError(error)
                return Unit
            }
            17 -> {
                // After the delay, skips ahead if the same station item is still playing
                val service = dataB as MusicService
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The delay comes from dataA, and label 1 is its only suspension point.
                    val delayMillis = dataA as Long
                    resumeLabel = 1
                    if (CoroutineFunctions.delay(delayMillis, this) === suspended) {
                        return suspended
                    }
                }
                // The queue check uses identity, so a station queue that was replaced during the
                // delay, even with equal content, cancels the skip.
                if (service.stationQueue === dataC as StationQueue) {
                    val currentItem = (service.getPlayer() as BasePlayer).getCurrentMediaItem()
                    // The item is skipped only if its mediaId still equals the captured id. A null
                    // current item never matches.
                    if ((if (currentItem != null) currentItem.mediaId else null) == dataD as String) {
                        (service.getPlayer() as BasePlayer).seekToNext()
                    }
                }
                return Unit
            }
            // Cases 18 to 28 are delegated to private functions. They follow the same resumeLabel
            // protocol and use the same slot layout as create.
            18 -> return searchAndEmit(result)
            19 -> return withRegisteredReceiver(result)
            20 -> return reportCompositionError(result)
            21 -> return awaitBlockTimeout(result)
            22 -> return resolveRecognizedSong(result)
            23 -> return loadWidgetAlbumArt(result)
            24 -> return animateToTarget(result)
            25 -> return useStreamAndClose(result)
            26 -> return swapAndInvokeBlock(result)
            27 -> return collectAndEmitValues(result)
            28 -> return handleSharedFlowMode(result)
            else -> {
                // Starts collecting the upstream according to the sharing strategy
                val upstream = dataB as Flow
                val shared = dataC as MutableFlagState
                // Label 1 ends the eager collection, labels 3 and 4 end the lazy collection and
                // the command-driven collection, and label 2 continues to the collect at the end.
                if (resumeLabel != 0) {
                    if (resumeLabel == 1) {
                        result.getOrThrow()
                        return Unit
                    }
                    if (resumeLabel != 2) {
                        if (resumeLabel != 3 && resumeLabel != 4) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // Label 2 means the first subscriber has been seen. The body falls through to
                    // collect the upstream at label 3.
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val started = dataA as SharingStarted
                    // The strategies are compared by identity with the default instances. Any
                    // other strategy takes the command-driven path.
                    if (started === SharingStartedDefaults.EAGERLY) {
                        resumeLabel = 1
                        if (upstream.collect(shared, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    if (started !== SharingStartedDefaults.LAZILY) {
                        // Consecutive equal commands are collapsed by distinctUntilChanged, so a
                        // repeated command is not handled twice in a row. Each distinct command
                        // goes to the case 28 handler.
                        val commands = FlowFunctions.distinctUntilChanged(started.command(shared.getSubscriptionCount()))
                        // The three-slot constructor places the upstream, the shared state and the
                        // initial value in dataB–dataD. Each command then arrives in dataA through
                        // create.
                        val handler = CoroutineBlock(upstream, shared, dataD, null, 28)
                        resumeLabel = 4
                        if (FlowFunctions.collectLatest(commands, handler, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    val subscriptionCount = shared.getSubscriptionCount()
                    // The predicate block decides when the subscription count counts as having a
                    // first subscriber. Its arguments are passed unchanged.
                    val firstSubscriber = SuspendLambdaBundle(2, null, 7)
                    resumeLabel = 2
                    if (FlowFunctions.first(subscriptionCount, firstSubscriber, this) === suspended) {
                        return suspended
                    }
                }
                resumeLabel = 3
                // Upstream values are collected into the shared state. The case returns Unit
                // unless collect suspends.
                if (upstream.collect(shared, this) !== suspended) {
                    return Unit
                }
                return suspended
            }
        }
    }

    /**
     * Case 18. Emits null to the collector first, and searches only when the trimmed query has at
     * least three characters. In that case it runs the search task on the IO scheduler and emits
     * its result. Labels 1, 2 and 3 follow the first emit, the search and the final emit.
     */
    private fun searchAndEmit(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val query = dataC as String
        var collector = dataB as FlowCollector?
        var found: Any? = null
        run searching@{
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    if (resumeLabel != 2) {
                        if (resumeLabel != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    // Label 2 means the search has resumed. The collector is read back from dataA,
                    // and the body continues to the final emit.
                    collector = dataA as FlowCollector?
                    found = result.getOrThrow()
                    return@searching
                }
                // Label 1 means the null emit has resumed. The body continues to the length check
                // below.
                result.getOrThrow()
            } else {
                result.getOrThrow()
                dataB = collector
                resumeLabel = 1
                // The collector must be present. The null emit clears whatever the collector
                // showed before, even when the query is then too short to search.
                if (collector!!.emit(null, this) === suspended) {
                    return suspended
                }
            }
            // Queries shorter than three characters are not searched
            if (query.trim().length < 3) {
                // For example, "ab " trims to "ab", which has length 2, so only the null was
                // emitted. For "abc" the search runs.
                return Unit
            }
            val task = MultiStepSuspendTask(dataD as SearchViewModel, query, null, 4)
            dataB = null
            dataA = collector
            resumeLabel = 2
            found = CoroutineFunctions.withContext(task, DefaultIoScheduler.INSTANCE, this)
            if (found === suspended) {
                return suspended
            }
        }
        // Both slots are cleared before the final emit, because nothing is read after label 3
        // resumes.
        dataB = null
        dataA = null
        resumeLabel = 3
        if (collector!!.emit(found, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Case 19. Registers an idle-event receiver, checks the idle mode once at once, and then runs
     * the block. The receiver is unregistered after the block returns and also when it throws,
     * both on the direct path and after resumption.
     */
    private fun withRegisteredReceiver(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val context = dataB as Context
        var value: Any?
        val receiver: IdleEventBroadcastReceiver
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 means the block has resumed. The receiver saved in dataA is unregistered
            // before a failure is rethrown.
            receiver = dataA as IdleEventBroadcastReceiver
            try {
                value = result.getOrThrow()
            } catch (e: Throwable) {
                context.unregisterReceiver(receiver)
                throw e
            }
        } else {
            result.getOrThrow()
            val scope = dataA as CoroutineScope
            // The callback captures the scope and the frame clock from dataA and dataD, so idle
            // events are handled in that scope.
            receiver = IdleEventBroadcastReceiver(IdleCallbackLambda(4, scope, dataD as FrameClock))
            context.registerReceiver(receiver, IdleEventBroadcastReceiver.FILTER)
            // From here on, every exception unregisters the receiver before it propagates.
            try {
                receiver.checkIdleMode(context)
                val block = dataC as ContentSuspendLambda
                dataA = receiver
                resumeLabel = 1
                value = block.invoke(this)
            } catch (e: Throwable) {
                context.unregisterReceiver(receiver)
                throw e
            }
            // While the block is suspended, the receiver stays registered. Unregistering happens
            // at the end of the label 1 resumption.
            if (value === suspended) {
                return suspended
            }
        }
        context.unregisterReceiver(receiver)
        return value
    }

    /**
     * Case 20. Notifies the session of the composition error and then cancels the timer scope,
     * with that error as the cause.
     */
    private fun reportCompositionError(result: Result<Any?>): Any? {
        val throwable = dataC as Throwable
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            val session = dataA as AppWidgetSession
            val context = dataB as Context
            // The return value of onCompositionError is not checked for suspension, so the timer
            // scope is cancelled as soon as the call returns.
            resumeLabel = 1
            session.onCompositionError(context, throwable)
        }
        CoroutineFunctions.cancel(dataD as TimerScope, "Error in composition effect coroutine", throwable)
        return Unit
    }

    /**
     * Case 21. Waits until the timer's deadline has passed and then cancels the target scope with
     * a TimeoutCancellationException. The exception carries the block's hashCode.
     */
    private fun awaitBlockTimeout(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val timer = dataA as TimerScope
        if (resumeLabel != 0 && resumeLabel != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Labels 0 and 1 both enter the loop, so after each delay the deadline is read again.
        result.getOrThrow()
        // Sleeps until the deadline, which may be pushed back while waiting
        while (true) {
            // The deadline must be set, or !! throws. It is read on each pass, so a deadline moved
            // later during a delay makes the loop wait again.
            val deadline = timer.deadline.get()!!
            val deadlineMillis = (deadline as Number).toLong()
            // For example, a deadline 500 ms ahead causes a delay of the timer's remaining time.
            // If the deadline is then pushed 1000 ms further, the next pass waits again.
            if (deadlineMillis <= System.currentTimeMillis()) {
                break
            }
            val remaining = timer.timeLeft()
            resumeLabel = 1
            if (CoroutineFunctions.delayDuration(remaining, this) === suspended) {
                return suspended
            }
        }
        // The cancellation targets the scope from dataC, not the timer itself.
        CoroutineFunctions.cancel(
            dataC as CoroutineScope,
            TimeoutCancellationException("Timed out of executing block.", (dataD as Function2<Any?, Any?, Any?>).hashCode()),
        )
        return Unit
    }

    /**
     * Case 22. Turns a recognised title and artist into a saved song: it searches (label 1),
     * filters the results (label 2), scores the songs, checks that the best one is playable (label
     * 3) and inserts it (label 4). Each failure point returns NotFound or SearchFailed instead of
     * throwing.
     */
    private fun resolveRecognizedSong(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val database = dataD as AppDatabase
        val artist = dataC as String
        val title = dataB as String
        val notFound = NotFound.INSTANCE
        lateinit var song: SongItem
        run saving@{
            var verified: Any? = null
            run verifying@{
                var filtered: Any? = null
                run filtering@{
                    val searchResult: Any?
                    if (resumeLabel != 0) {
                        if (resumeLabel != 1) {
                            if (resumeLabel != 2) {
                                if (resumeLabel != 3) {
                                    if (resumeLabel != 4) {
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    // Label 4 means the insert has resumed. The saved song is
                                    // returned as Resolved.
                                    song = dataA as SongItem
                                    result.getOrThrow()
                                    return@saving
                                }
                                // Label 3 means the playability check has resumed. The song saved
                                // in dataA is read back, and the body continues to the verdict.
                                song = dataA as SongItem
                                verified = result.getOrThrow()
                                return@verifying
                            }
                            // Label 2 means the filtering has resumed, and its value goes to the
                            // scoring below.
                            filtered = result.getOrThrow()
                            return@filtering
                        }
                        // Label 1 means the search has resumed. The raw value of its Result, which
                        // may be a failure, is unwrapped.
                        searchResult = (result.getOrThrow() as Result<*>).value
                    } else {
                        result.getOrThrow()
                        // Blank parts are dropped before joining. For example, title "Song" with a
                        // blank artist gives the query "Song", and two blank parts return NotFound
                        // without searching.
                        val parts = ArrayList<String>()
                        for (part in listOf(title, artist)) {
                            if (!part.isBlank()) {
                                parts.add(part)
                            }
                        }
                        val query = parts.joinToString(" ").trim()
                        if (query.isBlank()) {
                            return notFound
                        }
                        resumeLabel = 1
                        // The second argument is a fixed search parameter string and is passed
                        // unchanged.
                        searchResult = MusicApi.INSTANCE.search(query, "EgWKAQIIAWoKEAkQBRAKEAMQBA%3D%3D", this)
                        if (searchResult === suspended) {
                            return suspended
                        }
                    }
                    // A failed search returns SearchFailed rather than NotFound, so callers can
                    // tell a network or API failure from an empty match.
                    if (searchResult is Result.Failure) {
                        Timber.Forest.tag("RecognitionResolver")
                        return SearchFailed.INSTANCE
                    }
                    val page = searchResult as SearchPage
                    val config = ContentFilterState.current.copy(true)
                    val items = page.items
                    resumeLabel = 2
                    // The page items are passed through the content filter, together with the
                    // database and a copy of the current filter state. The trailing argument is
                    // passed unchanged.
                    filtered = FilterFunctions.filterResults(items as List<*>, database, config, this, 12)
                    if (filtered === suspended) {
                        return suspended
                    }
                }
                // Only SongItem entries take part in matching. An empty result returns NotFound.
                val songs = (filtered as Iterable<*>).filterIsInstance<SongItem>()
                val match: SongItem?
                if (songs.isEmpty()) {
                    match = null
                } else {
                    val candidates = ArrayList<Candidate>()
                    for (item in songs) {
                        val artistNames = (item.artists as Iterable<Artist>).mapTo(ArrayList<String>()) { it.name }
                        candidates.add(Candidate(item.title, artistNames))
                    }
                    val titleTokens = Similarity.tokens(title)
                    val artistTokens = Similarity.tokens(artist)
                    var bestIndex: Int?
                    // Both the title and an artist must cover at least half of the tokens; the best weighted score wins
                    if (!titleTokens.isEmpty() && !artistTokens.isEmpty()) {
                        var bestScore = -1.0
                        bestIndex = null
                        candidates.forEachIndexed { index, candidate ->
                            val candidateTokens = Similarity.tokens(candidate.title)
                            val artistTokenSets = (candidate.artists as List<String>).map { Similarity.tokens(it) }
                            val titleCoverage = Similarity.overlap(titleTokens, candidateTokens)
                            val artistCoverage = artistTokenSets.maxOfOrNull { Similarity.overlap(artistTokens, it) }
                            // A candidate with no artists gets an artist coverage of 0.0, so it
                            // fails the threshold below.
                            val bestArtistCoverage = artistCoverage ?: 0.0
                            if (!(titleCoverage < 0.5) && !(bestArtistCoverage < 0.5)) {
                                val titleScore = Similarity.jaccard(titleTokens, candidateTokens)
                                val artistScore = artistTokenSets.maxOfOrNull { Similarity.jaccard(artistTokens, it) }
                                // For example, a title Jaccard score of 0.5 and an artist score of
                                // 1.0 give 0.6·0.5 + 0.4·1.0 = 0.7. Because the comparison is
                                // strict, ties keep the earlier candidate.
                                val score = (artistScore ?: 0.0) * 0.4 + 0.6 * titleScore
                                if (score > bestScore) {
                                    bestIndex = index
                                    bestScore = score
                                }
                            }
                        }
                    } else {
                        bestIndex = null
                    }
                    val chosen = bestIndex
                    match = if (chosen != null) songs[chosen] else null
                }
                if (match == null) {
                    return notFound
                }
                song = match
                val matcher = SongMatcher.INSTANCE
                val saver = CoroutineBody(database, null, 16)
                dataA = song
                resumeLabel = 3
                // The best match must pass the playability check. The saver block built from the
                // database is passed with it, and the song is kept in dataA across the suspension.
                verified = matcher.isPlayable(song, saver, this)
                if (verified === suspended) {
                    return suspended
                }
            }
            // A match that is not playable returns NotFound and is not inserted.
            if (!(verified as Boolean)) {
                Timber.Forest.tag("RecognitionResolver")
                return notFound
            }
            dataA = song
            resumeLabel = 4
            if (SongMatcher.insert(database, song, this) === suspended) {
                return suspended
            }
        }
        return Resolved(song)
    }

    /**
     * Case 23. Loads the image at the URL in dataD with a requested size of 300 by 300 and turns a
     * successful result into a bitmap. It also writes the bitmap as a PNG file in the app's files
     * directory. The case returns the bitmap, or null when the load is not a success or throws.
     */
    private fun loadWidgetAlbumArt(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        var bitmapResult: Any? = null
        run done@{
            lateinit var failure: Throwable
            run failed@{
                val context: Context
                var value: Any? = null
                if (resumeLabel != 0) {
                    if (resumeLabel != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Label 1 means the image load has resumed. An exception from it becomes the
                    // failure that makes the case return null.
                    context = dataA as Context
                    try {
                        value = result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                        return@failed
                    }
                } else {
                    result.getOrThrow()
                    context = dataC as Context
                    // The URL may be null, and it is handed to the request builder as it is.
                    val url = dataD as String?
                    try {
                        val loader = ImageLoaders.get(context)
                        val builder = ImageRequestBuilder(context)
                        builder.data = url
                        val size = StringResources.size(300, 300)
                        builder.sizeResolver = RealSizeResolver(size)
                        val request = builder.build()
                        dataB = null
                        dataA = context
                        resumeLabel = 1
                        val loaded = (loader as RealImageLoader).execute(request, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        value = loaded
                    } catch (e: Throwable) {
                        failure = e
                        return@failed
                    }
                }
                try {
                    val imageResult = value as ImageResult
                    // A non-success result, such as an error result, gives null without writing a
                    // file.
                    if (imageResult !is SuccessResult) {
                        bitmapResult = null
                        return@done
                    }
                    var bitmap = Images.toBitmap(imageResult.image)
                    bitmapResult = bitmap
                    // Hardware bitmaps cannot be compressed, so a software copy is used
                    if (bitmap.config == Bitmap.Config.HARDWARE) {
                        bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, false)
                        bitmapResult = bitmap
                    }
                    try {
                        val widgetConfig = MusicGlanceWidget.companion
                        val filesDir = context.filesDir
                        val file = File(filesDir, "widget_album_art.png")
                        // use closes the stream even when compress throws. The PNG is written at
                        // quality 100, a value PNG compression ignores because it is lossless.
                        FileOutputStream(file).use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        }
                    } catch (e: Throwable) {
                        // A failed file write is swallowed, and the bitmap is still returned.
                        createFailure(e)
                    }
                    return@done
                } catch (e: Throwable) {
                    failure = e
                    return@failed
                }
            }
            bitmapResult = createFailure(failure)
        }
        // A failure wrapped above becomes null, so callers receive either a bitmap or null.
        return if (bitmapResult !is Result.Failure) bitmapResult else null
    }

    /**
     * Case 24. When the state's target differs from the requested screen, it snaps through the
     * animation mutex (label 1). When the target already matches, it animates the remaining
     * fraction back to zero (label 2). Both labels finish with Unit.
     */
    private fun animateToTarget(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val target = dataC as ScreenState
        val state = dataB as SeekableTransitionState
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                if (resumeLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                result.getOrThrow()
                return Unit
            }
            result.getOrThrow()
            return Unit
        }
        result.getOrThrow()
        val scope = dataA as CoroutineScope
        // The target is compared by equality with the value currently held in the target state.
        if ((state.targetStateHolder as SnapshotMutableStateImpl<Any?>).value != target) {
            resumeLabel = 1
            val transition = state.transition
            var step: Any? = Unit
            // Without a transition, nothing is snapped, and the case returns Unit at once.
            if (transition != null) {
                val mutated = TransitionMutex.mutate(state.animationMutex, SnapToLambda(transition, state, target, null), this)
                if (mutated === suspended) {
                    step = mutated
                }
            }
            if (step !== suspended) {
                return Unit
            }
        } else {
            // Animates the remaining fraction back to zero over the matching part of the duration
            val durationMillis = ((dataD as MutatorMutex).totalDurationNanos.value as Number).toLong() / 1000000
            val fraction = state.getFraction()
            // The tween runs for the fraction of the total that is left. With 400 ms and a
            // fraction of 0.25 it lasts 100 ms. The remaining arguments are passed unchanged.
            val spec = AnimationFunctions.tween((state.getFraction() * durationMillis).toInt(), 6, null)
            // The per-frame callback receives the scope, the state and the target, so that each
            // frame can update the transition.
            val onFrame = AnimationStepLambda(20, scope, state, target)
            resumeLabel = 2
            if (AnimationFunctions.animate(fraction, 0.0f, spec, onFrame, this, 4) !== suspended) {
                return Unit
            }
        }
        return suspended
    }

    /**
     * Case 25. Wraps the channel with the encoder using the scope's context and has the writer
     * write into it (label 1). On failure it cancels the channel with the cause, closes it and
     * rethrows. On success it only closes the channel.
     */
    private fun useStreamAndClose(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val holder = dataC as BodyWriter
        lateinit var channel: ByteChannel
        var failure: Throwable? = null
        if (resumeLabel == 0) {
            result.getOrThrow()
            channel = holder.encoder.wrap(dataD as ByteChannel, (dataB as CoroutineScope).coroutineContext)
            try {
                val writer = holder.writer
                dataB = null
                dataA = channel
                resumeLabel = 1
                // The wrapped channel is saved in dataA, because the resume branch must close that
                // same channel.
                if (writer.writeTo(channel, this) === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            channel = dataA as ByteChannel
            try {
                result.getOrThrow()
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            try {
                // Cancelling with the failure passes the cause to the channel's reader. The
                // finally block still closes the channel while the failure propagates.
                ChannelFunctions.cancel(channel, failure)
                throw failure
            } finally {
                ChannelFunctions.close(channel)
            }
        }
        ChannelFunctions.close(channel)
        return Unit
    }

    /**
     * Case 26. Creates a session from the scope's job and the initializer's value, and swaps it
     * into the shared reference. It cancels and joins the previous session's job (label 1), then
     * runs the block with the new session's value (label 2). The case returns the block's value or
     * rethrows its failure.
     */
    private fun swapAndInvokeBlock(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val reference = dataC as AtomicReference<Any?>
        var value: Any? = null
        var failure: Throwable? = null
        if (resumeLabel != 0 && resumeLabel != 1 && resumeLabel != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val session: Session
        if (resumeLabel == 2) {
            session = dataA as Session
            try {
                // Label 2 means the block has resumed. Its failure is kept so that the reference
                // is cleared before the failure is rethrown.
                value = result.getOrThrow()
            } catch (e: Throwable) {
                failure = e
            }
        } else {
            // Label 1 means the previous session's job has finished. The body continues by running
            // the block for the session in dataA.
            if (resumeLabel == 1) {
                session = dataA as Session
                result.getOrThrow()
            } else {
                result.getOrThrow()
                val scope = dataA as CoroutineScope
                session =
                    Session(
                        CoroutineFunctions.getJob(scope.coroutineContext),
                        (dataB as Function1<Any?, Any?>).invoke(scope),
                    )
                // The previous session is cancelled before the new one runs
                val previous = reference.getAndSet(session) as Session?
                if (previous != null) {
                    // The previous job is cancelled and joined before the block runs, so two
                    // sessions never run their blocks at the same time through this path.
                    val job = previous.job
                    dataA = session
                    resumeLabel = 1
                    if (CoroutineFunctions.cancelAndJoin(job, this) === suspended) {
                        return suspended
                    }
                }
            }
            try {
                val block = dataD as Function2<Any?, Any?, Any?>
                val sessionValue = session.value
                dataA = session
                resumeLabel = 2
                // The session is saved in dataA first, because the cleanup after the block resumes
                // needs the same session to compare against the reference.
                value = block.invoke(sessionValue, this)
                if (value === suspended) {
                    return suspended
                }
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Clears the reference only while it still holds this session
        while (!reference.compareAndSet(session, null) && reference.get() === session) {
        }
        // The saved failure is rethrown only after the reference has been cleared.
        if (failure != null) {
            throw failure
        }
        return value
    }

    /**
     * Case 27. Handles one channel result. A received value becomes the latest pending value. On
     * close, the case rethrows the close cause or emits the pending value and then marks the
     * holder as done.
     */
    private fun collectAndEmitValues(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val latest: Ref.ObjectRef<Any?>
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Label 1 means the final emit has resumed. The holder is marked done so that nothing
            // is emitted again.
            latest = dataA as Ref.ObjectRef<Any?>
            result.getOrThrow()
            latest.element = FlowSymbols.DONE
        } else {
            result.getOrThrow()
            val received = (dataB as ChannelResult).holder
            latest = dataC as Ref.ObjectRef<Any?>
            // A non-failed result replaces the pending value in the holder. A failed result leaves
            // the holder as it was, so the last value can still be emitted.
            val failed = received is ChannelResultFailed
            if (!failed) {
                latest.element = received
            }
            val collector = dataD as FlowCollector
            // On close, rethrows the cause or emits the last pending value
            if (failed) {
                val closed: ChannelResultClosed? = if (received is ChannelResultClosed) received else null
                val cause: Throwable? = if (closed != null) closed.cause else null
                if (cause != null) {
                    throw cause
                }
                val pending = latest.element
                if (pending != null) {
                    // The FlowSymbols.NULL marker is mapped back to a real null before emitting.
                    // Any other pending value is emitted as it is.
                    val emitted = if (pending !== FlowSymbols.NULL) pending else null
                    // The result and the holder are saved in dataB and dataA, because the resume
                    // branch reads the holder to mark it done.
                    dataB = received
                    dataA = latest
                    resumeLabel = 1
                    if (collector.emit(emitted, this) === suspended) {
                        return suspended
                    }
                }
                latest.element = FlowSymbols.DONE
            }
        }
        return Unit
    }

    /**
     * Case 28. Acts on one sharing command by its ordinal: 0 collects the upstream into the shared
     * state (label 1), 1 does nothing, and 2 resets the shared state to the initial value in
     * dataD.
     */
    private fun handleSharedFlowMode(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val shared = dataC as MutableFlagState
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.getOrThrow()
        } else {
            result.getOrThrow()
            // An ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
            when ((dataA as SharingCommand).ordinal) {
                0 -> {
                    val upstream = dataB as Flow
                    resumeLabel = 1
                    if (upstream.collect(shared, this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                }
                2 -> {
                    val noValue = FlowFunctions.NO_VALUE
                    val initialValue = dataD
                    // A reset needs a real initial value. The NO_VALUE marker throws
                    // UnsupportedOperationException instead of writing the marker into the shared
                    // state.
                    if (initialValue === noValue) {
                        throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                    }
                    shared.value = initialValue
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }

    /**
     * Builds a case 26 block, with the initializer in dataB, the shared reference in dataC and the
     * block in dataD. create fills dataA with the scope when the block is invoked.
     */
    constructor(
        sessionInitializer: Function1<Any?, Any?>,
        currentSession: AtomicReference<Any?>,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 26
        dataB = sessionInitializer
        dataC = currentSession
        dataD = block
    }

    /**
     * Builds a case 6 block, with the work block in dataB, the receiver scope in dataC and the
     * pending broadcast result in dataD. The invoked scope goes into dataA.
     */
    constructor(
        block: Function2<Any?, Any?, Any?>,
        receiverScope: ReceiverScope,
        pendingResult: BroadcastReceiver.PendingResult,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 6
        dataB = block
        dataC = receiverScope
        dataD = pendingResult
    }

    /**
     * Builds a case 1 block, with the block in dataB, the lifecycle in dataC and the target state
     * in dataD. The invoked scope goes into dataA.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 1
        dataC = lifecycle
        dataD = state
        dataB = block
    }

    /**
     * Builds a case 12 block from its holder alone. Every other input is read from the holder when
     * the block runs.
     */
    constructor(
        holder: RefreshState,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 12
        dataD = holder
    }

    /**
     * General four-slot constructor. The arguments land in dataA–dataD in order, and caseIndex is
     * passed explicitly. Arity 2 tells SuspendLambda that the block takes a receiver and a
     * continuation.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        dataA = first
        dataB = second
        dataC = third
        dataD = fourth
    }

    /**
     * Three-slot constructor. The arguments land in dataB–dataD, which leaves dataA for the
     * receiver or for values saved across a suspension.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        dataB = first
        dataC = second
        dataD = third
    }

    /**
     * Two-slot constructor. The arguments land in dataC and dataD, which leaves dataA and dataB
     * for the receiver and saved values.
     */
    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        dataC = first
        dataD = second
    }

    /**
     * Builds a case 0 block, with the mutex in dataD and the block in dataC. dataA and dataB stay
     * free to hold them while the lock is awaited.
     */
    constructor(
        mutex: MutexImpl,
        block: Function2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 0
        dataD = mutex
        dataC = block
    }
}
