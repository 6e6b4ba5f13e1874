package app.options

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/** The custom-density field's label (missing; written from SyncDialogContent kind 2): the setting's name. */
object DensityLabels {
    @JvmField
    val label: @Composable () -> Unit = { Text(stringResource(R.string.display_density_custom)) }
}
