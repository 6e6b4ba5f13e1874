// b0.i0_2 -> androidx.compose.foundation.layout.FillElement (internal), held as the public androidx.compose.ui.Modifier
package b0

typealias i0_2 = androidx.compose.ui.Modifier
