package app.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import app.input.LambdaDispatcher
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.ui.SettingsGroup
import com.talvito.ellavan.R

/**
 * Content settings (route settings/content; the host is missing from the code, written from its rows): the content
 * filters that the catalog's requests follow (app.genre.ConnectionCheck) and the account sync shares, over the rows'
 * singletons (ButtonMapperScreensKt lambda142..147): the code's own rows, ToggleRowComposable variants 0-2, which a locked
 * account disables.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentSettingsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val locked = rememberPreference(PreferenceKeys.locked, false).value
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.content_filters),
            items = listOf(
                { FilterRow(0, PreferenceKeys.BLOCK_VIDEOS, false, !locked) },
                { FilterRow(1, PreferenceKeys.PODCASTS_DISABLED, false, !locked) },
                { FilterRow(2, PreferenceKeys.ALLOW_FEMALE_SINGERS, true, !locked) },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.content), navController, scrollBehavior)
}

@Composable
private fun FilterRow(variant: Int, key: Preferences.Key<Boolean>, defaultValue: Boolean, enabled: Boolean) {
    val preference = rememberPreference(key, defaultValue)
    val onChange = remember(preference) { LambdaDispatcher(preference, 1) }
    (ToggleRowComposable(preference.state.value, onChange, enabled, true, variant) as (Composer, Int) -> Any?)(currentComposer, 0)
}
