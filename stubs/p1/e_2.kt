// p1.e_2 -> androidx.compose.ui.Alignment
package p1

typealias e_2 = androidx.compose.ui.Alignment
