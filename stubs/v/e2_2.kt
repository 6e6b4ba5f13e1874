// androidx.compose.foundation.ScrollState (v.e2_2(initial) = ScrollState(initial); the drawer sheet's scroll state).
package v

typealias e2_2 = androidx.compose.foundation.ScrollState
