// b0.Dimensions -> androidx.compose.foundation.layout.SizeKt (made-up names for its modifiers: size / withSize / l = size, fillMaxWidth / fillWidth / d = fillMaxWidth, height)
package b0

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import lowered.Fm

object Dimensions {
    @JvmStatic fun size(modifier: Modifier, size: Any): Modifier = modifier.size(Fm.dp(size))
    @JvmStatic fun withSize(modifier: Modifier, size: Any): Modifier = modifier.size(Fm.dp(size))
    @JvmStatic fun l(modifier: Modifier, size: Any): Modifier = modifier.size(Fm.dp(size))

    @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
    @JvmStatic fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic fun height(modifier: Modifier, height: Any): Modifier = modifier.height(Fm.dp(height))
}
