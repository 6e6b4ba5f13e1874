// n2.h_2 -> androidx.compose.ui.layout.ContentScale.Companion (a = Crop, b = Fit, e = Inside)
package n2

import androidx.compose.ui.layout.ContentScale

object h_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val e: ContentScale = ContentScale.Inside
}
