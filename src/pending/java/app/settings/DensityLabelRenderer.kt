/*
 * Packs two composable lambdas behind one three-argument function so callers can pick one by mode:
 * mode 0 turns a density into a label string, and any other mode draws a shimmering loading
 * skeleton. Both lambdas read the constructor's value, which sets the custom percentage shown in
 * labels and the header's minimum height. Callers must pass the arguments a composable lambda
 * expects at runtime, since invoke casts them without checking.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import appearance.DensityPreset
import appearance.Dimens
import com.talvito.ellavan.R
import components.ButtonPlaceholder
import components.ListItemPlaceholder
import components.TextPlaceholder
import effects.shimmer

class DensityLabelRenderer(
    private val mode: Int,
    private val value: Float,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Picks the first preset whose value equals density exactly, so a float that differs only in
     * its last bit falls to CUSTOM. The custom label shows the constructor's value, not density: a
     * value of 1.25f gives 125.
     */
    private val densityLabel: @Composable (Float) -> String = { density ->
        val preset = DensityPreset.entries.firstOrNull { it.value == density } ?: DensityPreset.CUSTOM
        if (preset == DensityPreset.CUSTOM) {
            stringResource(R.string.density_label_custom_value, (value * 100).toInt())
        } else {
            stringResource(preset.labelRes)
        }
    }

    private val shimmerContent: @Composable ColumnScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth().aspectRatio(1f)) {
            // The minimum height grows with value plus the top inset and is capped at 200dp.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .shimmer()
                    .background(MaterialTheme.colorScheme.onSurface, RectangleShape)
                    .sizeIn(minHeight = value.dp + Dimens.topInset, maxHeight = 200.dp),
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            TextPlaceholder(Modifier.fillMaxWidth(0.7f).padding(bottom = 16.dp), 36)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ButtonPlaceholder(Modifier.width(120.dp).height(40.dp))
                // Takes the leftover width, which pushes the trailing row to the end.
                Spacer(Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ButtonPlaceholder(Modifier.width(100.dp).height(40.dp))
                    // RoundedCornerShape with an Int is a percent, so the corners of this 48dp box
                    // are 24% of its side.
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .shimmer()
                            .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(24)),
                    )
                }
            }
        }
        repeat(5) {
            // Five list rows stand in for entries that are still loading.
            ListItemPlaceholder()
        }
    }

    // Composable lambdas are compiled to functions that also take the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (mode) {
        // Mode 0 returns the label String, and every other mode runs the skeleton and returns
        // Unit. An argument of the wrong type fails with a ClassCastException.
        0 -> (densityLabel as (Float, Composer, Int) -> String)(p0 as Float, p1 as Composer, p2 as Int)
        else -> (shimmerContent as (ColumnScope, Composer, Int) -> Unit)(p0 as ColumnScope, p1 as Composer, p2 as Int)
    }
}
