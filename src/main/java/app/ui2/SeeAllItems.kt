package app.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.cast.PlayerViewModel
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import app.paging.MediaMetadata
import app.prefs.SeeAllSection
import app.ui.DialogState
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.media.playOnline
import app.ui.openItemMenu
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope

// The see-all screen's pieces (missing from the code, written from their calls in ScreenSectionsKt.kt). Its items act
// as the home's cards do: a tap on a library song runs RadioStartAction (the song playing now toggles, another starts
// its radio queue), on a catalog song plays it, on another item opens its page; a long press opens the item's menu.

/** The see-all screen's title: the section's. */
@Composable
fun SeeAllTitle(route: SeeAllSection, preferenceEnabled: Boolean) {
    route.title?.let { Text(stringResource(it)) }
}

/** The see-all screen's back arrow: goes up. */
@Composable
fun BackNavigationIcon(navController: NavController) {
    IconButton(onClick = { navController.navigateUp() }) {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }
}

/** A row of the plain list (ItemsSection). */
@Composable
fun SeeAllListItem(
    item: Any,
    navController: NavController,
    menuState: DialogState,
    haptic: HapticFeedback,
    playerConnection: PlayerViewModel,
    coroutineScope: CoroutineScope,
    isPlaying: Boolean,
    mediaMetadata: MediaMetadata?,
) {
    SeeAllRow(item, navController, menuState, playerConnection, isPlaying, mediaMetadata)
}

/** A row of the list that takes the database (ItemsSectionWithFilter). */
@Composable
fun SeeAllPlaylistItem(
    item: Any,
    navController: NavController,
    menuState: DialogState,
    haptic: HapticFeedback,
    playerConnection: PlayerViewModel,
    database: AppDatabase,
    isPlaying: Boolean,
    mediaMetadata: MediaMetadata?,
) {
    SeeAllRow(item, navController, menuState, playerConnection, isPlaying, mediaMetadata)
}

/** The list row both list forms draw. */
@Composable
private fun SeeAllRow(
    item: Any,
    navController: NavController,
    menuState: DialogState,
    playerConnection: PlayerViewModel,
    isPlaying: Boolean,
    mediaMetadata: MediaMetadata?,
) {
    val info = MediaInfo.of(item) ?: return
    val current = rememberUpdatedState(mediaMetadata)
    MediaListItem(
        info,
        isActive = info.id == mediaMetadata?.id,
        isPlaying = isPlaying && info.id == mediaMetadata?.id,
        onClick = seeAllClick(item, info, playerConnection, current, navController),
        onMenu = { openItemMenu(menuState, navController, item) },
    )
}

/** A cell of the grid (ItemList). */
@Composable
fun SeeAllGridItem(
    item: Any,
    index: Int,
    navController: NavController,
    menuState: DialogState,
    haptic: HapticFeedback,
    playerConnection: PlayerViewModel,
    coroutineScope: CoroutineScope,
    preferenceEnabled: Boolean,
    indexed: Boolean,
    showIcon: Boolean,
    showLocal: Boolean,
    useLibraryBox: Boolean,
    noBackground: Boolean,
    isPlaying: Boolean,
    mediaMetadata: MediaMetadata?,
) {
    val info = MediaInfo.of(item) ?: return
    val current = rememberUpdatedState(mediaMetadata)
    MediaGridItem(
        info,
        isActive = info.id == mediaMetadata?.id,
        onClick = seeAllClick(item, info, playerConnection, current, navController),
        onMenu = { openItemMenu(menuState, navController, item) },
    )
}

private fun seeAllClick(
    item: Any,
    info: MediaInfo,
    player: PlayerViewModel,
    current: State<MediaMetadata?>,
    navController: NavController,
): () -> Unit = when (item) {
    is SongItem -> RadioStartAction(item, player, current)
    is com.obdenix.innertube.models.SongItem -> ({ playOnline(player, item) })
    else -> ({ info.route?.let { navController.navigate(it) }; Unit })
}

/**
 * ScreenSectionsKt reads the see-all preference as `val (state) = rememberPreference(key, false)` and then
 * `state.value`: the destructured value is the preference's Boolean itself.
 */
internal val Boolean.value: Boolean get() = this
