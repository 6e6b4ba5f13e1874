// d0.a0_2s -> androidx.compose.foundation.lazy.LazyListState's static requestScrollToItem$default (j), for the Kotlin callers of d0.a0_2.j: a typealias (d0.a0_2) cannot hold statics
package d0

import androidx.compose.foundation.lazy.LazyListState

object a0_2s {
    /** requestScrollToItem(index) */
    @JvmStatic fun j(state: LazyListState, index: Int) = state.requestScrollToItem(index)
}
