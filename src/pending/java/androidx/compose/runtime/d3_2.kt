/*
 * A suspend function object that runs block d on a new s1_2 built from e and the calling scope's
 * coroutine context.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope

class d3_2(val d: suspend s1_2.() -> Unit, val e: d1_2, val a: Int) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        d(s1_2(e, coroutineScope.coroutineContext))
    }
}
