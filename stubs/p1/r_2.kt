// p1.r_2 -> androidx.compose.ui.Modifier
package p1

typealias r_2 = androidx.compose.ui.Modifier
