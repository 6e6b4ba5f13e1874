// androidx.compose.material3.Typography (TextStyles; body = bodyLarge) and its composition local LocalTypography (LocalTextStyles)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

typealias TextStyles = Typography

val LocalTextStyles = androidx.compose.material3.LocalTypography

/** The body text style. */
val Typography.body: TextStyle get() = bodyLarge
