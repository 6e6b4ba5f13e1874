// w1.g0_2 -> androidx.compose.ui.graphics.Outline
package w1

typealias g0_2 = androidx.compose.ui.graphics.Outline
