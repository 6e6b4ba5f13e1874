// p1.j_2 -> androidx.compose.ui.Alignment
package p1

typealias j_2 = androidx.compose.ui.Alignment
