package common

import androidx.compose.foundation.lazy.LazyListState

/** A value derived from a list's scroll position (for derivedStateOf). Kind 5: the list's first item is scrolled away. */
class ScrollDerivedState(private val listState: LazyListState, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        5 -> listState.firstVisibleItemIndex > 0
        else -> error("ScrollDerivedState: no kind $kind")
    }
}
