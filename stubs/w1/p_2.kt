// w1.p_2 -> androidx.compose.ui.graphics.Brush
package w1

typealias p_2 = androidx.compose.ui.graphics.Brush
