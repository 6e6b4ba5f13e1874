// n3.Offset -> androidx.compose.ui.unit.IntOffset
package n3

typealias Offset = androidx.compose.ui.unit.IntOffset
