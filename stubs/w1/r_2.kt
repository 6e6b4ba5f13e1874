// w1.r_2 -> androidx.compose.ui.graphics.Canvas
package w1

typealias r_2 = androidx.compose.ui.graphics.Canvas
