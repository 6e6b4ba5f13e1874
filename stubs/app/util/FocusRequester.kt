// app.util.FocusRequester -> androidx.compose.ui.focus.FocusRequester (a typealias), and its static
// requestFocus(requester) -> requester.requestFocus(), as app.search.DelayedCallback calls it.
package app.util

typealias FocusRequester = androidx.compose.ui.focus.FocusRequester

fun androidx.compose.ui.focus.FocusRequester.Companion.requestFocus(requester: FocusRequester) {
    requester.requestFocus()
}
