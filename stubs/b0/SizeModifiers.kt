// b0.SizeModifiers -> androidx.compose.foundation.layout.SizeKt (a made-up name for it: width, height, size(w, h), requiredSize, fillMaxHeight)
package b0

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import lowered.Fm

object SizeModifiers {
    @JvmField val fillMaxHeight: Modifier = Modifier.fillMaxHeight()
    @JvmStatic fun width(modifier: Modifier, width: Any): Modifier = modifier.width(Fm.dp(width))
    @JvmStatic fun height(modifier: Modifier, height: Any): Modifier = modifier.height(Fm.dp(height))
    @JvmStatic fun size(modifier: Modifier, width: Any, height: Any): Modifier = modifier.size(Fm.dp(width), Fm.dp(height))
    @JvmStatic fun requiredSize(modifier: Modifier, size: Any): Modifier = modifier.requiredSize(Fm.dp(size))
}
