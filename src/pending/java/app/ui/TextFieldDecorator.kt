/*
 * Supplies the decorationBox for a single-line text field by wrapping the inner field in
 * Material3's TextFieldDefaults.DecorationBox. The current text, expanded, drives both the
 * decoration and the trailing icon. Interaction state comes from animationSpec, the shape from
 * fillColor, and the cursor color from isSystemInDarkThemeValue. Content must be called with the
 * innerTextField lambda that the text field hands to its decorationBox, because DecorationBox
 * places that lambda among the placeholder, icons and container slots.
 */
package app.ui

import app.ui.content.TrailingIconContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.settings.PlaceholderContent

/**
 * 输入框装饰容器 (decorationBox = )
 */
class TextFieldDecorator(
    val expanded: String,
    val animationSpec: MutableInteractionSource,
    val fillColor: RoundedCornerShape,
    val isSystemInDarkThemeValue: Color,
    val maxLines: Int,
    val onClick1: (String) -> Unit
) {
    @Composable
    fun Content(innerTextField: @Composable () -> Unit) {
        TextFieldDefaults.DecorationBox(
            value = expanded,
            innerTextField = innerTextField,
            enabled = true,
            singleLine = true,
            visualTransformation = VisualTransformation.None,
            interactionSource = animationSpec,
            placeholder = { PlaceholderContent(maxLines, 4).Content() },
            leadingIcon = DecorationSlots.leadingIcon,
            trailingIcon = { TrailingIconContent(29, expanded, onClick1).Content() },
            shape = fillColor,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                cursorColor = isSystemInDarkThemeValue,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant,
                unfocusedPlaceholderColor = MaterialTheme.colorScheme.onSurfaceVariant
            ),
            contentPadding = PaddingValues(horizontal = 2.dp, vertical = 4.dp),
            container = DecorationSlots.container
        )
    }
}
