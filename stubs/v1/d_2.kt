// v1.d_2 -> androidx.compose.ui.geometry.Size
package v1

typealias d_2 = androidx.compose.ui.geometry.Size
