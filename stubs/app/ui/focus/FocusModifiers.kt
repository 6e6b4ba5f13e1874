// app.ui.focus.FocusModifiers -> androidx.compose.ui.focus.FocusRequesterModifierKt / FocusPropertiesKt (focusRequester(requester), focusProperties(scope))
package app.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

object FocusModifiers {
    @JvmStatic fun focusRequester(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun focusProperties(modifier: Modifier, scope: Function1<*, *>): Modifier =
        modifier.focusProperties(scope as FocusProperties.() -> Unit)
}
