package app.theme

import androidx.compose.ui.graphics.Color

/**
 * A colour as the Java palette classes hold it (ThemePalette.seedColor, ThemePalettes.primary...: the packed value of
 * a Color) back as the Color the theme picker compares and passes on.
 */
fun Long.asColor(): Color = Color(toULong())
