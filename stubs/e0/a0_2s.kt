// e0.a0_2s -> androidx.compose.foundation.lazy.grid.LazyGridState's static requestScrollToItem$default (j), for the Kotlin callers of e0.a0_2.j: a typealias (e0.a0_2) cannot hold statics
package e0

import androidx.compose.foundation.lazy.grid.LazyGridState

object a0_2s {
    @JvmStatic fun j(state: LazyGridState, index: Int) = state.requestScrollToItem(index)
}
