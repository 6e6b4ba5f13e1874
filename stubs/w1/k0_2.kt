// w1.k0_2 -> androidx.compose.ui.graphics.Shape
package w1

typealias k0_2 = androidx.compose.ui.graphics.Shape
