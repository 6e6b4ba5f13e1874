// v1.b_2 -> androidx.compose.ui.geometry.Rect
package v1

typealias b_2 = androidx.compose.ui.geometry.Rect
