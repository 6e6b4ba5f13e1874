// e0.k -> androidx.compose.foundation.lazy.grid.LazyGridItemScope (its static animateItem$default, e0.k.a, is in e0.ks for Kotlin)
package e0

typealias k = androidx.compose.foundation.lazy.grid.LazyGridItemScope
