package app.sync

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.prefs.SyncViewModel2
import com.talvito.ellavan.R
import lowered.Fm

/**
 * The offline-search promotion, in the lowered form ComposeSwitchLambda kind 23 calls it (onSetUp, onDismiss, the
 * offline-search view model, composer, changed); missing from the code, written from that call and the promotion's
 * strings: the offline search's title and description, "Not now" (onDismiss) and "Set up", which turns offline search
 * on (SyncViewModel2.setEnabled, which syncs the catalog subset) and then runs onSetUp.
 */
@Suppress("UNUSED_PARAMETER")
fun SyncContent(onSetUp: () -> Unit, onDismiss: () -> Unit, viewModel: SyncViewModel2, composer: Composer, changed: Int) =
    Fm.run(composer) {
        Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Column(Modifier.padding(16.dp)) {
                Text(stringResource(R.string.offline_search), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(R.string.offline_search_enable_desc), style = MaterialTheme.typography.bodyMedium)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text(stringResource(R.string.offline_search_promo_dismiss)) }
                    TextButton(onClick = { viewModel.setEnabled(true); onSetUp() }) { Text(stringResource(R.string.offline_search_promo_action)) }
                }
            }
        }
    }
