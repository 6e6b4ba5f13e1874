// x0.da_2 -> androidx.compose.material3.TypographyKt (a = LocalTypography)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package x0

import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object da_2 {
    @JvmField val a: ProvidableCompositionLocal<Typography> = LocalTypography
}
