// p1.i_2 -> androidx.compose.ui.Alignment.Vertical
package p1

typealias i_2 = androidx.compose.ui.Alignment.Vertical
