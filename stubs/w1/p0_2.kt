// w1.p0_2 -> androidx.compose.ui.graphics.Shape
package w1

typealias p0_2 = androidx.compose.ui.graphics.Shape
