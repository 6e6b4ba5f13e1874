// z.l_2 -> androidx.compose.foundation.interaction.MutableInteractionSource (c = tryEmit)
package z

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

typealias l_2 = MutableInteractionSource

fun MutableInteractionSource.c(interaction: Interaction): Boolean = tryEmit(interaction)
