/*
 * Returns a column-scope composable block that draws one Chip with the given label, checked and
 * enabled state and a rounded shape from the theme chip radius; mode 0 and every other mode differ
 * only in the two boolean flags passed.
 */
package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme.ThemeColors

fun gridItemContent(
    mode: Int,
    label: String,
    checked: Boolean,
    enabled: Boolean,
): @Composable ColumnScope.() -> Unit = {
    when (mode) {
        0 -> {
            val shape = RoundedCornerShape(ThemeColors.chipCornerRadius)
            ChipComponents.Chip(label, checked, enabled, shape, Modifier, true, false, 0.0f)
        }
        else -> {
            val shape = RoundedCornerShape(ThemeColors.chipCornerRadius)
            ChipComponents.Chip(label, checked, enabled, shape, Modifier, false, true, 0.0f)
        }
    }
}
