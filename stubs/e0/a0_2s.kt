// e0.a0_2s -> androidx.compose.foundation.lazy.grid.LazyGridState's static requestScrollToItem$default (j), for the Kotlin callers of androidx.compose.foundation.lazy.grid.LazyGridState.j: a typealias (androidx.compose.foundation.lazy.grid.LazyGridState) cannot hold statics
package e0

import androidx.compose.foundation.lazy.grid.LazyGridState

object a0_2s {
    @JvmStatic fun j(state: LazyGridState, index: Int) = state.requestScrollToItem(index)
}
