/*
 * Packs many unrelated small behaviours into one class whose two untyped slots, state and owner,
 * are cast to whatever the chosen constructor stored there. Each constructor fixes kind and fills
 * the slots, and the methods then assume that layout, so calling a method on a holder built by a
 * different constructor breaks at its casts. The groups include Room-style queries over a
 * WorkDatabase_Impl owner, a shard and manifest store rooted in a files-dir subdirectory,
 * whitespace-skipping boundary searches over a CharSequence, action-mode and media-session
 * callbacks, and caching wrappers. Only cancel and toString branch on kind; the other methods rely
 * on the caller having picked the matching constructor.
 */
package app.holder
import androidx.compose.runtime.p
import androidx.compose.runtime.f
import androidx.compose.runtime.h
import androidx.compose.runtime.g
import androidx.compose.runtime.c
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import androidx.compose.runtime.l
import androidx.compose.runtime.k
import androidx.compose.runtime.t
import androidx.compose.runtime.q
import androidx.compose.runtime.B

import android.content.Context
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.PowerManager
import android.os.SystemClock
import android.os.Trace
import android.view.Menu
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.WindowInsetsAnimation
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.j0_2
import androidx.appcompat.widget.y0_2
import androidx.compose.foundation.lazy.layout.e1_2
import androidx.compose.foundation.lazy.layout.f1_2
import androidx.compose.foundation.lazy.layout.v1_2
import androidx.compose.runtime.MutableState as a3_2
import androidx.media3.session.b3_2
import androidx.media3.session.c2_2
import androidx.media3.session.g5_2
import androidx.media3.session.legacy.q0_2
import androidx.work.impl.WorkDatabase_Impl
import c6.y_2
import c6.z_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.talvito.ellavan.offline.SubsetManifest
import e4.g1_2
import e4.t0_2
import ej.b1_2
import ej.c1_2
import ej.n0_2
import g8.a0_2
import g8.b0_2
import g8.d0_2
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import app.prefs.g8_2
import app.prefs.h8_2
import kc.p0_2
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.json.Json
import mi.d2_2
import kotlinx.coroutines.CoroutineScope
import mi.h0_2
import mi.v_2
import kotlinx.coroutines.Job
import n2.m0_2
import n2.o1_2
import n2.p1_2
import oc.t_2
import qb.y1_2
import shards.JsonConfigLambda
import shards.ShardFileFilter
import shards.ShardNames
import app.flow2.w_2
import n3.h0

/**
 * Holder shared by several small callbacks; [kind] selects which behaviour applies
 * to the two untyped slots [state] and [owner].
 */
class TaggedHolder(
    val kind: Int,
    var state: Any?,
    var owner: Any?
) : l.a_2, androidx.compose.runtime.j_2, c6.e_2, t_2<Any?>, c3.d_2, c1_2, a0_2,
    OnCompleteListener<Any?>, ab.a_2, m1.j_2, o1_2, o6.k {

    /**
     * Stores only owner and kind; state starts null, which snapshot, set, updateWakeLock and
     * copyWithoutFavorites treat as not yet created.
     */
    constructor(owner: Any?, kind: Int) : this(kind, null, owner)

    /**
     * flag is accepted but never stored, so the result is the same as without it; of uses this
     * form with kind 28.
     */
    constructor(owner: Any?, state: Any?, flag: Boolean, kind: Int) : this(kind, state, owner)

    /**
     * Kind 16: owner becomes the subset directory under the app's files dir and state the Json
     * instance used by readManifest and writeManifest; every shard and manifest path is resolved
     * under owner.
     */
    constructor(context: Context) : this(16, null, null) {
        this.owner = File(context.filesDir, "subset")
        this.state = a6.d_2.F(JsonConfigLambda(3))
    }

    /**
     * Kind 10 wraps the database in da.b_2 with argument 6 and any other kind uses 1; insert calls
     * m on that wrapper, while the query methods use the database kept in owner.
     */
    constructor(database: WorkDatabase_Impl, kind: Int) : this(kind, null, database) {
        when (kind) {
            10 -> this.state = da.b_2(database, 6)
            else -> this.state = da.b_2(database, 1)
        }
    }

    /**
     * Kind 17: owner is the request builder that execute copies and toString names, and state is
     * the client that runs the copy.
     */
    constructor(builder: gg.c_2, client: uf.c_2) : this(17, client, builder)

    /**
     * Kind 3: state starts at 0 so that cancel can move it to 1 exactly once.
     */
    constructor(onCancel: ae.s_2) : this(3, j1.a_2(0), onCancel)

    /**
     * Kind 13 gets an empty HashMap owner for snapshot; any other kind gets an animation state
     * starting at 0f with both timestamps at Long.MIN_VALUE, which onScrolled reads and then
     * replaces.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            13 -> this.owner = HashMap<Any?, Any?>()
            else -> {
                val converter = t.c_2.j
                val initial = 0.0f
                this.state = t.j_2(
                    converter,
                    initial,
                    converter.a.invoke(initial) as t.o_2,
                    Long.MIN_VALUE,
                    Long.MIN_VALUE,
                    false
                )
            }
        }
    }

    /**
     * Kind 0: the lazy value is built on the first getInputMethodManager call; NONE mode takes no
     * lock, so first access from two threads at once may build it twice.
     */
    constructor(view: View) : this(0, null, view) {
        this.state = lazy(LazyThreadSafetyMode.NONE, ng.d_2(this, 12))
    }

    /**
     * Kind 12: state is the per-class cache and owner the compute function that h calls on a miss.
     */
    constructor(compute: (KClass<Any>, List<KType>) -> aj.a_2?) : this(12, ConcurrentHashMap<Class<*>, b1_2>(), compute)

    /**
     * Kind 24: future is passed to c1_2.n with the label future before it is stored; cancel later
     * flags the runnable and cancels this future.
     */
    constructor(runnable: kf.w1_2, future: ScheduledFuture<*>?) : this(24, null, null) {
        this.owner = runnable
        androidx.glance.appwidget.protobuf.c1_2.n(future, "future")
        this.state = future
    }

    /**
     * Kind 11: owner and state take the two values g and f read from bounds, which toString prints
     * as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(11, null, null) {
        this.owner = g1_2.g(bounds)
        this.state = g1_2.f(bounds)
    }

    /**
     * Kind 14: state is the reader and owner a 4-byte scratch buffer that c refills for each table
     * entry.
     */
    constructor(reader: d0_2) : this(14, reader, y_2(ByteArray(4), 4))

    /**
     * Kind 6: owner is the root id and state the extras; a null id throws at construction, while
     * null extras are accepted.
     */
    constructor(rootId: String?, extras: Bundle?) : this(6, extras, rootId) {
        if (rootId == null)
            throw IllegalArgumentException(
                "The root id in BrowserRoot cannot be null. " +
                        "Use null for BrowserRoot instead"
            )
    }

    private fun noOp() {}

    /**
     * Binds key as parameter 1 and reads the first column of the first row; both no matching row
     * and a NULL value give null.
     */
    fun getLongPreference(key: String): Long? {
        val database = this.owner as WorkDatabase_Impl
        val statement = h8_2.f(1, "SELECT long_value FROM Preference where `key`=?")
        statement.r(1, key)
        database.b()
        val query = a.a_2.s(database, statement, false)
        try {
            return if (query.moveToFirst() && !query.isNull(0)) query.getLong(0) else null
        } finally {
            // The cursor is closed and the statement released here even when reading throws.
            query.close()
            statement.release()
        }
    }

    /**
     * Lazily builds an unmodifiable copy of the owner map and caches it in state; since the copy
     * is made only while state is null, changes to the owner map after the first call do not show
     * up in later results.
     */
    @Synchronized
    fun snapshot(): Map<Any?, Any?> {
        if (this.state == null) {
            this.state = Collections.unmodifiableMap(HashMap(this.owner as HashMap<Any?, Any?>))
        }
        return this.state as Map<Any?, Any?>
    }

    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String> {
        val workSpec = this.owner as WorkDatabase_Impl
        val statement = h8_2.f(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        // A null id binds SQL NULL, and under SQL rules work_spec_id=NULL matches no row, so the
        // result is then empty.
        if (workSpecId == null) {
            statement.bindNull(1)
        } else {
            statement.r(1, workSpecId)
        }
        workSpec.b()
        val query = a.a_2.s(workSpec, statement, false)
        try {
            // The list is presized to the cursor's row count; DISTINCT means each tag appears
            // once.
            val result = ArrayList<String>(query.count)
            while (query.moveToNext()) {
                result.add(query.getString(0))
            }
            return result
        } finally {
            query.close()
            statement.release()
        }
    }

    /**
     * q is reached only when m(entity) returns normally, and h runs in finally whether or not it
     * threw, so c, q and h must stay in this order around the write.
     */
    fun insert(entity: da.c_2) {
        val database = this.owner as WorkDatabase_Impl
        database.b()
        database.c()
        try {
            (this.state as da.b_2).m(entity)
            database.q()
        } finally {
            database.h()
        }
    }

    /**
     * A missing manifest gives null without reading; any read or decode failure is also swallowed
     * by runCatching and turned into null.
     */
    fun readManifest(): SubsetManifest? {
        return runCatching {
            val file = File(this.owner as File, "manifest.json").takeIf { it.isFile }
            if (file == null) null else (state as Json).decodeFromString(SubsetManifest.serializer(), file.readText())
        }.getOrNull()
    }

    /**
     * A result whose b is 0 is treated as success and hands a.typeface to the callback; any other
     * b is passed on as the failure reason. Both paths run on the executor, not on the caller's
     * thread.
     */
    fun deliver(result: b4.g_2) {
        val executor = this.state as a4.g_2
        val callback = this.owner as w_2
        val reason = result.b
        if (reason == 0) {
            val typeface = result.a
            executor.execute(androidx.concurrent.futures.q_2(3, callback, typeface))
            return
        }
        executor.execute(b4.a_2(callback, reason, 0))
    }

    /**
     * For name abc the target is abc.gz and the staged file abc.gz.staged, the same name
     * writeStagedShard writes. If the first rename fails, the existing target is deleted and the
     * rename tried once more; a second failure throws, leaving the staged file in place.
     */
    fun promoteStagedShard(name: String) {
        val file = shardFile(name)
        val staged = File(this.owner as File, "${file.name}.staged")
        if (!staged.renameTo(file)) {
            file.delete()
            if (!staged.renameTo(file)) {
                throw IllegalStateException("failed to promote staged shard $name")
            }
        }
    }

    /**
     * A file is kept when its name with a trailing .gz removed is in names, so abc.gz survives
     * when names holds abc. listFiles returns null when owner is not a readable directory, and
     * then nothing is deleted.
     */
    fun deleteUnlistedShards(names: HashSet<String>) {
        val file = this.owner as File
        file.listFiles(ShardFileFilter(0))?.forEach { shard ->
            val shardName = shard.name
            if (!names.contains(shardName.removeSuffix(".gz"))) {
                shard.delete()
            }
        }
    }

    /**
     * The map compares keys by reference, so two equal but distinct keys become separate entries;
     * copyWithoutFavorites later merges these entries over the owner's.
     */
    fun set(key: kf.a_2, value: Any?) {
        if (this.state == null) {
            this.state = IdentityHashMap<Any?, Any?>(1)
        }
        (this.state as IdentityHashMap<Any?, Any?>).put(key, value)
    }

    /**
     * The name is checked against the pattern before any path is built, and an invalid name
     * throws; promoteStagedShard and writeStagedShard take their paths from here, so they get the
     * same check.
     */
    fun shardFile(name: String): File {
        if (!ShardNames.shardNamePattern.matches(name)) {
            throw IllegalArgumentException("invalid shard name: $name")
        }
        return File(this.owner as File, "$name.gz")
    }

    /**
     * Adds up the lengths of files accepted by ShardFileFilter(2); a missing directory gives 0.
     */
    fun totalShardSize(): Long {
        val file = this.owner as File
        var sum = 0L
        file.listFiles(ShardFileFilter(2))?.forEach { shard ->
            sum += shard.length()
        }
        return sum
    }

    /**
     * Reads the matcher stored by on and collects every piece the jc.n_2 iterator yields; the
     * returned list cannot be modified.
     */
    fun splitToList(sequence: CharSequence): List<String> {
        val matcher = (this.state as j6.t_2).b as jc.c_2
        val iterator = jc.n_2(this, sequence, matcher)
        val list = ArrayList<String>()
        while (iterator.hasNext()) {
            list.add(iterator.next() as String)
        }
        return Collections.unmodifiableList(list)
    }

    /**
     * Writes the whole byte array to the staged file, not the live shard; promoteStagedShard must
     * follow to make it visible. The mkdirs result is ignored, and a failed write surfaces as an
     * IOException.
     */
    @Throws(IOException::class)
    fun writeStagedShard(name: String, bytes: ByteArray) {
        val file = this.owner as File
        file.mkdirs()
        File(file, "${shardFile(name).name}.staged").writeBytes(bytes)
    }

    /**
     * Deltas no larger than f1_2.a converted through density are ignored. Otherwise the running
     * job is cancelled, state gets a new animation and owner the coroutine launched to run it.
     */
    fun onScrolled(delta: Float, density: n3.c_2, scope: CoroutineScope) {
        if (delta <= density.h0(f1_2.a)) {
            return
        }
        // The animation state is read without notifying the current snapshot's read observer.
        val snapshot = n1.o_2.f()
        val readObserver = snapshot?.e()
        val previous = n1.o_2.k(snapshot)
        try {
            val current = (((this.state as t.j_2).b as a3_2<*>).value as Number).toFloat()
            val job: Job? = this.owner as d2_2?
            job?.cancel(null)
            val animation = this.state as t.j_2
            // While f is set on the current animation, the new one starts from the current value
            // minus delta; otherwise a fresh one starts at -delta.
            if (animation.f) {
                this.state = t.c_2.l(animation, current - delta, 0.0f, 30)
            } else {
                this.state = t.j_2(t.c_2.j, -delta, null, 60)
            }
            this.owner = h0_2.F(scope, null, null, e1_2(this, null, 0), 3)
        } finally {
            // Restores the snapshot state captured above, even when the cast or launch throws.
            n1.o_2.n(snapshot, previous, readObserver)
        }
    }

    /**
     * The lock is created only on the first enabled call; a disabled call before then has nothing
     * to release and returns at the next line.
     */
    fun updateWakeLock(enabled: Boolean, stayAwake: Boolean) {
        if (enabled && this.state == null) {
            val powerManager = (this.owner as Context).getSystemService("power") as PowerManager?
            if (powerManager == null) {
                c6.b_2.o("WakeLockManager", "PowerManager is null, therefore not creating the WakeLock.")
                return
            }
            val lock = powerManager.newWakeLock(1, "ExoPlayer:WakeLockManager")
            this.state = lock
            // Not reference counted, so a single release undoes any number of earlier acquires.
            lock.setReferenceCounted(false)
        }
        val lock = this.state as PowerManager.WakeLock? ?: return
        // Acquired only when both flags are true; every other combination releases.
        if (enabled && stayAwake) {
            lock.acquire()
            return
        }
        lock.release()
    }

    override fun a(adjuster: c6.e0_2, output: z6.p_2, idGenerator: g8.f0_2) {}

    override fun apply(): p1_2 = (this.owner as m0_2).f(this.state)

    override fun b(result: ia.j_2?) {
        val source = this.state as ja.i_2
        val converted = if (result != null) ja.k.d(result, (this.owner as wa.g_2).a, source.D) else null
        ja.i_2.k(source, ja.f_2(converted))
    }

    /**
     * Skips 6 bytes, then reads 4-byte entries: a 16-bit program number, 3 skipped bits and a
     * 13-bit id. With 12 bytes remaining, count is 3. Program 0 entries skip their id; other ids
     * get a new reader the first time they are seen, and reader.m counts how many were added.
     */
    override fun c(data: z_2) {
        val reader = this.state as d0_2
        val readers = reader.g
        val scratch = this.owner as y_2
        if (data.x() != 0 || (data.x() and 0x80) == 0) {
            return
        }
        data.K(6)
        val count = data.a() / 4
        for (i in 0 until count) {
            data.h(scratch.b, 0, 4)
            scratch.q(0)
            val programNumber = scratch.i(16)
            scratch.t(3)
            if (programNumber == 0) {
                scratch.t(13)
            } else {
                val pid = scratch.i(13)
                if (readers.get(pid) == null) {
                    readers.put(pid, b0_2(c6.m_2(reader, pid)))
                    reader.m++
                }
            }
        }
        // Entry 0 is removed from readers once the table has been read.
        readers.remove(0)
    }

    override fun cancel() {
        when (kind) {
            3 -> {
                // compareAndSet(0, 1) succeeds only on the first call; only then does the
                // owner's cancel callback run.
                if ((this.state as j1.a_2).compareAndSet(0, 1)) {
                    (this.owner as ae.s_2).invoke()
                }
            }
            // Flags the runnable before cancelling; false lets an already running task finish
            // instead of interrupting it.
            24 -> {
                (this.owner as kf.w1_2).b = true
                (this.state as ScheduledFuture<*>).cancel(false)
            }
            else -> {}
        }
    }

    override fun d(value: Any?): Any? = (this.state as (Any?) -> Any?).invoke(value)

    override fun e(mode: l.b_2, menu: Menu): Boolean = (this.owner as l.a_2).e(mode, menu)

    /**
     * Moves forward with B until the returned index points at a non-whitespace character; -1, or
     * reaching text.length where no character exists, gives -1.
     */
    override fun f(offset: Int): Int {
        val text = this.owner as CharSequence
        var index = offset
        do {
            index = (this.state as y0_2).B(index)
            if (index == -1 || index == text.length) {
                return -1
            }
        } while (Character.isWhitespace(text[index]))
        return index
    }

    /**
     * Calls e4.j0_2.c on the sub-decor before handing preparation on to the owner callback.
     */
    override fun g(mode: l.b_2, menu: Menu): Boolean {
        val subDecor = (this.state as j0_2).O
        e4.j0_2.c(subDecor)
        return (this.owner as l.a_2).g(mode, menu)
    }

    /**
     * Two-level cache: first by Java class, then by the wrapped type list. A failure is stored as
     * a Result too, so the same key returns the same failure without calling compute again.
     */
    override fun h(key: KClass<Any>, types: ArrayList<KType>): Result<aj.a_2?> {
        val cache = this.state as ConcurrentHashMap<Class<*>, b1_2>
        val entry = cache.getOrPut(key.java) { b1_2() }
        val wrappedTypes = types.map { n0_2(it) }
        val results = entry.a as ConcurrentHashMap<List<n0_2>, Result<aj.a_2?>>
        // On a ConcurrentMap, Kotlin's getOrPut may run the lambda more than once under
        // contention, but only the first stored Result is returned afterwards.
        return results.getOrPut(wrappedTypes) {
            runCatching { (this.owner as (KClass<Any>, List<KType>) -> aj.a_2?).invoke(key, types) }
        }
    }

    /**
     * Lets the owner callback finish first, then drops any pending L callback, replaces a running
     * animator with a new one on J, and reports the finished mode.
     */
    override fun i(mode: l.b_2) {
        (this.owner as l.a_2).i(mode)
        val delegate = this.state as j0_2
        if (delegate.K != null) {
            delegate.z.decorView.removeCallbacks(delegate.L)
        }
        if (delegate.J != null) {
            delegate.M?.b()
            val animator = t0_2.b(delegate.J)
            animator.a(0.0f)
            delegate.M = animator
            animator.d(androidx.appcompat.app.w_2(this, 2))
        }
        (delegate.B as androidx.appcompat.app.m_2).onSupportActionModeFinished(delegate.I)
        delegate.I = null
        e4.j0_2.c(delegate.O)
        delegate.J()
    }

    /**
     * Moves backward with Q and checks the character before each index, so index 0, which has
     * none, returns -1.
     */
    override fun j(offset: Int): Int {
        var index = offset
        do {
            index = (this.state as y0_2).Q(index)
            if (index == -1 || index == 0) {
                return -1
            }
        } while (Character.isWhitespace((this.owner as CharSequence)[index - 1]))
        return index
    }

    override fun k(mode: l.b_2, item: MenuItem): Boolean = (this.owner as l.a_2).k(mode, item)

    override fun l(item: v1_2): Boolean = true

    override fun n(scope: m1.b_2, value: Any?): Any? = (this.owner as (m1.b_2, Any?) -> Any?).invoke(scope, value)

    /**
     * Like j, but tests the character at the returned index rather than the one before it.
     */
    override fun o(offset: Int): Int {
        var index = offset
        do {
            index = (this.state as y0_2).Q(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.owner as CharSequence)[index]))
        return index
    }

    /**
     * Removes the source from store.e under store.f's lock whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        val store = this.owner as hc.e_2
        val source = this.state as TaskCompletionSource<*>
        synchronized(store.f) {
            store.e.remove(source)
        }
    }

    /**
     * Completes the future with code -1 and a fallback message, then logs the cause.
     */
    override fun onFailure(error: Throwable) {
        val future = this.owner as oc.f0_2
        val controller = this.state as c2_2
        future.k(
            androidx.media3.session.w_2(
                -1, SystemClock.elapsedRealtime(), controller,
                g5_2("no error message provided", -1, Bundle.EMPTY), null, 4
            )
        )
        c6.b_2.h("MediaSessionImpl", "Failed fetching recent media item at boot time: " + error.message, error)
    }

    /**
     * An empty list completes with code -2. Otherwise the start index is clamped into range: with
     * b of 5 and 3 items it becomes min(5, 2) = 2, and a b of -1 becomes 0.
     */
    override fun onSuccess(result: Any?) {
        val itemsWithStart = result as b3_2
        val controller = this.state as c2_2
        val future = this.owner as oc.f0_2
        val items = itemsWithStart.a
        if (items.isEmpty()) {
            future.k(
                androidx.media3.session.w_2(
                    -2, SystemClock.elapsedRealtime(), controller,
                    g5_2("no error message provided", -2, Bundle.EMPTY), null, 4
                )
            )
            return
        }
        val index = Math.max(0, Math.min(itemsWithStart.b, items.size - 1))
        future.k(androidx.media3.session.w_2.c(p0_2.p(items[index] as z5.d0_2), controller))
    }

    override fun p(offset: Int): Int {
        var index = offset
        do {
            index = (this.state as y0_2).B(index)
            if (index == -1) {
                return -1
            }
        } while (Character.isWhitespace((this.owner as CharSequence)[index - 1]))
        return index
    }

    /**
     * Keys are compared by content, so a fresh array with the same bytes still hits; only one
     * key-value pair is held at a time.
     */
    override fun q(key: ByteArray): oc.z_2 {
        // Reuses the previous result while the same key is requested again.
        val cached = this.state as q0_2?
        if (cached != null) {
            val cachedKey = cached.a_3 as ByteArray?
            if (cachedKey != null && Arrays.equals(cachedKey, key)) {
                val value = (this.state as q0_2).b as oc.z_2
                c6.f_2.h(value)
                return value
            }
        }
        // A miss asks the owner and overwrites the single cached pair with this key.
        val value = (this.owner as f6.j_2).q(key)
        this.state = q0_2(key, value)
        return value
    }

    override fun r(): Boolean = true

    /**
     * Copies owner entries into the map built by set only where its key is absent, so values from
     * set win; the merged map becomes the new owner and state is cleared. Without pending entries
     * the existing owner is returned as is.
     */
    fun copyWithoutFavorites(): kf.b_2 {
        if (this.state != null) {
            for (entry in (this.owner as kf.b_2).a.entries) {
                if (!(this.state as IdentityHashMap<Any?, Any?>).containsKey(entry.key))
                    (this.state as IdentityHashMap<Any?, Any?>).put(entry.key as kf.a_2, entry.value)
            }
            this.owner = kf.b_2(this.state as IdentityHashMap<Any?, Any?>)
            this.state = null
        }
        return this.owner as kf.b_2
    }

    /**
     * Only kinds 11 and 17 get a custom text; every other kind uses the default.
     */
    override fun toString(): String {
        return when (kind) {
            11 -> "Bounds{lower=$owner upper=$state}"
            17 -> "HttpStatement[" + (this.owner as gg.c_2).a + "]"
            else -> super.toString()
        }
    }

    /**
     * Calls d0 on the response's job, cancels the body channel unless ag.w_2.b reports otherwise,
     * ignoring any error from that, and then suspends until the job finishes.
     */
    suspend fun cleanup(response: hg.c_2) {
        val job = h0_2.w(response.g()) as v_2
        (job as mi.n1_2).d0()
        if (!ag.w_2.b(response)) {
            try {
                io.ktor.utils.io.p0_2.c(response.b())
            } catch (ignored: Throwable) {
                // Cancelling the body channel is best effort.
            }
        }
        (job as Job).join()
    }

    /**
     * Writes the encoded manifest to a .tmp file first, so manifest.json never holds half-written
     * text.
     */
    fun writeManifest(manifest: SubsetManifest) {
        val file = this.owner as File
        file.mkdirs()
        val manifestFile = File(file, "manifest.json.tmp")
        manifestFile.writeText((state as Json).encodeToString(SubsetManifest.serializer(), manifest))
        // If the rename fails, the old manifest is deleted and the rename retried once; in that
        // window readManifest finds no file and returns null, and a second failure throws.
        if (!manifestFile.renameTo(File(file, "manifest.json"))) {
            File(file, "manifest.json").delete()
            if (!manifestFile.renameTo(File(file, "manifest.json"))) {
                throw IllegalStateException("failed to commit manifest")
            }
        }
    }

    /**
     * The callback and adapter each take a HandlerThread from their own supplier, state for the
     * callback and owner for the adapter.
     */
    @Throws(IOException::class)
    override fun m(config: y1_2): o6.c_2 {
        val codecName = (config.a as o6.o_2).a
        var adapter: o6.c_2? = null
        var codec: MediaCodec? = null
        try {
            Trace.beginSection("createCodec:$codecName")
            codec = MediaCodec.createByCodecName(codecName)
            val callback = o6.e_2(codec, (this.state as o6.b_2).get() as HandlerThread)
            adapter = o6.c_2(codec, (this.owner as o6.b_2).get() as HandlerThread, callback, config.f as o6.j_2)
            Trace.endSection()
            val surface = config.d as Surface?
            val flags = if (surface == null && (config.a as o6.o_2).h && Build.VERSION.SDK_INT >= 35) 8 else 0
            // Flag value 8 is passed only when there is no surface, the codec info's h is set and
            // the device runs API 35 or later; otherwise 0.
            o6.c_2.p(adapter, config.b as MediaFormat?, surface, config.e as MediaCrypto?, flags)
            return adapter
        } catch (e: Exception) {
            if (adapter == null) {
                codec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }

    /**
     * The empty synchronized block makes this thread see writes made to counters under the same
     * lock; with a null handler nothing is posted.
     */
    fun disabled(counters: j6.f_2) {
        // Entering the counters' monitor publishes their latest values.
        synchronized(counters) {}
        val handler = this.owner as Handler?
        handler?.post(k6.h_2(5, this, counters))
    }

    /**
     * Runs a fresh builder filled from the shared one, so the builder in owner is not changed by
     * this call.
     */
    suspend fun execute(): hg.c_2 {
        try {
            val builder = gg.c_2()
            val source = this.owner as gg.c_2
            builder.e = source.e
            builder.d(source)
            val call = (this.state as uf.c_2).n(builder)
            // The response is taken from the saved call before cleanup releases the call's own
            // response.
            val saved = g8_2.H(call)
            val response = saved.d()
            cleanup(call.d())
            return response
        } catch (e: CancellationException) {
            throw ig.a_2.a(e)
        }
    }

    fun getInputMethodManager(): InputMethodManager = (this.state as Lazy<InputMethodManager>).value

    companion object {
        /**
         * Builds one escaped byte string per name and stores the names and the resulting kj.b_2 as
         * a kind-28 holder; the kj.j_2 buffer is reused for every name.
         */
        @JvmStatic
        fun of(vararg names: String): TaggedHolder {
            try {
                val byteStrings = arrayOfNulls<kj.m_2>(names.size)
                val buffer = kj.j_2()
                for (i in names.indices) {
                    val name = names[i]
                    val replacements = nb.a_2.e
                    buffer.B0(34)
                    val length = name.length
                    var last = 0
                    for (index in 0 until length) {
                        val ch = name[index]
                        val replacement: String
                        // ASCII characters are replaced only when the table has an entry; U+2028
                        // and U+2029 always become escapes; other characters stay in the unchanged
                        // run. For x, U+2028, y: H0 writes x, I0 writes the escape, last becomes
                        // 2, and the tail write adds y.
                        if (ch < '\u0080') {
                            replacement = replacements[ch.code] ?: continue
                        } else if (ch == '\u2028') {
                            replacement = "\\u2028"
                        } else {
                            if (ch != '\u2029') {
                                continue
                            }
                            replacement = "\\u2029"
                        }
                        if (last < index) {
                            buffer.H0(last, index, name)
                        }
                        buffer.I0(replacement)
                        last = index + 1
                    }
                    if (last < length) {
                        buffer.H0(last, length, name)
                    }
                    buffer.B0(34)
                    // Byte 34 is written around each name, and readByte is called before the
                    // remaining buffer contents are taken as that name's byte string.
                    buffer.readByte()
                    byteStrings[i] = buffer.o(buffer.b)
                }
                return TaggedHolder(names.clone(), kj.b_2.f(byteStrings), false, 28)
            } catch (e: IOException) {
                throw AssertionError(e)
            }
        }

        /**
         * Kind 21: state wraps a single-character matcher that splitToList reads back from its b
         * field.
         */
        @JvmStatic
        fun on(separator: Char): TaggedHolder {
            val matcher = jc.c_2(separator)
            return TaggedHolder(21, j6.t_2(matcher, 3), jc.e_2.b)
        }
    }
}
