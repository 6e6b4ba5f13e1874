// me.saket.squigglyslider.SquigglySlider (stand-in: the squiggly-slider library is not in the dependency lock): a Material 3 Slider whose active track is drawn as a wave of SquigglesSpec's stroke width and amplitude
package me.saket.squigglyslider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.sin

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SquigglySlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    onValueChangeFinished: (() -> Unit)? = null,
    colors: SliderColors = SliderDefaults.colors(),
    squigglesSpec: SquigglySlider.SquigglesSpec = SquigglySlider.SquigglesSpec(),
) {
    Slider(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        valueRange = valueRange,
        onValueChangeFinished = onValueChangeFinished,
        colors = colors,
        track = { state ->
            val span = state.valueRange.endInclusive - state.valueRange.start
            val fraction = if (span <= 0f) 0f else ((state.value - state.valueRange.start) / span).coerceIn(0f, 1f)
            Canvas(Modifier.fillMaxWidth().height(squigglesSpec.amplitude * 2 + squigglesSpec.strokeWidth)) {
                val mid = size.height / 2
                val end = size.width * fraction
                val amplitude = squigglesSpec.amplitude.toPx()
                // The wave is built with a fixed phase on every draw, so it stands still, unlike
                // the library's SquigglySlider, whose squiggles move along the track.
                val wave = Path().apply {
                    moveTo(0f, mid)
                    var x = 0f
                    while (x <= end) {
                        lineTo(x, mid + amplitude * sin(2 * PI * x / squigglesSpec.wavelength.toPx()).toFloat())
                        x += 2f
                    }
                }
                drawPath(wave, colors.activeTrackColor, style = Stroke(squigglesSpec.strokeWidth.toPx(), cap = StrokeCap.Round))
                drawLine(colors.inactiveTrackColor, Offset(end, mid), Offset(size.width, mid), squigglesSpec.strokeWidth.toPx(), StrokeCap.Round)
            }
        },
    )
}

object SquigglySlider {
    /** The wave's stroke width, amplitude (0 draws a straight line) and wavelength. */
    data class SquigglesSpec(
        val strokeWidth: Dp = 4.dp,
        val amplitude: Dp = 2.dp,
        val wavelength: Dp = 16.dp,
    )
}
