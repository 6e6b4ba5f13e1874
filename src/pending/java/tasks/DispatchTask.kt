/*
 * Defers one of many small actions behind a single Runnable: the integer type selects a branch of
 * run(), and receiver and payload are cast to whatever that branch expects. A caller builds the
 * task with one of the constructors and hands it to a handler or executor; nothing runs until
 * run() is called, and each call repeats the action. The branches cover media session and
 * controller bookkeeping, future completion and cancellation, network type detection, one HTTP
 * exchange on a relay socket, and applying a player's playback info update. If type, receiver and
 * payload do not match, the cast in the chosen branch throws.
 */
package tasks

import android.app.Activity
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.ResultReceiver
import android.util.Log

import activity.ActivityLifecycleObserver
import activity.ComponentActivity
import activity.OnBackPressedDispatcher

import androidx.appcompat.app.e0_2
import androidx.appcompat.app.q_2
import androidx.concurrent.futures.n_2
import androidx.fragment.app.g0_2
import androidx.media3.session.a1_2
import androidx.media3.session.a2_2
import androidx.media3.session.a3_2
import androidx.media3.session.f2_2
import androidx.media3.session.i2_2
import androidx.media3.session.i3_2
import androidx.media3.session.i5_2
import androidx.media3.session.j2_2
import androidx.media3.session.k2_2
import androidx.media3.session.legacy.MediaSessionCompat.Token
import androidx.media3.session.legacy.a0_2
import androidx.media3.session.legacy.k
import androidx.media3.session.legacy.l0_2
import androidx.media3.session.legacy.q0_2
import androidx.media3.session.legacy.s0_2
import androidx.media3.session.legacy.z_2
import androidx.media3.session.o1_2
import androidx.media3.session.p_2
import androidx.media3.session.q2_2
import androidx.media3.session.s4
import androidx.media3.session.v_2
import androidx.media3.session.w1_2
import androidx.media3.session.x4_2
import androidx.media3.session.z4_2
import androidx.recyclerview.widget.t_2

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.firestore.auth.User
import com.google.firebase.firestore.core.ActivityScope
import com.google.firebase.firestore.core.FirestoreClient
import com.talvito.ellavan.playback.MusicService
import com.topjohnwu.superuser.CallbackList

import common.AudioAttributes
import common.MediaMetadata
import common.Timeline
import common.Tracks

import concurrent.Cancellation
import concurrent.DirectExecutor
import concurrent.ListenableFuture
import concurrent.SettableFuture

import exoplayer.MediaSourceHolder
import exoplayer.PlaybackInfo
import exoplayer.PlayerImpl
import exoplayer.PlaylistTimeline

import images.BitmapRequest

import logging.Logger

import relay.CastRelayServer
import app.cast.HttpParser

import text.CueGroup

import util.Assertions
import util.ConditionVariable
import util.FutureUtil
import util.HandlerWrapper
import util.Logging
import util.NetworkTypeApi31
import util.NetworkTypeObserver
import util.ObservableState
import util.StateChangeTask

import java.io.IOException
import java.net.Socket
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException

/**
 * Runnable that performs one of several deferred actions, selected by [type],
 * on [receiver] with [payload].
 */
class DispatchTask : Runnable {

    /**
     * Selects the branch in run(); any value outside 0 to 28, negative ones included, falls
     * through to the bitmap completion branch.
     */
    val type: Int
    /**
     * The object acted on; its expected class depends on type, and some branches (such as 7)
     * ignore it.
     */
    val receiver: Any?
    val payload: Any?

    constructor(type: Int, receiver: Any?, payload: Any?) {
        this.type = type
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Always builds a type 7 task with the session as receiver and the request as payload, so
     * run() only invokes the request.
     */
    constructor(session: q2_2, player: a3_2, request: Runnable) : this(7, session, request)

    /**
     * Maps its arguments in a different order from the main constructor: the context becomes
     * receiver, and payload and type keep their roles.
     */
    constructor(payload: Any?, context: Context, type: Int) : this(type, context, payload)

    /**
     * Each call re-executes the selected branch; none of the branches records that it has already
     * run.
     */
    override fun run() {
        // There is no type check before the casts, so the caller must pair each type with the
        // receiver and payload classes its branch casts to.
        when (type) {
            0 -> {
                val context = receiver as Context
                val condition = payload as ConditionVariable
                // The manager is stored before the condition opens, so a thread blocked on the
                // condition sees the field already set; the condition opens even when the service
                // lookup returns null.
                AudioManagerHolder.audioManager = context.getSystemService("audio") as AudioManager?
                condition.open()
            }
            1 -> {
                val delegate = receiver as q_2
                val action = payload as Runnable
                // The finally block makes delegate.a() run even when the action throws, and the
                // exception still propagates afterwards.
                try {
                    action.run()
                } finally {
                    delegate.a()
                }
            }
            2 -> {
                val compatController = receiver as w1_2
                val token = payload as Token
                // The new controller is stored on the compat controller before any callback
                // registration, so it is in place even if registration below is skipped.
                val controller = q0_2(compatController.a, token)
                compatController.i = controller
                val callback = compatController.e
                var handler = compatController.b.e
                // A duplicate add into the set means this callback is already registered, so it
                // only logs and does no further registration.
                if (!(controller.b as MutableSet<Any?>).add(callback)) {
                    Log.w("MediaControllerCompat", "the callback has already been registered")
                } else {
                    // The no-argument Handler binds to the calling thread's looper, so this
                    // fallback needs run() to execute on a looper thread.
                    if (handler == null) {
                        handler = Handler()
                    }
                    callback.j(handler)
                    val controllerCompat = controller.a_3 as a0_2
                    val mediaController = controllerCompat.a
                    val platformCallback = callback.a
                    mediaController.registerCallback(platformCallback, handler)
                    // Under the lock on b, a callback either gets a z_2 wrapper registered with
                    // the session or is added to c; it never ends up in both.
                    synchronized(controllerCompat.b) {
                        val session = controllerCompat.e.a()
                        // When a session is present, the wrapper is kept in map d under the
                        // callback and also set on callback.c before y0 is called.
                        if (session != null) {
                            val compatCallback = z_2(callback)
                            controllerCompat.d[callback] = compatCallback
                            callback.c = compatCallback
                            try {
                                session.y0(compatCallback)
                                callback.i(13, null, null)
                            } catch (e: RemoteException) {
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                            } catch (e: SecurityException) {
                                Log.e("MediaControllerCompat", "Dead object in registerCallback.", e)
                            }
                        } else {
                            // Clearing callback.c here means no wrapper from an earlier
                            // registration stays attached to this callback.
                            callback.c = null
                            controllerCompat.c.add(callback)
                        }
                    }
                }
            }
            // Calls j on the payload only while flag o on the receiver is false; otherwise the
            // task does nothing.
            3 -> (receiver as o1_2).apply { if (!o) { (payload as a2_2).j(this) } }
            4 -> {
                val future = receiver as n_2
                val callback = payload as k
                try {
                    // get() blocks until the future completes, so running this on a thread that
                    // must complete the future would never return.
                    val result = future.b.get() as i5_2?
                    Assertions.checkNotNull(result, "SessionResult must not be null")
                    callback.f(result!!.b)
                } catch (e: CancellationException) {
                    Logging.warn("MLSLegacyStub", "Custom action failed", e)
                    // Cancellation, execution failure and interruption all end the same way: a
                    // warning is logged and callback.e() is called instead of f.
                    callback.e()
                } catch (e: ExecutionException) {
                    Logging.warn("MLSLegacyStub", "Custom action failed", e)
                    callback.e()
                } catch (e: InterruptedException) {
                    Logging.warn("MLSLegacyStub", "Custom action failed", e)
                    callback.e()
                }
            }
            5 -> {
                val future = receiver as SettableFuture<*>
                val futures = payload as ArrayList<*>
                // Only a future whose stored value is a Cancellation triggers this; each non-null
                // input future is then cancelled with false, so running work is not interrupted.
                if (future.value is Cancellation) {
                    for (i in 0 until futures.size) {
                        if (futures[i] != null) {
                            (futures[i] as ListenableFuture<*>).cancel(false)
                        }
                    }
                }
            }
            6 -> {
                val callback = receiver as j2_2
                val requests = payload as ArrayList<*>
                val session = callback.d
                val service = session.A
                // Each request is handled on its own: its extras are read, a page size is derived,
                // and its own asynchronous load is started.
                for (i in 0 until requests.size) {
                    val request = requests[i] as k2_2
                    val extras = request.d
                    val result = request.e
                    // Defaults to no limit; it is narrowed only when both page and page size are
                    // valid.
                    var pageSize = Int.MAX_VALUE
                    var page: Int
                    var requestedPageSize: Int
                    // The class loader is set before reading, so unparcelling uses the service's
                    // loader; a BadParcelableException sends f(null) to that request's result and
                    // returns from run().
                    if (extras != null) {
                        try {
                            extras.classLoader = service.f.classLoader
                            page = extras.getInt("android.media.browse.extra.PAGE", -1)
                            requestedPageSize = extras.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                        } catch (e: BadParcelableException) {
                            result.f(null)
                            return
                        }
                    } else {
                        // With no extras the request counts as page 0 with no size limit, which
                        // keeps pageSize at Int.MAX_VALUE.
                        page = 0
                        requestedPageSize = Int.MAX_VALUE
                    }
                    // Example: page 2 with size 20 gives pageSize 20; missing keys read as -1 and
                    // -1, or a size of 0, leave pageSize at Int.MAX_VALUE. Only the size is passed
                    // on below, not the page number.
                    if (page >= 0 && requestedPageSize >= 1) {
                        pageSize = requestedPageSize
                    }
                    // v_2.i turns the service's context and the request's extras into the params
                    // passed to service.t below.
                    val params = v_2.i(service.f, extras)
                    // The load from service.t is chained through f2_2 before the listener sees the
                    // final value.
                    val future = FutureUtil.transformAsync(
                        service.t(request.a, request.c, pageSize, params), f2_2(session, 1))
                    // DirectExecutor runs the listener on whichever thread completes the future.
                    future.addListener(i2_2(future, result, 1), DirectExecutor.INSTANCE)
                }
            }
            7 -> (payload as Runnable).run()
            8 -> {
                // Completes the future with the value of session.v() at the time this task runs.
                val session = receiver as q2_2
                (payload as SettableFuture<Any?>).set(session.v())
            }
            9 -> {
                val session = receiver as q2_2
                val player = payload as z4_2
                val legacyStub = session.h
                // The player is stored and its i3_2 listener attached and saved on session.v
                // before the legacy stub is told about the player.
                session.t = player
                val playerListener = i3_2(session, player)
                player.s0(playerListener)
                session.v = playerListener
                try {
                    // A RemoteException from the stub is only logged, so the session still goes
                    // active and its state snapshot is still built.
                    legacyStub.i.j(0, player)
                } catch (e: RemoteException) {
                    Logging.error("MediaSessionImpl", "Exception in using media1 API", e)
                }

                (legacyStub.k.a_3 as l0_2).a.setActive(true)

                // Snapshots the player into x4_2. For each getter guarded by Q0, the default in
                // the same slot (EMPTY, 1f, DEFAULT or 0) is used when Q0 returns false for that
                // code.
                session.s = x4_2(
                    player.T(), 0,
                    player.G1(), player.F1(), player.F1(), 0,
                    player.g(), player.f(), player.y0(), player.y(),
                    player.I1(), 0,
                    (if (player.Q0(18)) player.e0() else MediaMetadata.EMPTY),
                    (if (player.Q0(22)) player.B() else 1f),
                    (if (player.Q0(21)) player.D() else AudioAttributes.DEFAULT),
                    (if (player.Q0(28)) player.g0() else CueGroup.EMPTY),
                    player.getDeviceInfo(),
                    (if (player.Q0(23)) player.h() else 0),
                    player.K1(), player.p(), 1, player.t0(),
                    player.e(), player.f0(),
                    player.d(), player.J1(), player.I0(), player.W(), player.u(),
                    (if (player.Q0(30)) player.d0() else Tracks.EMPTY),
                    player.z0()
                )
                // Runs last, after the x4_2 snapshot has been stored in session.s.
                session.h(player.o())
            }
            10 -> {
                val future = receiver as n_2
                val resultReceiver = payload as ResultReceiver
                // Blocks on the future; a cancelled future maps to i5_2(1), and an execution
                // failure or interruption maps to i5_2(-1).
                val result: i5_2 = try {
                    val sessionResult = future.b.get() as i5_2?
                    Assertions.checkNotNull(sessionResult, "SessionResult must not be null")
                    sessionResult!!
                } catch (e: CancellationException) {
                    Logging.warn("MediaSessionLegacyStub", "Custom command cancelled", e)
                    i5_2(1)
                } catch (e: ExecutionException) {
                    Logging.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    i5_2(-1)
                } catch (e: InterruptedException) {
                    Logging.warn("MediaSessionLegacyStub", "Custom command failed", e)
                    i5_2(-1)
                }
                // Always sends exactly one reply, built from fields a and b of the result, whether
                // the command succeeded or failed.
                resultReceiver.send(result.a, result.b)
            }
            11 -> {
                val session = receiver as q2_2
                val intent = payload as Intent
                // When f() gives no controller, one is built from the intent's component package,
                // or from the fixed service class name when the intent has no component.
                var controller = session.f()
                if (controller == null) {
                    val component = intent.component
                    val packageName = if (component != null) component.packageName
                    else "androidx.media3.session.MediaSessionService"
                    controller = a3_2(s0_2(packageName, -1, -1), 1008000300, 7, false, null, Bundle.EMPTY)
                }
                // u decides whether the intent is handled; a false return is only logged at info
                // level and is not retried.
                if (!session.u(controller, intent)) {
                    Logging.info("Ignored unrecognized media button intent.")
                }
            }
            12 -> {
                val service = receiver as MusicService
                val controller = payload as androidx.media3.session.n_2
                // bindingFor supplies the binding for this controller, and the controller is then
                // stored on it.
                service.bindingFor(controller).controller = controller
            }
            13 -> {
                val stub = receiver as s4
                val controller = payload as p_2
                val manager = stub.b
                // Looks the controller up by its binder; one that is not found is left alone, so
                // an unknown controller makes this a no-op.
                val controllerInfo = manager.getController(controller.asBinder())
                if (controllerInfo != null) {
                    manager.removeController(controllerInfo)
                }
            }
            14 -> {
                val stub = receiver as s4
                val controllerInfo = payload as a3_2
                stub.b.onDisconnected(controllerInfo)
            }
            15 -> {
                val state = receiver as ObservableState
                // The new value replaces the old one before any notice goes out, so readers on
                // this thread see it at once.
                val value = (payload as a1_2).apply(state.value)
                state.value = value
                val notification = StateChangeTask(state, value, 1)
                val wrapper = state.handler as HandlerWrapper
                // The notice is posted only while the handler's looper thread is alive; once that
                // thread has ended the value still changes but no StateChangeTask runs.
                if (wrapper.handler.looper.thread.isAlive) {
                    wrapper.post(notification)
                }
            }
            16 -> {
                // A new e0_2 receiver wrapping the observer is registered for connectivity change
                // broadcasts, and it is not stored in this task.
                val observer: NetworkTypeObserver = (payload as NetworkTypeObserver)
                (receiver as Context).registerReceiver(e0_2(observer, 3), IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
            }
            17 -> {
                val networkType: Int
                val context = receiver as Context
                val networkReceiver = (payload as e0_2)
                val observer = (networkReceiver.b as NetworkTypeObserver)
                // A missing connectivity service yields 0, and so does a SecurityException while
                // reading the active network.
                val manager = context.getSystemService("connectivity") as ConnectivityManager?
                // Maps the active network to the observer's network type code.
                networkType = if (manager == null) {
                    // Neither a missing manager nor a SecurityException throws out of run(); both
                    // just report type 0.
                    0
                } else {
                    try {
                        val networkInfo = manager.activeNetworkInfo
                        // No active network, or one that is not connected, yields 1 before the
                        // type and subtype are looked at.
                        if (networkInfo == null || !networkInfo.isConnected) {
                            1
                        } else when (networkInfo.type) {
                            // For these types the subtype decides the code; subtype 20 gives 9
                            // only on API 29 and up, and 0 below that.
                            0, 4, 5 -> when (networkInfo.subtype) {
                                1, 2 -> 3
                                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                13 -> 5
                                18 -> 2
                                20 -> if (Build.VERSION.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                            1 -> 2
                            6 -> 5
                            9 -> 7
                            else -> 8
                        }
                    } catch (e: SecurityException) {
                        0
                    }
                }
                // On API 31 and up a result of 5 goes to NetworkTypeApi31.update instead of the
                // observer; every other case updates the observer directly.
                if (Build.VERSION.SDK_INT >= 31 && networkType == 5) {
                    NetworkTypeApi31.update(context, observer)
                } else {
                    observer.updateNetworkType(networkType)
                }
            }
            // Passing false to jobFinished means the job is not rescheduled.
            18 -> (receiver as JobInfoSchedulerService).jobFinished((payload as JobParameters), false)
            // Passes the receiver and the payload list straight to UserMetadata.b.
            19 -> UserMetadata.b((receiver as UserMetadata), (payload as List<Nothing>))
            20 -> ActivityScope.a((receiver as g0_2), (payload as Runnable))
            21 -> ActivityScope.b((receiver as Activity), (payload as Runnable))
            22 -> FirestoreClient.s((receiver as FirestoreClient), (payload as TaskCompletionSource<Void?>))
            23 -> FirestoreClient.u((receiver as FirestoreClient), (payload as User))
            24 -> {
                val client = receiver as FirestoreClient
                FirestoreClient.q((payload as List<Nothing>), client)
            }
            25 -> CallbackList.a((receiver as CallbackList<Any?>), payload)
            26 -> {
                // Attaches an ActivityLifecycleObserver built from the dispatcher and this
                // activity to the activity's lifecycle.
                val activity = receiver as ComponentActivity
                val dispatcher = payload as OnBackPressedDispatcher
                activity.lifecycle.a(ActivityLifecycleObserver(0, dispatcher, activity))
            }
            27 -> {
                val server = receiver as CastRelayServer
                val socket = payload as Socket
                val clients = server.clients
                try {
                    // Reads block for at most 15000 ms, which is 15 seconds, so a silent client
                    // cannot hold this task forever.
                    socket.soTimeout = 15000
                    socket.tcpNoDelay = true
                    val outputStream = socket.getOutputStream()
                    val inputStream = socket.getInputStream()
                    // Null lines or an unparsable request both lead to a 400 response.
                    val lines = CastRelayServer.readRequestLines(inputStream)
                    val request = if (lines != null) HttpParser.parseRequest(lines) else null
                    if (request == null) {
                        CastRelayServer.writeStatus(outputStream, 400, "Bad Request")
                    } else {
                        val method = request.method
                        // OPTIONS gets its own response; any method other than GET or HEAD gets
                        // 405.
                        if (method == "OPTIONS") {
                            CastRelayServer.writeOptionsResponse(outputStream)
                        } else if (method != "GET" && method != "HEAD") {
                            CastRelayServer.writeStatus(outputStream, 405, "Method Not Allowed")
                        } else {
                            // The stream key comes from the request path and selects a URL from
                            // server.streams; a missing key or an unknown key gives 404.
                            val streamKey = HttpParser.streamKey(request.path)
                            val url: String? = if (streamKey != null) server.streams[streamKey] as String? else null
                            if (url == null) {
                                CastRelayServer.writeStatus(outputStream, 404, "Not Found")
                            } else {
                                server.relay(outputStream, request, url)
                            }
                        }
                    }
                } catch (e: IOException) {
                    Logger.tag("CastRelay")
                    e.message
                } finally {
                    // In every case, including errors, the socket leaves the clients collection
                    // and is closed, and any exception from close is dropped by runCatching.
                    clients.remove(socket)
                    runCatching { socket.close() }
                }
            }
            28 -> {
                val player = receiver as PlayerImpl
                val update = payload as t_2
                // Each update acknowledges b operations. For example, 3 pending minus 1 leaves 2,
                // and nothing below is applied until the count reaches 0.
                player.pendingOperationAcks -= update.b
                val pendingAcks = player.pendingOperationAcks
                // A discontinuity reported by any acknowledged update is kept, with its reason,
                // until the update that brings the count to 0 applies it.
                if (update.d) {
                    player.pendingDiscontinuityReason = update.e
                    player.pendingDiscontinuity = true
                }
                // Only the last outstanding acknowledgement applies its playback info;
                // intermediate updates change only the counters and the discontinuity flags.
                if (pendingAcks == 0) {
                    val newPlaybackInfo = update.f as PlaybackInfo
                    val timeline = newPlaybackInfo.timeline
                    // Going from a non-empty timeline to an empty one resets the masking window
                    // index and its position.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        val timelines = Arrays.asList(*(timeline as PlaylistTimeline).timelines)
                        // The playlist must have one child timeline for each media source holder,
                        // since child i is assigned to holder i.
                        Assertions.checkState(timelines.size == player.mediaSourceHolders.size)
                        for (i in 0 until timelines.size) {
                            (player.mediaSourceHolders[i] as MediaSourceHolder).timeline = timelines[i] as Timeline
                        }
                    }
                    var positionDiscontinuity = true
                    // Time unset unless a position discontinuity is reported.
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    // With no pending discontinuity, positionDiscontinuity becomes false and the
                    // start position stays unset.
                    if (player.pendingDiscontinuity) {
                        // If the period is the same and the discontinuity starts where playback
                        // already is, no position discontinuity is reported.
                        if (newPlaybackInfo.periodId == player.playbackInfo.periodId &&
                            newPlaybackInfo.discontinuityStartPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!timeline.isEmpty() && !newPlaybackInfo.periodId.isAd()) {
                                val periodId = newPlaybackInfo.periodId
                                val startPositionUs = newPlaybackInfo.discontinuityStartPositionUs
                                val periodUid = periodId.periodUid
                                val period = player.period
                                timeline.getPeriodByUid(periodUid, period)
                                // Example: a discontinuity start of 2,000,000 us in a period whose
                                // positionInWindowUs is 500,000 gives a window position of
                                // 2,500,000 us.
                                discontinuityWindowStartPositionUs = startPositionUs + period.positionInWindowUs
                            } else {
                                discontinuityWindowStartPositionUs = newPlaybackInfo.discontinuityStartPositionUs
                            }
                        }
                    } else {
                        positionDiscontinuity = false
                    }
                    // The pending flag is cleared before updatePlaybackInfo, so a later update
                    // that reports no discontinuity sees it as false.
                    player.pendingDiscontinuity = false
                    // The final reason is the one saved by the most recent update that reported a
                    // discontinuity.
                    player.updatePlaybackInfo(newPlaybackInfo, 1, positionDiscontinuity,
                        player.pendingDiscontinuityReason, discontinuityWindowStartPositionUs, -1, false)
                }
            }
            else -> BitmapRequest.complete((receiver as BitmapRequest), (payload as Bitmap))
        }
    }
}
