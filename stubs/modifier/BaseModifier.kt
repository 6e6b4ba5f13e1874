// androidx.compose.ui.Modifier.Companion (the empty Modifier) under a made-up name
package modifier

import androidx.compose.ui.Modifier

val BaseModifier: Modifier = Modifier
