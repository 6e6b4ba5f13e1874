/*
 * One suspend function object whose invoke runs one of seven blocks, chosen by switchId. Each
 * block reads its inputs from arg0, arg1 and arg2 through unchecked casts, so each switchId must
 * be paired with arguments of the types its branch casts to. Otherwise invoke fails with a cast
 * exception. Branch 0 turns whitelist docs into FilterItem rows and reports progress. Branch 1
 * runs a Glance session for a SessionWorker. Branch 2 maps related songs to metadata, sends them
 * through the database and returns their ids. The remaining branches pass the arguments on to
 * other objects.
 */
package app.artist
import androidx.compose.runtime.f
import androidx.compose.runtime.c
import androidx.compose.runtime.e
import androidx.compose.runtime.j
import androidx.compose.runtime.l
import androidx.compose.runtime.k

import android.util.Log
import androidx.glance.session.SessionWorker
import app.background.ChangeEvent
import app.core.SongMapper
import app.database.migration.AppDatabase
import app.db.entities.FilterItem
import app.models.SongItem
import app.models.SongRef
import app.repository.RelatedSongs
import com.talvito.ellavan.utils.ContentRepository
import app.prefs.e8_2
import app.prefs.y6_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import app.core3.w9_2
import java.time.LocalDateTime

/**
 * Bundles several unrelated suspend blocks; [switchId] selects the one that runs.
 */
class ContentSuspendLambda(
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Any?,
    private val switchId: Int,
) : suspend () -> Any? {

    /**
     * This form leaves arg0 null. Branches 2 to 5 and the else branch cast arg0 to a non-null
     * type, so this form suits only switchId 0 or 1.
     */
    constructor(arg1: Any?, arg2: Any?, switchId: Int) : this(null, arg1, arg2, switchId)

    /**
     * Sets switchId to 6, which falls to the else branch.
     */
    constructor(source: z8.o_2, target: x8.i0_2, block: Function2<Any?, Any?, Any?>) : this(source, target, block, 6)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(): Any? {
        return when (switchId) {
            0 -> {
                // One timestamp is taken for the whole pass and used for both date fields of every
                // row.
                val now = LocalDateTime.now()
                val docs = ContentRepository.fetchWhitelistDocs()
                val total = docs.size
                val items = ArrayList<FilterItem>(total)
                val count = arg2 as (Int, Int) -> Unit
                for ((index, doc) in docs.withIndex()) {
                    // The callback gets a 1-based position and the total. For example, 3 docs
                    // report (1,3), (2,3), (3,3). It runs before any skip, so skipped docs are
                    // still counted.
                    count(index + 1, total)
                    // Blank primary id falls back to the alternative one.
                    val id = (doc.id.takeUnless { it.isBlank() } ?: doc.fallbackId)
                        ?.takeUnless { it.isBlank() } ?: continue
                    // The name falls back only when it is null. A blank non-null name is not
                    // replaced; it becomes null and the doc is skipped.
                    val name = (doc.name ?: doc.fallbackName)
                        ?.takeUnless { it.isBlank() } ?: continue
                    val entity = FilterItem(
                        id,
                        name,
                        now,
                        "mirror",
                        now,
                        doc.firstFlag ?: false,
                        doc.secondFlag ?: false,
                        doc.thirdFlag ?: false,
                        doc.fourthFlag ?: false,
                        doc.fifthFlag ?: false
                    )
                    // A blank note is stored as null.
                    entity.note = doc.note?.takeUnless { it.isBlank() }
                    items.add(entity)
                }
                System.currentTimeMillis()
                // The list can be shorter than the doc count because docs without a usable id or
                // name are dropped.
                items
            }

            1 -> {
                val worker = arg1 as SessionWorker
                val appName = worker.A
                val session =
                    (worker.x as k5.m_2).a(androidx.lifecycle.q_2(worker, null, 14)) as d5.l_2?

                if (session == null) {
                    // When worker.w.c is 0, a missing session throws. Otherwise it is logged and
                    // invoke returns the same value the normal path returns.
                    if (worker.w.c == 0) error("No session available for key $appName")
                    Log.w("GlanceSessionWorker", "SessionWorker attempted restart but Session is not available for $appName")
                    return u9.m_2(u9.f_2.c)
                }

                try {
                    e8_2.k(arg2 as k5.y_2, worker.applicationContext, session, worker.y, k5.q_2(0))
                } finally {
                    // NonCancellable lets this cleanup block run even when the coroutine was
                    // cancelled inside the session call.
                    withContext(
                        NonCancellable,
                        je.s2(worker, session, null, 13) as suspend CoroutineScope.() -> Any?
                    )
                }
                u9.m_2(u9.f_2.c)
            }

            2 -> {
                val database = arg1 as AppDatabase
                var relatedTracks = arg0 as List<SongItem>
                // The database is queried for related songs only when the given list is empty.
                // Otherwise arg2 is never read.
                if (relatedTracks.isEmpty()) {
                    val source = arg2 as SongRef
                    relatedTracks = RelatedSongs.fetch(source.id, database)
                }

                val songs = relatedTracks.map { song ->
                    SongMapper.toMediaMetadata(song)
                }
                // The ids are returned in the same order as the input songs.
                database.query(ChangeEvent(8, songs))
                songs.map {
                    it.id
                }
            }
            3 -> {
                val observer = arg0 as x.v_2
                (observer.h as androidx.compose.runtime.MutableState<Any?>).value = arg1
                x.n_2.f(
                    x.s_2(observer, 3),
                    v.c_2(arg2 as Function3<Any?, Any?, Any?, Any?>, observer, null, 6)
                )
                if (observer.b.invoke(arg1) as Boolean) {
                    val offset = observer.e().c(arg1)
                    (observer.o as x.u_2).a(offset, observer.f.j())
                    (observer.g as androidx.compose.runtime.MutableState<Any?>).value = arg1
                    observer.l(arg1)
                }

                Unit
            }
            4 -> {
                val phase = arg2 as v.m1_2
                val onComplete = arg1 as io.ktor.utils.io.h0_2
                val callback = arg0 as w9_2

                try {
                    // withTimeout throws TimeoutCancellationException after 1500 ms. The finally
                    // block still runs, so callback.a() is called on success, timeout or failure
                    // unless phase is PreventUserInput.
                    withTimeout(1500L, y6_2(onComplete, null, 25) as suspend CoroutineScope.() -> Any?)
                } finally {
                    if (phase != v.m1_2.PreventUserInput) {
                        callback.a()
                    }
                }
                Unit
            }
            5 -> {
                val observer = arg0 as x.v_2
                // Unlike branch 3, the value goes through observer.m and is applied whatever its
                // content.
                observer.m(arg1)

                y0.i_2.e(
                    y0.j_2(observer, 4),
                    v.c_2(arg2 as Function3<Any?, Any?, Any?, Any?>, observer, null, 24)
                )
                Unit
            }
            else -> {
                (arg0 as z8.o_2).e(
                    arg1 as x8.i0_2,
                    arg2 as Function2<Any?, Any?, Any?>
                )
            }
        }
    }
}
