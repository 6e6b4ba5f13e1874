// kotlinx.coroutines.flow.FlowKt: distinctUntilChanged (k)
package pi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

object m_2 {
    @JvmStatic fun <T> k(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
