// u1.c0_2 -> androidx.compose.ui.focus.FocusState
package u1

typealias c0_2 = androidx.compose.ui.focus.FocusState
