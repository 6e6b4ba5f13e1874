/*
 * A suspend function object that collects flow c and sends each value to an e3_2 over d. The e3_2
 * gets mode 1 when a is 0 and mode 3 for any other a.
 */
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class f3_2(val c: Flow<Any?>, val d: s1_2, val a: Int) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        when (a) {
            0 -> c.collect(e3_2(d, 1))
            else -> c.collect(e3_2(d, 3))
        }
    }
}
