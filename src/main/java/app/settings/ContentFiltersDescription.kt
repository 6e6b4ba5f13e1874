/*
 * Draws one line of text, read from a string resource, with fixed padding; it takes no parameters
 * and keeps no state.
 */
package app.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R

/** The line above SettingsScreenKt2's content filters (missing). */
@Composable
fun ContentFiltersDescription() {
    // The text gets 16dp of padding on the left and right and 8dp above and below.
    Text(stringResource(R.string.sync_account_connect_to_lock), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}
