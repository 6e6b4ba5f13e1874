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
import app.artist.rememberEnumPreference
import app.core4.LocalPlayerAwareWindowInsets
import app.ui.KitPreferenceEntry
import app.ui.KitListPreference
import app.ui.showDialog
import app.ui2.TabItem
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import app.ui.SettingsGroup
import app.ui.SettingsGroupSpacing
import app.ui.Slot
import com.talvito.ellavan.R

/**
 * The appearance settings (route `settings/appearance?scrollTo=`, missing from the code and written from its route
 * and rows): the theme entry (settings/appearance/theme) and the code's appearance rows, LabeledButtonContent kinds
 * 0-18 (their titles and icons are ButtonMapperScreensKt's singletons), each on its stored setting; the choices the code
 * labels (SettingsLabelContent) and reads elsewhere: player background, grid item size, lyrics text position and the
 * bottom navigation tabs. `scrollTo=status`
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
                { AppearanceChoice(playerBackgroundTitle, playerBackgroundIcon, PreferenceKeys.PlayerBackgroundStyleKey, BACKGROUND_LABELS) },
            ),
        )
        SettingsGroup(
            title = stringResource(R.string.library),
            items = listOf(
                { AppearanceRow(0, ShowLikedPlaylistKey, true) },
                { AppearanceRow(1, ShowDownloadedPlaylistKey, true) },
                { AppearanceRow(2, ShowTopPlaylistKey, true) },
                { AppearanceRow(3, ShowCachedPlaylistKey, true) },
                { AppearanceChoice(gridItemSizeTitle, gridItemSizeIcon, GridItemSizeKey, GRID_SIZE_LABELS) },
                { AppearanceRow(11, SwipeToAddKey, false) },
                { AppearanceRow(12, PreferenceKeys.SwipeToDeleteKey, false) },
            ),
        )
        SettingsGroup(
            title = stringResource(R.string.home),
            items = listOf(
                { AppearanceRow(4, PreferenceKeys.BottomNavigationKey, true) },
                { BottomNavChooser() },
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
                { AppearanceChoice(lyricsPositionTitle, lyricsPositionIcon, PreferenceKeys.PLAYBACK_MODE, LYRICS_POSITION_LABELS) },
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

/**
 * One of the code's appearance choices: the row titled by [title] and [icon] (label slots) shows the stored value of
 * [key] and opens a dialog of [labels]' values (in the code's order, each with its label); the choice is stored by name.
 */
@Composable
private fun <E : Enum<E>> AppearanceChoice(title: Any, icon: Any, key: Preferences.Key<String>, labels: Map<E, Int>) {
    val state = rememberEnumPreference(key, labels.keys.first())
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    KitListPreference(Modifier, title, icon, state.value, labels.keys.toList(), { value: Any? -> context.getString(labels.getValue(value as E)) }, { state.value = it as E }, true)
}

/** The player background (PlayerScreen reads it), the library's grid item size (LibraryScreenHost) and the lyrics text position (LyricsSlider); each first value is its reader's default. */
private val BACKGROUND_LABELS = linkedMapOf(BackgroundStyle.DEFAULT to R.string.follow_theme, BackgroundStyle.GRADIENT to R.string.gradient, BackgroundStyle.BLUR to R.string.player_background_blur)
private val GRID_SIZE_LABELS = linkedMapOf(TextSize.BIG to R.string.big, TextSize.SMALL to R.string.small)
private val LYRICS_POSITION_LABELS = linkedMapOf(LyricsPosition.CENTER to R.string.center, LyricsPosition.LEFT to R.string.left, LyricsPosition.RIGHT to R.string.right)

/** The routes of the chooser's switches, in its order (DialogContentLambda's column body). */
private val BOTTOM_NAV_ROUTES = listOf("home", "artists", "podcasts", "kid_zone", "search", "library")

/**
 * "Customize bottom navigation": the dialog (its icon and title the code's label slots) runs the code's
 * DialogContentLambda column body over the stored tabs (PreferenceKeys.bottomNavItemsKey, which the main screen's
 * tabs follow), podcasts left out while podcasts are blocked; OK stores the chosen routes in the body's order.
 */
@Composable
private fun BottomNavChooser() {
    val (stored, store) = rememberPreference(PreferenceKeys.bottomNavItemsKey, TabItem.DEFAULT_ITEMS)
    val blockPodcasts = rememberPreference(PreferenceKeys.PODCASTS_DISABLED, false).value
    val open = remember { mutableStateOf(false) }
    KitPreferenceEntry(Modifier, customizeBottomNavTitle, null, customizeBottomNavIcon, null, { open.value = true }, true)
    if (open.value) {
        // Keyed on the stored list: the screen's first read may still be the default when the dialog opens.
        val selected = remember(stored) { mutableStateOf(TabItem.fromPreference(stored).map { it.route }.toSet()) }
        val body = remember(blockPodcasts) { DialogContentLambda(selected, blockPodcasts) }
        showDialog(
            onDismiss = { open.value = false },
            icon = { Slot(bottomNavDialogIcon) },
            title = { Slot(bottomNavDialogTitle) },
            buttons = {
                TextButton(onClick = { open.value = false }) { Text(stringResource(R.string.cancel)) }
                TextButton(onClick = {
                    store(BOTTOM_NAV_ROUTES.filter { it in selected.value }.joinToString(","))
                    open.value = false
                }) { Text(stringResource(R.string.ok)) }
            },
        ) { with(body) { invoke() } }
    }
}
