// n2.w_2 -> androidx.compose.ui.layout.LayoutCoordinates
package n2

typealias w_2 = androidx.compose.ui.layout.LayoutCoordinates
