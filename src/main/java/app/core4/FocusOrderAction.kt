/*
 * Supplies focus properties to a composable. When invoked with its FocusProperties, it passes the
 * three requesters in a fixed order to the properties' a, b and d members, and kind decides
 * whether the second requester goes to d or b.
 */
package app.core4

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import u1.a
import u1.b
import u1.d

public class FocusOrderAction(private val firstRequester: FocusRequester, private val secondRequester: FocusRequester, private val thirdRequester: FocusRequester, private val kind:Int) : (FocusProperties) -> Unit {
    public override operator fun invoke(focusProperties: FocusProperties) {
        // Kind 0 sends the second requester to d and the third to b. Any other kind swaps those
        // two. TopAppBarActions uses kind 0.
        when (kind) {
            0 -> {
                focusProperties.a(firstRequester)
                focusProperties.d(secondRequester)
                focusProperties.b(thirdRequester)
            }
            else -> {
                focusProperties.a(firstRequester)
                focusProperties.b(secondRequester)
                focusProperties.d(thirdRequester)
            }
        }
    }
}
