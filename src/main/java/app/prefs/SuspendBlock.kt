package app.prefs

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * One coroutine body for several owners, launched as `launch(block = SuspendBlock(owner, null, kind))`;
 * [kind] picks the owner's type and the work. The continuation argument is the unused completion the
 * callers pass (null). Kinds in the build: 2 (SearchViewModel3's first feed load), 10 (FastScrollState: the
 * sheet's track animates down to its lower bound, as it is dismissed). The other kinds its callers use (6, 29)
 * join with those callers.
 */
class SuspendBlock(
    val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (target as SearchViewModel3).loadQueue()
            10 -> (target as app.ui.FastScrollState).draggableState.let { it.animateTo(it.lowerBound!!) }
            else -> throw IllegalArgumentException("SuspendBlock: kind $kind is not in the build")
        }
    }
}
