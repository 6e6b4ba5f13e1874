// b0.OffsetModifiers -> androidx.compose.foundation.layout.OffsetKt / PaddingKt (a made-up name for them: offset{}, padding with $default mask)
package b0

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

object OffsetModifiers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun offset(modifier: Modifier, offset: Any): Modifier = modifier.offset(offset as Density.() -> IntOffset)
    @JvmStatic fun padding(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        Padding.padding(modifier, start, top, end, bottom, mask)
}
