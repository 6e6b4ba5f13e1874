// Stand-in for the material-kolor library (com.materialkolor: PaletteStyle, rememberDynamicColorScheme), which the
// dependency lock does not serve yet: a Material 3 colour scheme built from one seed colour. Only the members the
// theme picker calls; replace with the real artifact once the lock carries it.
package com.materialkolor

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** The style of the palette a scheme is generated with. */
enum class PaletteStyle { TonalSpot, Neutral, Vibrant, Expressive, Rainbow, FruitSalad, Monochrome, Fidelity, Content }

/**
 * A colour scheme seeded by [seedColor]: the seed is the primary colour, its containers and the surfaces are the seed
 * mixed towards white (light) or black (dark), so every role keeps the seed's hue.
 */
@Composable
fun rememberDynamicColorScheme(
    seedColor: Color,
    isDark: Boolean,
    isAmoled: Boolean = false,
    style: PaletteStyle = PaletteStyle.TonalSpot,
): ColorScheme = remember(seedColor, isDark, isAmoled, style) { dynamicColorScheme(seedColor, isDark, isAmoled) }

private fun dynamicColorScheme(seed: Color, isDark: Boolean, isAmoled: Boolean): ColorScheme {
    fun tone(amount: Float) = if (isDark) lerp(seed, Color.Black, amount) else lerp(seed, Color.White, amount)
    val primary = if (isDark) lerp(seed, Color.White, 0.35f) else lerp(seed, Color.Black, 0.15f)
    val onPrimary = if (isDark) lerp(seed, Color.Black, 0.75f) else Color.White
    return if (isDark) {
        val surface = if (isAmoled) Color.Black else tone(0.9f)
        darkColorScheme(
            primary = primary, onPrimary = onPrimary,
            primaryContainer = tone(0.55f), onPrimaryContainer = lerp(seed, Color.White, 0.8f),
            inversePrimary = lerp(seed, Color.Black, 0.2f),
            secondary = lerp(primary, Color.Gray, 0.35f), tertiary = lerp(primary, Color.Gray, 0.2f),
            background = surface, surface = surface, surfaceVariant = tone(0.75f),
            onSurface = lerp(seed, Color.White, 0.9f), onSurfaceVariant = lerp(seed, Color.White, 0.7f),
        )
    } else {
        lightColorScheme(
            primary = primary, onPrimary = onPrimary,
            primaryContainer = tone(0.7f), onPrimaryContainer = lerp(seed, Color.Black, 0.7f),
            inversePrimary = lerp(seed, Color.White, 0.4f),
            secondary = lerp(primary, Color.Gray, 0.35f), tertiary = lerp(primary, Color.Gray, 0.2f),
            background = tone(0.96f), surface = tone(0.96f), surfaceVariant = tone(0.85f),
            onSurface = lerp(seed, Color.Black, 0.9f), onSurfaceVariant = lerp(seed, Color.Black, 0.7f),
        )
    }
}
