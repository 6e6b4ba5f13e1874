package app.settings

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import app.artist.PreferenceState
import app.input.LambdaDispatcher
import app.ui.KitSwitchRow
import com.talvito.ellavan.R

/**
 * A privacy switch row (missing, written from its calls in SettingsScreen.kt, which hand it only the value and the
 * setter): [onChange] is LambdaDispatcher kind 1 over the setting's PreferenceState, and the row is titled after that
 * setting: "pause search history" or "disable screenshot".
 */
@Composable
fun BooleanWithMetrics(checked: Boolean, onChange: LambdaDispatcher) {
    val (title, icon) = privacySwitches.getValue((onChange.target as PreferenceState<*>).`$key`)
    KitSwitchRow(
        Modifier,
        @Composable { Text(stringResource(title)) },
        null,
        @Composable { Icon(painterResource(icon), contentDescription = null) },
        checked,
        { onChange(it) },
        true,
    )
}

/** Each switch's title and icon, by its setting. */
private val privacySwitches: Map<Preferences.Key<*>, Pair<Int, Int>> = mapOf(
    PreferenceKeys.searchHistoryToggleKey to (R.string.pause_search_history to R.drawable.search_off),
    PreferenceKeys.miscToggleKey to (R.string.disable_screenshot to R.drawable.screenshot),
)
