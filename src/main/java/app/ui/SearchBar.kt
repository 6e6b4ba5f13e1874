@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.SearchBarColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue

/**
 * [SearchBar] as its lowered caller AnimatedVisibilityContent2 calls it (`SearchBar.render(...)`): the slots are lowered
 * composable lambdas. The call has no `$default` mask (R8 folded the single caller's mask into the function): the five
 * parameters with defaults (enabled, shape, tonalElevation, windowInsets, interactionSource) come as placeholders
 * (false, null, 0, null, null) and take SearchBar's defaults.
 */
@Suppress("UNCHECKED_CAST")
object SearchBar {
    fun render(
        query: TextFieldValue, onQueryChange: Function1<*, *>, onSearch: Function1<*, *>, active: Boolean,
        onActiveChange: Function1<*, *>, modifier: Modifier, enabled: Boolean, placeholder: Any?, leadingIcon: Any?,
        trailingIcon: Any?, shape: Shape?, colors: SearchBarColors, tonalElevation: Float, windowInsets: WindowInsets?,
        interactionSource: MutableInteractionSource?, focusRequester: FocusRequester, focusRequesterSecondary: FocusRequester,
        content: Any, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            SearchBar(
                query = query,
                onQueryChange = onQueryChange as (TextFieldValue) -> Unit,
                onSearch = onSearch as (String) -> Unit,
                active = active,
                onActiveChange = onActiveChange as (Boolean) -> Unit,
                modifier = modifier,
                placeholder = placeholder as (@Composable () -> Unit)?,
                leadingIcon = leadingIcon as (@Composable () -> Unit)?,
                trailingIcon = trailingIcon as (@Composable () -> Unit)?,
                colors = colors,
                focusRequester = focusRequester,
                focusRequesterSecondary = focusRequesterSecondary,
                // A lowered j1.h_2.d lambda is called through its own invoke (a cast to the one-receiver composable type
                // would take it for a Function2).
                content = { (content as ComposableLambda).invoke(this, currentComposer, 0) },
            )
        }
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
