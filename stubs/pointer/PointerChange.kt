// androidx.compose.ui.input.pointer.PointerInputChange
package pointer

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange
