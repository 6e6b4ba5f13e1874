// n3.k -> androidx.compose.ui.unit.IntRect
package n3

typealias k = androidx.compose.ui.unit.IntRect
