/*
 * Lets FeedRepository.refreshFeed resume after a suspension: each resume stores the outcome in
 * value, marks flags and re-enters refreshFeed with this object, which carries the saved mutex,
 * entry, loader, results and index fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.status

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

/**
 * Continuation class for [FeedRepository.refreshFeed]; holds the state that
 * is kept across its suspension points.
 */
class CacheRefreshContinuation(
    val owner: FeedRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var mutex: Ref.BooleanRef? = null

    var entry: StatusSourcesConfig? = null

    var loader: Mutex? = null

    var results: LinkedHashMap<String, SongRecord>? = null

    var index: HashMap<String, List<*>>? = null

    var value: Any? = null

    var completed: Boolean = false

    var result: Int = 0

    var flags: Int = 0

    override fun invokeSuspend(outcome: Result<Any?>): Any? {
        this.value = outcome
        // Sets the sign bit of flags and keeps its lower bits, so the re-entered refreshFeed
        // receives the marked value.
        this.flags = this.flags or Int.MIN_VALUE
        return FeedRepository.refreshFeed(owner, false, this)
    }
}
