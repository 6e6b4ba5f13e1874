// app.core3.w0_2 -> androidx.compose.material3.ColorSchemeKt (the renamed facade under an app package: a = LocalColorScheme)
package app.core3

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal

object w0_2 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = x0.w0_2.a
}
