// p1.d_2 -> androidx.compose.ui.Alignment.Horizontal
package p1

typealias d_2 = androidx.compose.ui.Alignment.Horizontal
