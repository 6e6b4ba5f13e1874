// b0.Sizing -> androidx.compose.foundation.layout.SizeKt (a made-up name for it: size)
package b0

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import lowered.Fm

object Sizing {
    @JvmStatic fun size(modifier: Modifier, size: Any): Modifier = modifier.size(Fm.dp(size))
}
