// androidx.compose.material3.ColorScheme (Palette; textColor = onSurface, accentColor = primary, as raw longs) and LocalColorScheme (LocalPalette)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package material

import androidx.compose.material3.ColorScheme

typealias Palette = ColorScheme

val LocalPalette = androidx.compose.material3.LocalColorScheme

/** The colour of text on the surface, raw. */
val ColorScheme.textColor: Long get() = onSurface.value.toLong()

/** The accent (primary) colour, raw. */
val ColorScheme.accentColor: Long get() = primary.value.toLong()
