package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/** The radio tab's title over the stations (missing from the code, written from app.ui2.HomeContent's call). */
@Composable
fun StationsTitle() {
    Text(
        stringResource(R.string.ellavan_radio_stations), style = MaterialTheme.typography.titleLarge,
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
    )
}
