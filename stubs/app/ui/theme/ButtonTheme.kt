// app.ui.theme.ButtonTheme -> material3's switch tokens (SwitchTokens, internal there): the colour roles and alphas a switch's
// colours are made of, resolved against the theme's ColorScheme by app.core3.LocalColors.resolve.
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

object ButtonTheme {
    @JvmField val primaryColor: (ColorScheme) -> Color = { it.onPrimary }
    @JvmField val onPrimaryColor: (ColorScheme) -> Color = { it.surfaceContainerHighest }
    @JvmField val outlineColor: (ColorScheme) -> Color = { it.outline }
    @JvmField val containerColor: (ColorScheme) -> Color = { it.onSurface }
    @JvmField val borderColor: (ColorScheme) -> Color = { it.onSurface }
    @JvmField val hoverColor: (ColorScheme) -> Color = { it.surface }
    @JvmField val pressedColor: (ColorScheme) -> Color = { it.onSurface }
    @JvmField val focusColor: (ColorScheme) -> Color = { it.surfaceContainerHighest }
    @JvmField val disabledColor: (ColorScheme) -> Color = { it.onSurface }
    @JvmField val textColor: (ColorScheme) -> Color = { it.surfaceContainerHighest }
    @JvmField val containerAlpha: Float = 0.12f
    @JvmField val borderAlpha: Float = 0.12f
    @JvmField val hoverAlpha: Float = 1.0f
    @JvmField val pressedAlpha: Float = 0.38f
    @JvmField val textAlpha: Float = 0.38f
}
