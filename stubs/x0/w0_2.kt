// x0.w0_2 -> androidx.compose.material3.ColorSchemeKt (a = LocalColorScheme, b = contentColorFor(color), g = ColorScheme.contentColorFor, e = ColorSchemeKeyTokens.value)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
package x0

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.tokens.ColorSchemeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.StaticProvidableCompositionLocal
import lowered.Fm

object w0_2 {
    /** LocalColorScheme, a static local (the Java callers hold it as StaticProvidableCompositionLocal). */
    @JvmField val a: StaticProvidableCompositionLocal<ColorScheme> = LocalColorScheme as StaticProvidableCompositionLocal<ColorScheme>

    /** contentColorFor(backgroundColor) */
    @JvmStatic fun b(backgroundColor: Long, composer: Composer): Long =
        Fm.get(composer) { contentColorFor(Fm.color(backgroundColor)) }.value.toLong()

    /** ColorScheme.contentColorFor(backgroundColor) */
    @JvmStatic fun g(colorScheme: ColorScheme, backgroundColor: Long): Long = colorScheme.contentColorFor(Fm.color(backgroundColor)).value.toLong()

    /** ColorSchemeKeyTokens.value: the current scheme's color for a token */
    @JvmStatic fun e(token: Any, composer: Composer): Long = Fm.get(composer) { (token as ColorSchemeKeyTokens).value }.value.toLong()
}
