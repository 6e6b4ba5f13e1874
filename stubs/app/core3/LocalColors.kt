// app.core3.LocalColors -> androidx.compose.material3.ColorSchemeKt (LocalColorScheme under the made-up names local / KEY / key / colors / provider / a)
package app.core3

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object LocalColors {
    @JvmField val local: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val KEY: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val key: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val colors: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val provider: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
}
