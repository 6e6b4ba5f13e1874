// g0.d_2 -> androidx.compose.foundation.IndicationKt (a = Modifier.indication(interactionSource, the ripple)): the drawer entries' focus highlight.
package g0

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.ripple
import androidx.compose.ui.Modifier

object d_2 {
    @JvmStatic fun a(modifier: Modifier, interactionSource: InteractionSource): Modifier =
        modifier.indication(interactionSource, ripple())
}
