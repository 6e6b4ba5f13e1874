package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.Preferences
import app.artist.PreferenceState
import app.input.LambdaDispatcher
import app.ui.KitSwitchRow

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
        title,
        null,
        icon,
        checked,
        { onChange(it) },
        true,
    )
}

/** Each switch's title and icon, by its setting. */
private val privacySwitches: Map<Preferences.Key<*>, Pair<Any, Any>> = mapOf(
    PreferenceKeys.searchHistoryToggleKey to (lambda018 to searchHistoryIcon),
    PreferenceKeys.miscToggleKey to (lambda209 to lambda210),
)
