// d0.a0_2 -> androidx.compose.foundation.lazy.LazyListState (the static requestScrollToItem$default, d0.a0_2.j, is in d0.a0_2s for Kotlin)
package d0

typealias a0_2 = androidx.compose.foundation.lazy.LazyListState
