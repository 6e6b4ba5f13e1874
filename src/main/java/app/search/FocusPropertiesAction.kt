/*
 * Applies focus-order rules to a FocusRules scope, and kind decides whether focusTarget becomes
 * the previous stop or the next stop.
 */
package app.search

import app.focus.FocusRules
import androidx.compose.ui.focus.FocusRequester
import app.focus.setNext
import app.focus.setPrevious

class FocusPropertiesAction(
    val focusTarget: FocusRequester?,
    val kind: Int,
) : Function1<FocusRules, Unit> {
    override fun invoke(scope: FocusRules) {
        when (kind) {
            0 -> {
                scope.setPrevious(focusTarget)
                scope.setNext(FocusRequester.Default)
            }
            // This branch is matched before the 1..13 range, so kinds 10 and 11 leave the next
            // stop untouched when the target is null.
            10, 11 -> {
                if (focusTarget != null) {
                    scope.setNext(focusTarget)
                }
            }
            in 1..13 -> scope.setNext(focusTarget)
            else -> scope.setPrevious(focusTarget)
        }
    }
}
