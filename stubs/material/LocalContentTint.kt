// androidx.compose.material3.ContentColorKt.LocalContentColor, as the lowered code reads it: a colour held as graphics.ColorValue
package material

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import graphics.ColorValue

/**
 * The content tint as a [ColorValue] (ComposeBlock kind 9 reads `.value` off it as a raw long). Nothing provides it
 * yet: the default is the unspecified colour, with which Icon keeps the painter's own colours.
 */
val LocalContentTint = compositionLocalOf { ColorValue(Color.Unspecified.value.toLong()) }
