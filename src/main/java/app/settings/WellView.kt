package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.KitPreferenceEntry

/**
 * The privacy screen's "clear listen history" (kind 0) and "clear search history" (kind 1) rows (missing, written from
 * their calls in SettingsScreen.kt): a tap shows the confirm sheet ([showDialog]).
 */
@Composable
fun WellView(showDialog: MutableState<Boolean>, kind: Int) {
    KitPreferenceEntry(
        Modifier,
        if (kind == 0) clearListenHistoryTitle else clearSearchHistoryTitle,
        null,
        if (kind == 0) clearListenHistoryIcon else clearSearchHistoryIcon,
        null,
        { showDialog.value = true },
        true,
    )
}
