// g0.c_2 -> androidx.compose.foundation.interaction.MutableInteractionSource (the drawer entries construct one each: `g0.c_2()`)
package g0

import androidx.compose.foundation.interaction.MutableInteractionSource

class c_2 : MutableInteractionSource by MutableInteractionSource()
