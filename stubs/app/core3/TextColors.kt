// app.core3.TextColors -> androidx.compose.material3.ColorScheme (the value of LocalColors; its colors as raw longs under the made-up names the menus read: accent / iconColor = onSurfaceVariant, tint / favoriteTint = error, as the same menus' x0 versions read them)
package app.core3

import androidx.compose.material3.ColorScheme

typealias TextColors = ColorScheme

@get:JvmName("accent") val ColorScheme.accent: Long get() = onSurfaceVariant.value.toLong()
@get:JvmName("iconColor") val ColorScheme.iconColor: Long get() = onSurfaceVariant.value.toLong()
@get:JvmName("tint") val ColorScheme.tint: Long get() = error.value.toLong()
@get:JvmName("favoriteTint") val ColorScheme.favoriteTint: Long get() = error.value.toLong()

// For Java readers of ((TextColors) x).error / .primary / .secondary (ColorScheme's own properties, as raw longs).
@JvmName("error") fun textColorsError(c: ColorScheme): Long = c.error.value.toLong()
@JvmName("primary") fun textColorsPrimary(c: ColorScheme): Long = c.primary.value.toLong()
@JvmName("secondary") fun textColorsSecondary(c: ColorScheme): Long = c.secondary.value.toLong()
