// app.core3.da_2 -> androidx.compose.material3.TypographyKt (the renamed facade under an app package: a = LocalTypography)
package app.core3

import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object da_2 {
    @JvmField val a: ProvidableCompositionLocal<Typography> = x0.da_2.a
}
