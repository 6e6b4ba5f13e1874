/*
 * Renders one of two slider dialogs bound to a shared MutableFloatState, chosen by kind. Kind 0
 * edits a fraction from 0 to 1 and shows it as a whole percentage; any other kind edits a count of
 * seconds from 15 to 60. Both sliders write the raw float straight back into the state, so the
 * stored value can be fractional and only the labels round it.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import kotlin.math.roundToInt

class DialogContent2(
    @JvmField val sensitivity: MutableFloatState,
    @JvmField val kind: Int,
) {
    @Composable
    fun ColumnScope.Content(): Unit = when (kind) {
        0 -> {
            Column(
                modifier = Modifier.padding(16.dp)
            ) {
                Text(
                    text = stringResource(R.string.swipe_sensitivity),
                    style = MaterialTheme.typography.headlineSmall,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                Text(
                    text = stringResource(R.string.sensitivity_percentage, (sensitivity.floatValue * 100).roundToInt()),
                    style = MaterialTheme.typography.bodyLarge,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
                Slider(
                    value = sensitivity.floatValue,
                    onValueChange = { sensitivity.floatValue = it },
                    valueRange = 0f..1f,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
        else -> {
            Column {
                // Rounded once so the plural form and the shown number agree: 22.6 picks the form
                // for 23 and shows 23.
                val seconds = sensitivity.floatValue.roundToInt()
                Text(
                    text = pluralStringResource(R.plurals.seconds, seconds, seconds),
                    style = MaterialTheme.typography.bodyLarge
                )
                Spacer(modifier = Modifier.height(16.dp))
                Slider(
                    value = sensitivity.floatValue,
                    onValueChange = { sensitivity.floatValue = it },
                    valueRange = 15f..60f,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}
