// app.core3.LocalColors -> androidx.compose.material3.ColorSchemeKt (LocalColorScheme under the made-up names local / KEY / key / colors / provider / a; resolve/overlay read a colour role of it)
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.core3

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object LocalColors {
    @JvmField val local: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val KEY: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val key: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val colors: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val provider: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a

    /** A colour role ([app.ui.theme.ButtonTheme]) in the current theme, as a raw long. */
    @JvmStatic
    fun resolve(role: (ColorScheme) -> Color, composer: Composer): Long =
        role(composer.consume(colors)).value.toLong()

    /** The colour a disabled control's colours are composited over: the theme's surface, as a raw long. */
    @JvmStatic
    fun overlay(composer: Composer): Long = composer.consume(colors).surface.value.toLong()
}
