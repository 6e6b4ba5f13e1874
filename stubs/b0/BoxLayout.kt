// b0.BoxLayout -> androidx.compose.foundation.layout.BoxKt (a made-up name for it: box = Box(modifier), measurePolicy = maybeCachedBoxMeasurePolicy)
package b0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

object BoxLayout {
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = q_2.a(modifier, composer, changed)
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = q_2.d(alignment, propagateMinConstraints)
}
