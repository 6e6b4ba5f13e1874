// app.core3.w7_2 -> androidx.compose.material3.SliderKt (the renamed Slider facade under an app package; b = Slider)
package app.core3

import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

@Suppress("UNCHECKED_CAST")
object w7_2 {
    /**
     * Slider(value, onValueChange, modifier, enabled, valueRange, steps, onValueChangeFinished, colors) with its
     * $default mask (bit 2 modifier, 3 enabled, 6 onValueChangeFinished, 7 colors, 8 interactionSource)
     */
    @JvmStatic fun b(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier?, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>,
                     steps: Int, onValueChangeFinished: Function0<*>?, colors: SliderColors?, interactionSource: Any?,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        val finished = if (Fm.set(mask, 6)) null else onValueChangeFinished as (() -> Unit)?
        Slider(value, onValueChange, if (Fm.set(mask, 2) || modifier == null) Modifier else modifier, if (Fm.set(mask, 3)) true else enabled,
            valueRange, steps, finished, if (Fm.set(mask, 7) || colors == null) SliderDefaults.colors() else colors)
    }
}
