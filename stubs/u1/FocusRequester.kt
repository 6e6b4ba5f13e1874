// u1.FocusRequester -> androidx.compose.ui.focus.FocusRequester
package u1

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
