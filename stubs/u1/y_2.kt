// u1.y_2 -> androidx.compose.ui.focus.FocusRequester (a = requestFocus, b = Default)
// Kotlin: the typealias and FocusRequester.Companion extensions (callers import them). Java: the facade class u1.y_2.
@file:JvmName("y_2")
package u1

import androidx.compose.ui.focus.FocusRequester

typealias y_2 = FocusRequester

fun FocusRequester.Companion.a(focusRequester: FocusRequester) = focusRequester.requestFocus()
val FocusRequester.Companion.b: FocusRequester get() = FocusRequester.Default

@JvmName("a") fun javaRequestFocus(focusRequester: FocusRequester) = focusRequester.requestFocus()
@JvmField val b: FocusRequester = FocusRequester.Default
