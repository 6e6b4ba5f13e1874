// p1.h_2 -> androidx.compose.ui.Alignment.Horizontal
package p1

typealias h_2 = androidx.compose.ui.Alignment.Horizontal
