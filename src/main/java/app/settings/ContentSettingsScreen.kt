package app.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.ui.KitSwitchRow
import app.ui.SettingsGroup
import com.talvito.ellavan.R

/**
 * Content settings (route settings/content; the host is missing from the code, written from its rows): the content
 * filters that the catalog's requests follow (app.genre.ConnectionCheck) and the account sync shares, over the rows'
 * singletons (ButtonMapperScreensKt lambda142..147). The code's own rows (ToggleRowComposable, which a locked account
 * disables) wait with `app.input.LambdaDispatcher`; meanwhile a locked account disables these the same way.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ContentSettingsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior) {
    val locked = rememberPreference(PreferenceKeys.locked, false).value
    SettingsColumn {
        SettingsGroup(
            title = stringResource(R.string.content_filters),
            items = listOf(
                { FilterRow(lambda142, R.string.onboarding_block_videos_desc, lambda143, PreferenceKeys.BLOCK_VIDEOS, false, !locked) },
                { FilterRow(lambda144, R.string.onboarding_block_podcasts_desc, lambda145, PreferenceKeys.PODCASTS_DISABLED, false, !locked) },
                { FilterRow(lambda146, R.string.onboarding_allow_female_desc, lambda147, PreferenceKeys.ALLOW_FEMALE_SINGERS, true, !locked) },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.content), navController, scrollBehavior)
}

@Composable
private fun FilterRow(title: Any?, description: Int, icon: Any?, key: Preferences.Key<Boolean>, defaultValue: Boolean, enabled: Boolean) {
    val (checked, onCheckedChange) = rememberPreference(key, defaultValue)
    KitSwitchRow(Modifier, title, stringResource(description), icon, checked, onCheckedChange, enabled)
}
