package app.settings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.Preferences
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.core4.LocalPlayerAwareWindowInsets
import app.ui.KitPreferenceEntry
import app.ui.SettingsGroup
import app.ui.SettingsGroupSpacing
import app.ui.Slot
import com.talvito.ellavan.R

/**
 * The appearance settings (route `settings/appearance?scrollTo=`, missing from the code and written from its route
 * and rows): the theme entry (settings/appearance/theme) and the code's appearance rows, LabeledButtonContent kinds
 * 0-18 (their titles and icons are ButtonMapperScreensKt's singletons), each on its stored setting. `scrollTo=status`
 * (the statuses screen's link) brings the statuses group into view.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun AppearanceSettingsScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, scrollTo: String?) {
    val statusGroup = remember { BringIntoViewRequester() }
    Column(
        Modifier
            .windowInsetsPadding(LocalPlayerAwareWindowInsets.current)
            .verticalScroll(rememberScrollState()),
    ) {
        Spacer(Modifier.height(constants.AppBarHeight.dp + SettingsGroupSpacing))
        val themeTitle: @Composable () -> Unit = { Text(stringResource(R.string.theme)) }
        val themeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.palette), contentDescription = null) }
        SettingsGroup(
            title = stringResource(R.string.theme),
            items = listOf {
                KitPreferenceEntry(Modifier, themeTitle, null, themeIcon, null, { navController.navigate("settings/appearance/theme") }, true)
            },
        )
        SettingsGroup(
            title = stringResource(R.string.player),
            items = listOf(
                { AppearanceRow(10, PreferenceKeys.ExpandedPlayerOptionKey, true) },
                { AppearanceRow(15, PreferenceKeys.MiniPlayerOptionKey, true) },
                { AppearanceRow(16, FloatingMiniPlayerKey, false) },
                { AppearanceRow(17, HidePlayerThumbnailKey, false) },
                { AppearanceRow(18, CropAlbumArtKey, false) },
            ),
        )
        SettingsGroup(
            title = stringResource(R.string.library),
            items = listOf(
                { AppearanceRow(0, ShowLikedPlaylistKey, true) },
                { AppearanceRow(1, ShowDownloadedPlaylistKey, true) },
                { AppearanceRow(2, ShowTopPlaylistKey, true) },
                { AppearanceRow(3, ShowCachedPlaylistKey, true) },
                { AppearanceRow(11, SwipeToAddKey, false) },
                { AppearanceRow(12, PreferenceKeys.SwipeToDeleteKey, false) },
            ),
        )
        SettingsGroup(
            title = stringResource(R.string.home),
            items = listOf(
                { AppearanceRow(4, PreferenceKeys.BottomNavigationKey, true) },
                { AppearanceRow(5, RecognizeMusicFabKey, true) },
                { AppearanceRow(6, ShowGenresRowKey, true) },
            ),
        )
        Column(Modifier.bringIntoViewRequester(statusGroup)) {
            SettingsGroup(
                title = stringResource(R.string.statuses),
                items = listOf(
                    { AppearanceRow(7, ShowStatusesRowKey, true) },
                    { AppearanceRow(8, HideTextStatusKey, false) },
                    { AppearanceRow(9, HideImageStatusKey, false) },
                ),
            )
        }
        SettingsGroup(
            title = stringResource(R.string.lyrics),
            items = listOf(
                { AppearanceRow(13, PreferenceKeys.LYRICS_DISPLAY, false) },
                { AppearanceRow(14, PreferenceKeys.LYRICS_AUTO_SCROLL, true) },
            ),
        )
    }
    SettingsTopBar(stringResource(R.string.appearance), navController, scrollBehavior)
    LaunchedEffect(scrollTo) {
        if (scrollTo == "status") statusGroup.bringIntoView()
    }
}

/** One of the code's appearance rows (LabeledButtonContent [kind]) on the stored setting [key]. */
@Composable
private fun AppearanceRow(kind: Int, key: Preferences.Key<Boolean>, defaultValue: Boolean) {
    val (checked, onCheckedChange) = rememberPreference(key, defaultValue)
    Slot(LabeledButtonContent(kind, onCheckedChange, checked))
}
