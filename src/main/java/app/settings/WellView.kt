package app.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.KitPreferenceEntry
import com.talvito.ellavan.R

/**
 * The privacy screen's "clear listen history" (kind 0) and "clear search history" (kind 1) rows (missing, written from
 * their calls in SettingsScreen.kt): a tap shows the confirm sheet ([showDialog]).
 */
@Composable
fun WellView(showDialog: MutableState<Boolean>, kind: Int) {
    KitPreferenceEntry(
        Modifier,
        @Composable { Text(stringResource(if (kind == 0) R.string.clear_listen_history else R.string.clear_search_history)) },
        null,
        @Composable { Icon(painterResource(if (kind == 0) R.drawable.delete_history else R.drawable.clear_all), contentDescription = null) },
        null,
        { showDialog.value = true },
        true,
    )
}
