// u1.d_2 -> androidx.compose.ui.focus.FocusRequesterModifierKt / FocusChangedModifierKt / FocusPropertiesKt / FocusEventModifierKt (R8-merged: k = focusRequester, t = onFocusChanged, i = focusProperties, u = onFocusEvent)
package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.focus.onFocusEvent

@Suppress("UNCHECKED_CAST")
object d_2 {
    @JvmStatic fun k(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    @JvmStatic fun t(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier =
        modifier.onFocusChanged(onFocusChanged as (FocusState) -> Unit)

    @JvmStatic fun i(modifier: Modifier, scope: Function1<*, *>): Modifier =
        modifier.focusProperties(scope as FocusProperties.() -> Unit)

    @JvmStatic fun u(modifier: Modifier, onFocusEvent: Function1<*, *>): Modifier =
        modifier.onFocusEvent(onFocusEvent as (FocusState) -> Unit)
}
