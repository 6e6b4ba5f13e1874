/*
 * Runs one of eighteen suspend blocks under one SuspendLambda type: caseIndex 0 to 16 picks a
 * block, and any other index picks the flag-polling block. The constructors place captured objects
 * into the four captured slots. invoke calls create, which copies those slots into a fresh
 * instance and stores the call's first argument in a slot that depends on the case, then runs
 * invokeSuspend on that copy. invokeSuspend maps caseIndex to a private method, and that method
 * reads its inputs back from the slots. A constructor, its create branch and its case method must
 * therefore agree on the slot layout, and changing one means changing all three.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "NOTHING_TO_OVERRIDE", "ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui
import bg.c
import androidx.compose.runtime.S
import androidx.compose.runtime.P
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.j
import androidx.compose.runtime.k
import androidx.compose.runtime.B

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import app.cast.PlayerViewModel
import app.database.migration.AppDatabase
import app.data.Registry
import app.db.entities.Album
import app.db.entities.AlbumInfo
import app.model.ListEntry
import app.nav.OpenPathLambda
import app.screens.ContextQueryLambda
import app.screens.FrameStepLambda
import app.settings.ViewMode
import app.ui2.PreferenceState
import app.ui2.TransactionLambda
import app.util.UiUtils
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.playback.queues.LocalAlbumRadio
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.core3.ba_2
import u1.a

/**
 * Suspend blocks grouped into one class: [caseIndex] picks the block, the captured fields hold its values.
 */
@Suppress("UNCHECKED_CAST")
class ContinuationLambda(
    var captured1: Any?,
    var captured2: Any?,
    var captured3: Any?,
    val captured4: Any?,
    completion: Continuation<*>?,
    val caseIndex: Int
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Used for the flag-polling case 17: flag goes to captured2, pending to captured3 and context
     * to captured4, while captured1 stays null.
     */
    constructor(
        context: Context,
        flag: MutableState<Boolean>,
        pending: MutableState<Boolean>,
        completion: Continuation<*>?
    ) : this(null, flag, pending, context, completion, 17)

    /**
     * Case 9 layout: position goes to captured2, vm to captured3 and duration to captured4.
     * captured1 is left null until create fills it with the coroutine scope.
     */
    constructor(
        vm: PlayerViewModel,
        position: androidx.compose.runtime.y2_2,
        duration: androidx.compose.runtime.y2_2,
        completion: Continuation<*>?
    ) : this(null, position, vm, duration, completion, 9)

    /**
     * Fills captured2 to captured4 in order and leaves captured1 null for create to set.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(null, first, second, third, completion, caseIndex)

    /**
     * Puts the two values in captured3 and captured4. Cases 3 and 8 later receive their invocation
     * argument in captured2, and cases 2, 5 and 6 in captured3.
     */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(null, null, first, second, completion, caseIndex)

    /**
     * Only captured4 is set. Cases 1 and 2 use this form.
     */
    constructor(scope: CoroutineScope, completion: Continuation<*>?, caseIndex: Int) :
        this(null, null, null, scope, completion, caseIndex)

    /**
     * The database goes to captured1 and the value to captured4, which leaves captured3 free for
     * the ProduceStateScope passed in by create.
     */
    constructor(db: AppDatabase, value: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(db, null, null, value, completion, caseIndex)

    /**
     * Each invocation works on a new instance, so the slots filled at construction stay reusable.
     * The incoming value goes to captured3 for cases 2, 5 and 6, to captured2 for cases 3 and 8,
     * and to captured1 for cases 4, 9, 13 and 14. Example: for case 5, captured1 holds the
     * database and captured4 the list, and value (the ProduceStateScope) lands in captured3. Other
     * cases ignore value.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (caseIndex) {
            0 -> ContinuationLambda(
                captured1 as AppDatabase,
                captured2 as Album,
                captured3 as PlayerViewModel,
                captured4 as Context,
                completion,
                0
            )
            1 -> ContinuationLambda(captured4 as qg.d_2, completion, 1)
            2 -> ContinuationLambda(captured4 as rg.a0_2, completion, 2).apply {
                captured3 = value
            }
            3 -> ContinuationLambda(captured3 as rg.a0_2, captured4 as io.ktor.utils.io.m0_2, completion, 3).apply {
                captured2 = value
            }
            4 -> ContinuationLambda(
                captured2 as Function1<*, *>,
                captured3 as s0.a_2,
                captured4 as s0.m_2,
                completion,
                4
            ).apply {
                captured1 = value
            }
            5 -> ContinuationLambda(captured1 as AppDatabase, captured4 as ArrayList<*>, completion, 5).apply {
                captured3 = value
            }
            6 -> ContinuationLambda(captured1 as AppDatabase, captured4 as MutableState<*>, completion, 6).apply {
                captured3 = value
            }
            7 -> ContinuationLambda(
                captured1,
                captured2 as t.b_2,
                captured3 as MutableState<*>,
                captured4 as MutableState<*>,
                completion,
                7
            )
            8 -> ContinuationLambda(captured3 as MutableState<*>, captured4 as t.f0_2, completion, 8).apply {
                captured2 = value
            }
            9 -> ContinuationLambda(
                captured3 as PlayerViewModel,
                captured2 as androidx.compose.runtime.y2_2,
                captured4 as androidx.compose.runtime.y2_2,
                completion
            ).apply {
                captured1 = value
            }
            10 -> ContinuationLambda(
                captured1 as ArrayList<*>,
                captured2,
                captured3 as androidx.compose.foundation.lazy.grid.LazyGridState,
                captured4 as State<*>,
                completion,
                10
            )
            11 -> ContinuationLambda(
                captured1 as bg.c_2,
                captured2 as androidx.compose.foundation.lazy.LazyListState,
                captured3 as androidx.compose.foundation.lazy.grid.LazyGridState,
                captured4 as PreferenceState,
                completion,
                11
            )
            12 -> ContinuationLambda(
                captured1 as w2.c_2,
                captured2 as ScrollCaptureSession,
                captured3 as Rect,
                captured4 as Consumer<*>,
                completion,
                12
            )
            13 -> ContinuationLambda(
                captured2 as x8.a0_2,
                captured3 as Continuation<*>,
                captured4 as TransactionLambda,
                completion,
                13
            ).apply {
                captured1 = value
            }
            14 -> ContinuationLambda(
                captured2 as x8.r0_2,
                captured3 as IntArray,
                captured4 as Array<String>,
                completion,
                14
            ).apply {
                captured1 = value
            }
            15 -> ContinuationLambda(
                captured2 as String,
                captured3 as MainActivity,
                captured4 as k8.y_2,
                completion,
                15
            )
            16 -> ContinuationLambda(
                captured1 as bg.c_2,
                captured2 as bg.c_2,
                captured3 as u1.y_2,
                captured4 as MutableState<*>,
                completion,
                16
            )
            else -> ContinuationLambda(
                captured4 as Context,
                captured2 as MutableState<Boolean>,
                captured3 as MutableState<Boolean>,
                completion
            )
        } as Continuation<Unit>
    }

    /**
     * Cases 0 to 16, other than 4, 8 and 14, return whatever the block produced: Unit when it ran
     * to the end, or COROUTINE_SUSPENDED when it paused.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>) as ContinuationLambda).invokeSuspend(Unit)
        // These blocks never return normally, so the caller always sees a suspension.
        return when (caseIndex) {
            4, 8, 14 -> COROUTINE_SUSPENDED
            in 0..16 -> outcome
            else -> COROUTINE_SUSPENDED
        }
    }

    /**
     * The result argument is ignored, so the block always starts from its first line. Later
     * resumptions go to the block's own continuation, which completes into this lambda's
     * completion, so this method is not re-entered for the same run.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val block: suspend () -> Any? = when (caseIndex) {
            0 -> ::casePlayAlbum
            1 -> ::caseOpenSelector
            2 -> ::caseHandshake
            3 -> ::caseTlsRecords
            4 -> ::caseLayout
            5 -> ::caseSetAlbums
            6 -> ::caseSetTitles
            7 -> ::caseSliderSync
            8 -> ::caseAnimate
            9 -> ::casePoll
            10 -> ::caseScrollToIndex
            11 -> ::caseScrollReset
            12 -> ::caseCapture
            13 -> ::caseLaunchTask
            14 -> ::caseFlowCollect
            15 -> ::caseCheckUrl
            16 -> ::caseMaybeRun
            else -> ::casePollFlag
        }
        // The selected block reports its result straight to this lambda's own completion.
        return block.startCoroutineUninterceptedOrReturn(completion!!)
    }

    /**
     * The album lookup runs on Dispatchers.IO. If it returns null, nothing is played. Otherwise a
     * LocalAlbumRadio built from the album and context is handed to the view model on the caller's
     * dispatcher.
     */
    private suspend fun casePlayAlbum(): Any? {
        val album = withContext(
            Dispatchers.IO,
            LoadAlbumLambda(captured1 as AppDatabase, captured2 as Album, null)
        ) as AlbumInfo?
        if (album != null) {
            val vm = captured3 as PlayerViewModel
            val context = captured4 as Context
            vm.play(LocalAlbumRadio(album, context = context))
        }
        return Unit
    }

    private suspend fun caseOpenSelector(): Any? {
        val owner = captured4 as qg.d_2
        // A null selector throws at once, before the owner is changed.
        val selector = owner.a.openSelector() ?: throw IllegalStateException("openSelector() = null")
        // The owner receives the selector before the loop runs. The finally block later makes the
        // same call with null.
        qg.d_2.S(owner, selector)
        // use closes the selector after the block, whether it ends normally or by a throw.
        selector.use {
            try {
                // On a failure, the catch block passes the cause through and the finally block
                // then repeats the same cleanup with null. On a normal exit, only the finally
                // cleanup runs.
                qg.d_2.n(owner, owner.f, selector)
            } catch (cause: Throwable) {
                qg.d_2.u(owner)
                owner.f.b()
                qg.d_2.o0(selector, cause)
            } finally {
                qg.d_2.u(owner)
                owner.f.b()
                qg.d_2.S(owner, null)
                qg.d_2.o0(selector, null)
            }
            // Fail every interest still queued once the selector is gone.
            while (true) {
                // The queue is drained until d() returns null, so no queued entry is left waiting.
                val pending = owner.f.d() as qg.p_2? ?: break
                qg.d_2.p0(pending, oi.u_2("Failed to apply interest: selector closed"))
            }
        }
        return Unit
    }

    /**
     * Takes records from the owner's channel, and each one must be of Handshake type, otherwise
     * input is closed and the block throws. Each message inside a record is read as a 4-byte
     * header: the top 8 bits are the type code and the low 24 bits are the body length. Example:
     * header 0x0200004A gives code 2 and a 74-byte body.
     */
    private suspend fun caseHandshake(): Any? {
        val owner = captured4 as rg.a0_2
        val scope = captured3 as oi.y_2
        while (true) {
            val received = owner.v.d.c() as rg.h0_2
            val input = received.c
            if (received.a != rg.j0_2.Handshake) {
                input.close()
                throw IllegalStateException("TLS handshake expected, got ${received.a}")
            }
            while (!input.b()) {
                // Starts as HelloRequest so that a record which fails while being read never
                // carries a stale type.
                val record = rg.f0_2()
                record.a = rg.g0_2.HelloRequest
                record.b = gh.a_2.a
                val header = input.readInt()
                val code = header ushr 24
                val type = (if (code >= 0 && code < 256) rg.g0_2.c[code] else null)
                    ?: throw IllegalArgumentException("Invalid TLS handshake type code: $code")
                record.a = type
                val body = xi.a_2()
                val bytes = xi.j_2.f(input, header and 0xffffff)
                gh.a_2.g(body, bytes, 0, bytes.size)
                record.b = body
                // HelloRequest messages are dropped: they are neither fed to owner.d nor
                // forwarded.
                if (record.a == rg.g0_2.HelloRequest) {
                    continue
                }
                // Every message except Finished is re-encoded as its type plus body length,
                // followed by the body when it is non-empty, and fed to owner.d before it is
                // forwarded. Finished itself is forwarded without being fed in.
                if (record.a != rg.g0_2.Finished) {
                    val digest = owner.d
                    val kind = record.a
                    check(kind != rg.g0_2.HelloRequest)
                    val encoded = xi.a_2()
                    je.v8_2.Q(encoded, kind, gh.a_2.c(record.b).toInt())
                    if (gh.a_2.c(record.b) > 0L) {
                        gh.a_2.h(encoded, record.b.g())
                    }
                    rg.d_2.n(digest, encoded)
                }
                (scope as oi.x_2).d.b(record)
                // Forwarding Finished closes input and ends the block. Any other message moves on
                // to the next one, and then to the next record.
                if (record.a == rg.g0_2.Finished) {
                    input.close()
                    return Unit
                }
            }
        }
    }

    /**
     * Forwards records until the channel ends. Once owner.w is set, each record first goes through
     * owner.r.value. The ChangeCipherSpec record that sets the flag is itself forwarded unchanged,
     * because value is computed before the flag flips.
     */
    private suspend fun caseTlsRecords(): Any? {
        val owner = captured3 as rg.a0_2
        val scope = captured2 as oi.o_2
        val next = oi.e_2(scope.d)
        while (next.a()) {
            val record = next.c() as rg.h0_2
            try {
                val value = if (owner.w) (owner.r.value as sg.e_2).b(record) else record
                if (record.a == rg.j0_2.ChangeCipherSpec) {
                    owner.w = true
                }
                je.v8_2.P(captured4 as io.ktor.utils.io.m0_2, value)
            } catch (cause: Throwable) {
                // Any failure from the conversion or the write is handed to the scope and stops
                // the loop, so later records stay unread.
                scope.h(cause)
                break
            }
        }
        return Unit
    }

    private suspend fun caseLayout(): Any? {
        mi.h0_2.o(
            androidx.compose.runtime.y1_2(
                captured1 as q2.p0_2,
                captured2 as Function1<*, *>,
                captured3 as s0.a_2,
                captured4 as s0.m_2,
                null,
                15
            )
        )
        // Reached only if the call above returns. This block has no path that returns Unit.
        throw androidx.fragment.app.y_2(0)
    }

    /**
     * loadAll runs on the producer's own dispatcher, because no withContext is used here. Whatever
     * it returns replaces the produced value.
     */
    private suspend fun caseSetAlbums(): Any? {
        val state = captured3 as ProduceStateScope<Any?>
        val db = captured1 as AppDatabase
        val albums = captured4 as ArrayList<*>
        state.value = db.dao.loadAll(albums)
        return Unit
    }

    private suspend fun caseSetTitles(): Any? {
        val state = captured3 as ProduceStateScope<Any?>
        val db = captured1 as AppDatabase
        val titles = captured4 as MutableState<List<ListEntry>>
        // Keys are taken in list order. An empty list still calls loadAll, with an empty key list.
        state.value = db.dao.loadAll(titles.value.map { it.key })
        return Unit
    }

    private suspend fun caseSliderSync(): Any? {
        val range = captured2 as t.b_2
        // When the target already equals the current value, both the update and the callback are
        // skipped, so listeners are not notified twice for the same value.
        if (captured1 == (range.e as androidx.compose.runtime.a3_2).value) {
            return Unit
        }
        t.b_2.b(range, captured1, (captured3 as State<t.i_2>).value, null, 12)
        (captured4 as State<Function1<Any?, Any?>?>).value?.invoke(range.d())
        return Unit
    }

    /**
     * scale starts at 1.0f and is shared with each FrameStepLambda through the Ref. The extra call
     * runs on each pass where the step has set scale to exactly 0.0f. The loop never exits by
     * itself, so only cancellation or a throw ends it.
     */
    private suspend fun caseAnimate(): Any? {
        val scope = captured2 as CoroutineScope
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            t.c_2.u(FrameStepLambda(captured3 as MutableState<*>, captured4 as t.f0_2, scale, scope))
            if (scale.element == 0.0f) {
                pi.m_2.o(androidx.compose.runtime.v_2.R(ng.d_2(scope, 16)), t.e0_2(2, null))
            }
        }
    }

    /**
     * Copies position and duration every 500 ms. isActive is checked before each pass, and a
     * cancellation during delay ends the block by throwing instead.
     */
    private suspend fun casePoll(): Any? {
        val vm = captured3 as PlayerViewModel
        val scope = captured1 as CoroutineScope
        while (scope.isActive) {
            (captured2 as androidx.compose.runtime.y2_2).k(vm.playbackPosition())
            (captured4 as androidx.compose.runtime.y2_2).k(vm.playbackDuration())
            delay(500L)
        }
        return Unit
    }

    private suspend fun caseScrollToIndex(): Any? {
        val list = captured1 as ArrayList<*>
        // indexOf compares with equals and gives -1 when the item is missing, in which case
        // nothing scrolls. Example: with list [A, B, C] and captured2 = C, index is 2, and no
        // scroll happens if the state already holds 2.
        val index = list.indexOf(captured2)
        if (index >= 0 && index != (captured4 as State<Number>).value.toInt()) {
            e0.a0_2s.j(captured3 as androidx.compose.foundation.lazy.grid.LazyGridState, index)
        }
        return Unit
    }

    private suspend fun caseScrollReset(): Any? {
        ((captured1 as bg.c_2).c as ba_2).b(0.0f)
        // Ordinal 0 scrolls the list to index 0 and ordinal 1 scrolls the grid to index 0. Any
        // other ordinal throws.
        when (((captured4 as PreferenceState).value as ViewMode).ordinal) {
            0 -> d0.a0_2s.j(captured2 as androidx.compose.foundation.lazy.LazyListState, 0)
            1 -> e0.a0_2s.j(captured3 as androidx.compose.foundation.lazy.grid.LazyGridState, 0)
            else -> throw androidx.fragment.app.y_2(0)
        }
        return Unit
    }

    private suspend fun caseCapture(): Any? {
        val rect = captured3 as Rect
        // The Rect's left, top, right and bottom are copied, in that order, into the bounds passed
        // along with the session. The value the call returns is converted before it goes to the
        // consumer.
        val bounds = n3.k(rect.left, rect.top, rect.right, rect.bottom)
        val found = w2.c_2.a(captured1 as w2.c_2, captured2 as ScrollCaptureSession, bounds) as n3.k
        (captured4 as Consumer<Any?>).accept(w1.a0_2.B(found))
        return Unit
    }

    private suspend fun caseLaunchTask(): Any? {
        // The scope must carry an interceptor, otherwise the !! throws before anything runs.
        val interceptor = (captured1 as CoroutineScope).coroutineContext[ContinuationInterceptor]!!
        val database = captured2 as x8.a0_2
        val base = interceptor + x8.h0_2(interceptor)
        // The transaction runs on the same interceptor, with the x8.h0_2 element and the
        // thread-local element from database.i added, so that value is present on whichever thread
        // runs the block.
        val context = base + database.i.asContextElement(base)
        val target = captured3 as Continuation<Any?>
        val outcome = withContext(context, captured4 as TransactionLambda)
        // The transaction's result is delivered to the waiting continuation, while this block
        // itself completes with Unit. If withContext throws, target is not resumed here.
        target.resume(outcome)
        return Unit
    }

    private suspend fun caseFlowCollect(): Any? {
        val collector = captured1 as pi.i_2
        val repo = captured2 as x8.r0_2
        val ids = captured3 as IntArray
        // The withContext step runs only when repo.h.a(ids) returns true.
        if (repo.h.a(ids)) {
            val context = a.a_2.m(repo.a, false)
            withContext(context, je.y6_2(repo, null, 26))
        }
        try {
            repo.i.c(j0.e0_2(kotlin.jvm.internal.y_2(0), collector, captured4 as Array<String>, ids, 4))
            throw androidx.fragment.app.y_2(0)
        } finally {
            // repo.h.b(ids) runs on every exit, including cancellation and the throw above,
            // whatever the earlier check returned.
            repo.h.b(ids)
        }
    }

    private suspend fun caseCheckUrl(): Any? {
        val name = captured2 as String
        val valid = (captured3 as MainActivity).database().dao.contains(name) as Boolean
        val routeMatch = Registry.entries.containsKey(name)
        // A name known to the database builds a path with false. Failing that, a registry key
        // builds one with true, and a name in neither opens nothing. The database lookup runs on
        // the caller's dispatcher.
        val path = if (valid) UiUtils.buildPath(name, false) else if (routeMatch) UiUtils.buildPath(name, true) else null
        if (path != null) {
            // Only the opening of the path is moved to Dispatchers.Main.
            withContext(Dispatchers.Main, OpenPathLambda(captured4 as k8.y_2, path, null, 3))
        }
        return Unit
    }

    private suspend fun caseMaybeRun(): Any? {
        val playing = captured4 as State<Boolean>
        // When the State is false, the block does nothing.
        if (!playing.value) {
            return Unit
        }
        UiUtils.settle((captured1 as bg.c_2).c as ba_2)
        UiUtils.settle((captured2 as bg.c_2).c as ba_2)
        u1.y_2.a(captured3 as u1.y_2)
        return Unit
    }

    private suspend fun casePollFlag(): Any? {
        val context = captured4 as Context
        val flag = captured2 as MutableState<Boolean>
        // The first query, with argument 3, runs on IO. pending is cleared only after flag holds
        // its result, so a true pending means no value has been loaded yet.
        val loaded = withContext(Dispatchers.IO, ContextQueryLambda(context, null, 3)) as Boolean
        flag.value = loaded
        (captured3 as MutableState<Boolean>).value = false
        while (true) {
            delay(2000L)
            // Re-queries with argument 4 every two seconds and writes flag only when the result
            // differs. The loop ends only through cancellation or a throw.
            val again = withContext(Dispatchers.IO, ContextQueryLambda(context, null, 4)) as Boolean
            if (again != flag.value) {
                flag.value = again
            }
        }
    }
}
