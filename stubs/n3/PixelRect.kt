// n3.PixelRect -> androidx.compose.ui.unit.IntRect
package n3

typealias PixelRect = androidx.compose.ui.unit.IntRect
