// u1.n_2 -> androidx.compose.ui.focus.FocusManager
package u1

typealias n_2 = androidx.compose.ui.focus.FocusManager
