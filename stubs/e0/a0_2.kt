// e0.a0_2 -> androidx.compose.foundation.lazy.grid.LazyGridState (its static requestScrollToItem$default, e0.a0_2.j, is in e0.a0_2s for Kotlin)
package e0

typealias a0_2 = androidx.compose.foundation.lazy.grid.LazyGridState
