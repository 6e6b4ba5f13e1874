// kotlinx.coroutines.flow.FlowKt: distinctUntilChanged (k), first(predicate) (o), firstOrNull() (p),
// firstOrNull(predicate) (q), flatMapLatest (u); and MutableStateFlow(value) (c), which the shrinker merged into the same class.
@file:Suppress("UNCHECKED_CAST")

package pi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.firstOrNull

object m_2 {
    @JvmStatic fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

    /** MutableStateFlow(value). */
    @JvmStatic fun <T> c(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    /** flow.first(predicate): the first value the suspend predicate accepts. */
    @JvmStatic suspend fun o(flow: Flow<*>, predicate: Function2<*, *, *>): Any? =
        (flow as Flow<Any?>).first(predicate as suspend (Any?) -> Boolean)

    /** flow.firstOrNull(): the first value, null when the flow ends empty. */
    @JvmStatic suspend fun p(flow: Flow<*>): Any? = flow.firstOrNull()

    /** flow.firstOrNull(predicate). */
    @JvmStatic suspend fun q(flow: Flow<*>, predicate: Function2<*, *, *>): Any? =
        (flow as Flow<Any?>).firstOrNull(predicate as suspend (Any?) -> Boolean)

    /** flow.flatMapLatest(transform): the flow [transform] gives for the latest value, the one before cancelled. */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    @JvmStatic fun <T, R> u(flow: Flow<T>, transform: suspend (T) -> Flow<R>): Flow<R> = flow.flatMapLatest(transform)
}
