// w1.h_2 -> androidx.compose.ui.graphics.Path
package w1

typealias h_2 = androidx.compose.ui.graphics.Path
