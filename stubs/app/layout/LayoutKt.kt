// app.layout.LayoutKt -> androidx.compose.foundation.layout.SpacerKt / PaddingKt (Spacer / spacer; padding(all), padding(start, top, end, bottom) and padding(horizontal, vertical) with their $default masks; through b0.d_2)
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutKt {
    @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = b0.d_2.g(composer, modifier)
    @JvmStatic fun spacer(composer: Composer, modifier: Modifier) = b0.d_2.g(composer, modifier)

    @JvmStatic fun padding(modifier: Modifier, all: Any): Modifier = b0.d_2.A(modifier, all)
    @JvmStatic fun padding(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        b0.d_2.E(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingEdges(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        b0.d_2.E(modifier, start, top, end, bottom, mask)
    @JvmStatic fun paddingAxes(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        b0.d_2.C(modifier, horizontal, vertical, mask)
}
