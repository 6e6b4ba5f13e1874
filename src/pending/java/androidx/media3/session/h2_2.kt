/*
 * Defers one of many unrelated jobs behind a single Runnable: the constructor stores an integer
 * kind and three untyped slots, and run switches on the kind, casts the slots and does the work
 * for that kind. A creator must put objects of the exact types that branch expects into the slots,
 * because the casts only run when run executes. Data moves one way, from the slots into calls on
 * those objects. Jobs include settling settable futures, sending custom commands and key events,
 * forwarding to Crashlytics, Firestore and AsyncQueue helpers, a socket accept loop, rebuilding a
 * period queue, starting an action mode, loading an emoji font and running a database transaction.
 * Kinds share no state except the objects passed in.
 */
package androidx.media3.session
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.g0
import androidx.compose.runtime.k
import androidx.compose.runtime.q
import androidx.compose.runtime.B

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Pair
import android.view.ActionMode
import android.view.KeyEvent
import android.view.SurfaceView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.LoadBundleTask
import com.google.firebase.firestore.bundle.BundleReader
import com.google.firebase.firestore.core.AsyncEventListener
import com.google.firebase.firestore.core.FirestoreClient
import com.google.firebase.firestore.util.AsyncQueue
import com.talvito.ellavan.db.InternalDatabase
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.Semaphore
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.Callable
import app.prefs.h8_2
import app.prefs.r8_2
import app.prefs.u8_2

/**
 * The kind chooses the branch in run. A slot of the wrong type for its kind is not caught here and
 * fails with ClassCastException only later, on the thread that calls run.
 */
class h2_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) : Runnable {
    /**
     * Builds a kind 3 job with controller, command and args in the first, second and third slots,
     * in that order.
     */
    constructor(owner: w2_2, controller: a0_2, command: String?, args: Bundle?) : this(3, controller, command, args)

    /**
     * The parameter order and slot order differ: task goes into first and future into second,
     * which is the order branch 7 casts them back in.
     */
    constructor(future: oc.f0_2<*>, task: a6.c_2, result: i5_2) : this(7, task, future, result)

    /**
     * Each branch reads its operands from the slots at run time. The else branch handles every
     * kind not listed, including negative ones.
     */
    override fun run() {
        when (this.kind) {
            0 -> {
                val future = this.first as oc.z_2<*>
                val result = second as oc.f0_2<Any?>
                val metadata = third as z5.d0_2?
                val bitmap: Bitmap? = try {
                    // The call can throw CancellationException or ExecutionException. Either one
                    // is logged and treated as a missing bitmap, so result is still completed from
                    // metadata with a null bitmap rather than failed.
                    h8_2.w(future) as Bitmap?
                } catch (e: CancellationException) {
                    c6.b_2.f("failed to get bitmap", e)
                    null
                } catch (e: ExecutionException) {
                    c6.b_2.f("failed to get bitmap", e)
                    null
                }
                result.k(v_2.a(metadata, bitmap))
            }

            1 -> {
                val session: l2 = this.first as l2
                val cb: a3_2 = second as a3_2
                val cmd: String? = third as String?

                if (session.y.H(cb, 50002)) {
                    session.A.A(cb, cmd)
                }
            }

            2 -> {
                val listener: q2_2 = this.first as q2_2
                val cb2: a3_2 = second as a3_2
                val cmd: String? = third as String?
                val sessionKey = cb2.d

                // Both registrations use the same cmd. sessionKey is read from cb2 first, so G is
                // keyed by the command and H by that key.
                listener.G.b(cmd, cb2)
                listener.H.b(sessionKey, cmd)
            }

            3 -> {
                val controller = this.first as a0_2
                val action = second as String?
                val args = third as Bundle?

                controller.K0()
                val impl = controller.c
                val iterator: Iterator<*> = (if (!impl.isConnected()) f5_2.b else impl.J0()).a.h_3()
                // Looks up the custom command with the given action among the available ones
                var command: e5_2? = null
                while (iterator.hasNext()) {
                    val next = iterator.next() as e5_2
                    // A match needs a equal to 0 and b equal to the requested action. The first
                    // match stops the search, so later duplicates are ignored.
                    if (next.a == 0 && next.b.equals(action)) {
                        command = next
                        break
                    }
                }
                if (command != null) {
                    controller.K0()
                    // The set is fetched again after K0, and the found command must still be in it
                    // before anything is sent.
                    if ((if (!impl.isConnected()) f5_2.b else impl.J0()).a.contains(command)) {
                        val customCommand = e5_2(action, args)
                        val remoteResult: Bundle = Bundle.EMPTY
                        controller.K0()
                        // When impl is disconnected, L0 is never called. An already-built future
                        // from h8_2.A carrying i5_2(-100) stands in for the reply.
                        val item: oc.z_2<*> = if (impl.isConnected()) {
                            impl.L0(customCommand)
                        } else {
                            h8_2.A(i5_2(-100))
                        }
                        val callback = androidx.media3.session.legacy.i_2(action)
                        // The listener receives the future and the action callback, and it runs on
                        // oc.s_2.INSTANCE once item completes.
                        item.addListener(
                            androidx.concurrent.futures.q_2(
                                11,
                                item,
                                callback
                            ), oc.s_2.INSTANCE
                        )
                    }
                }
            }

            4 -> {
                val dispatcher: g3_2 = this.first as g3_2
                val registry: a3_2 = second as a3_2
                val keyEvent: KeyEvent? = third as KeyEvent?

                val sessionManager = dispatcher.c as q2_2
                // If k accepts the registry, the key event goes to c with both flags false.
                // Otherwise h.G is scheduled for registry.a and the key event is not used.
                if (sessionManager.k(registry)) {
                    sessionManager.c(keyEvent, false, false)
                } else {
                    val mediaNotificationManager = sessionManager.h
                    mediaNotificationManager.G(
                        1,
                        k3_2(mediaNotificationManager, 7),
                        registry.a,
                        true
                    )
                }

                // b is cleared after either branch, so the dispatcher keeps no pending reference
                // once this job has run.
                dispatcher.b = null
            }

            5 -> {
                val sessionManager = this.first as q2_2
                val session = second as g4_2
                val cb = third as b3_2?
                if (!sessionManager.l()) {
                    u4.f(sessionManager.t, cb)
                }
            }
			6 -> {
				val source = this.first as oc.z_2<*>
				val derived = second as oc.f0_2<Any?>
				val function = third as oc.r_2<Any?, Any?>
				var value: Any?
				try {
					// Reads the source result. Each failure below settles derived once and
					// returns, so function is never applied to a missing value.
					value = h8_2.w(source)
				} catch (e: CancellationException) {
					// Propagate cancellation to the derived future.
					derived.cancel(false)
					return
				} catch (e: ExecutionException) {
					// Propagate error to the derived future.
					derived.l(e.cause ?: e)
					return
				} catch (e: RuntimeException) {
					derived.l(e)
					return
				} catch (e: Error) {
					derived.l(e)
					return
				}
				try {
					// If apply throws, even with an Error, the catch fails derived with that
					// throwable, so derived is always settled.
					derived.m(function.apply(value))
				} catch (t: Throwable) {
					derived.l(t)
				}
			}
            7 -> {
                val dispatchTask = first as a6.c_2
                val future = second as oc.f0_2<Any?>
                val sessionResult = third as i5_2?
                try {
                    // Skips the task when the future was already cancelled
                    if (future.a !is oc.a_2) {
                        dispatchTask.run()
                        future.k(sessionResult)
                    }
                } catch (e: Throwable) {
                    // A throwable from either run or k fails the future. A task that throws
                    // therefore never completes the future with sessionResult.
                    future.l(e)
                }
            }
            8 -> {
                // Kinds 8 to 14 only cast their slots and pass them to a static helper in the
                // order first, second, third.
                CrashlyticsCore.i(first as CrashlyticsCore, second as Throwable?, third as Map<String, String>?)
            }
            9 -> {
                AsyncEventListener.a(first as AsyncEventListener<Any?>, second, third as FirebaseFirestoreException?)
            }
            10 -> {
                FirestoreClient.c(first as FirestoreClient, second as BundleReader?, third as LoadBundleTask?)
            }
            11 -> {
                FirestoreClient.e(first as FirestoreClient, second as List<*>?, third as TaskCompletionSource<*>?)
            }
            12 -> {
                FirestoreClient.i(first as FirestoreClient, second as String?, third as TaskCompletionSource<*>?)
            }
            13 -> {
                AsyncQueue.b(first as Runnable?, second as Array<Throwable?>?, third as Semaphore?)
            }
            14 -> {
                AsyncQueue.c(first as Callable<*>?, second as Executor?, third as TaskCompletionSource<*>?)
            }
            15 -> {
                val server = first as id.q0_2
                val serverSocket = second as ServerSocket
                val threadPoolExecutor = third as ThreadPoolExecutor
                val set = server.e
                // The loop ends when the server socket is closed or when accept throws
                // IOException. Closing the socket from another thread makes a blocked accept
                // throw, which ends this job.
                while (!serverSocket.isClosed) {
                    val accept: Socket = try {
                        serverSocket.accept()
                    } catch (e3: IOException) {
                        return
                    }
                    // The socket is recorded in server.e before it is handed off, so a connection
                    // already in service is always in the set.
                    set.add(accept)
                    try {
                        threadPoolExecutor.execute(a6.c_2(27, server, accept))
                    } catch (e2: RejectedExecutionException) {
                        // If the pool rejects the task, the socket is taken out of the set and
                        // closed here. A failure while closing goes to r8_2.j, and the loop keeps
                        // accepting.
                        set.remove(accept)
                        try {
                            accept.close()
                        } catch (t: Throwable) {
                            r8_2.j(t)
                        }
                    }
                }
            }
            16 -> {
                val collector = first as j6.m0_2
                val periodIds = second as kc.m0_2
                val readingPeriodId = third as s6.a0_2?
                val holder = collector.c
                val list = periodIds.g()
                val queue = holder.d
                val player = holder.r
                // b is always replaced from the new list. e and f change only when the list is
                // non-empty, so an empty list keeps the earlier values.
                queue.b = kc.p0_2.k(list)

                if (!list.isEmpty()) {
                    queue.e = list[0] as s6.a0_2?
                    queue.f = readingPeriodId
                }
                // d is computed only when it is still null. Once set, it is not recomputed from
                // the new b and e.
                if (queue.d == null) {
                    queue.d = qb.y1_2.y(player, queue.b as kc.p0_2<s6.a0_2>?, queue.e as s6.a0_2?, queue.a as z5.y0_2?)
                }
                // g0 runs last, after b, e, f and d are in place, using player.v0().
                queue.g0(player.v0())
            }
            17 -> {
                val playerWrapper = first as j6.s0_2
                val pair = second as Pair<*, *>
                val result = third as s6.w_2?
                playerWrapper.b.h.z(pair.first as Int?, pair.second as s6.a0_2?, result)
            }
            18 -> {
                val playerWrapper = first as j6.s0_2
                val pair = second as Pair<*, *>
                // Same unpacking as kind 17, but the third slot is an Exception passed to O.
                playerWrapper.b.h.O(pair.first as Int?, pair.second as s6.a0_2?, third as Exception?)
            }
            19 -> {
                j8.d0_2.a(
                    first as j8.d0_2?,
                    second as SurfaceView?,
                    third as androidx.lifecycle.i0_2?
                )
            }
            20 -> {
                val dispatcher = first as m6.l_2
                val listener = second as m6.m_2
                // The listener gets the dispatcher's a and b together with the exception from the
                // third slot.
                listener.O(dispatcher.a, dispatcher.b, third as Exception?)
            }
            21 -> {
                val owner = first as o0.g_2
                val actionModeCallback = second as o0.e_2?
                val closeable = third as o0.f_2
                // The mode, which may be null, is stored into owner.h through l_2.b. When
                // startActionMode returns null, closeable is closed so it is not left open.
                val mode: ActionMode? = owner.a.startActionMode(o0.m_2(actionModeCallback), 1)
                kotlin.jvm.internal.l_2.b(owner.h, mode)
                if (mode == null) {
                    closeable.close()
                }
            }
            22 -> {
                val factory = first as n8.d_2
                val emojiCompat = second as u8_2
                val newSingleThreadExecutor = third as ThreadPoolExecutor
                try {
                    // The RuntimeException thrown for a missing config is caught by the same catch
                    // below. emojiCompat.B then gets it and the executor is shut down.
                    val config = r8_2.i(factory.a) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.b as v4.o_2

                    // The executor is assigned while holding loader.d. config.b is then cast
                    // again, this time to v4.h_2, before a is called.
                    synchronized(loader.d) {
                        loader.f = newSingleThreadExecutor
                    }

                    val hVar = config.b as v4.h_2
                    hVar.a(v4.k(emojiCompat, newSingleThreadExecutor))
                } catch (th: Throwable) {
                    // On any failure, B is told why and the single-thread executor is shut down,
                    // so its thread is not left idle.
                    emojiCompat.B(th)
                    newSingleThreadExecutor.shutdown()
                }
            }
            else -> {
                val database: x8.a0_2 = this.first as InternalDatabase
                val receiver = this.second as ai.c_2?
                val entity = this.third as zc.v1_2?
                val block = zc.u1_2(receiver, entity, 1)
                val transaction = x.d_2(block, 6)
                // Runs inline when already inside a transaction, otherwise opens one
                if (database.m()) {
                    // q runs only if invoke returns normally, while h runs in finally every time.
                    // So a throwing invoke skips q, still calls h, and the exception propagates.
                    database.c()
                    try {
                        transaction.invoke()
                        database.q()
                    } finally {
                        database.h()
                    }
                } else {
                    // The transaction is handed to a.a_2.q with the flags false and true.
                    a.a_2.q(database, false, true, x0.h_2(transaction, 8))
                }
            }
        }
    }
}
