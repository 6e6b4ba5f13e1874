// androidx.compose.foundation.layout.SizeKt.fillMaxWidth (fillWidth)
package layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)
