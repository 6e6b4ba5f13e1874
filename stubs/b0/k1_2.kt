// b0.k1_2 -> androidx.compose.foundation.layout.LayoutWeightElement (internal: Kotlin callers build it through this function; Java callers use the class by a jrename type row)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.Modifier

/** LayoutWeightElement(weight, fill) */
fun k1_2(weight: Float, fill: Boolean): Modifier = LayoutWeightElement(weight, fill)
