/*
 * Bundles what one settings row needs as plain data: composable title and description, an optional
 * icon, trailing slot and click handler, and two flags that default to off.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

data class Material3SettingsItem(
    val icon: Painter?,
    val title: @Composable () -> Unit,
    val description: @Composable () -> Unit,
    val trailingContent: (@Composable () -> Unit)? = null,
    val showBadge: Boolean = false,
    val isHighlighted: Boolean = false,
    val onClick: (() -> Unit)? = null,
)
