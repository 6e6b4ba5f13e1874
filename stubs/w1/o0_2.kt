// w1.o0_2 -> androidx.compose.ui.graphics.Shadow
package w1

typealias o0_2 = androidx.compose.ui.graphics.Shadow
