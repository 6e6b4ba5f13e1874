// androidx.compose.ui.focus.FocusProperties' setters under their R8 names (a = down, b = right, d = left), as FocusOrderAction calls them
package u1

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

fun FocusProperties.a(requester: FocusRequester) { down = requester }
fun FocusProperties.b(requester: FocusRequester) { right = requester }
fun FocusProperties.d(requester: FocusRequester) { left = requester }
