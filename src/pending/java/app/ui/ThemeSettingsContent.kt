/*
 * Provides the body of a color-options dialog and two action menus, one for a selection and one
 * for a collection of songs. The dialog shows a preview card and three rows of clickable swatches,
 * each bound to one MutableState<Color> that the preview reads back. Its confirm button hands
 * every state holder to ColorDialogConfirm. Each menu builds its MenuEntry values in order inside
 * buildList and passes them to MenuGrid, so list order is display order. Handlers are action
 * objects built from the caller's states, and download entries recompute their button state from
 * the downloads map on every composition.
 */
package app.ui
import androidx.compose.runtime.j
import androidx.compose.runtime.l

import actions.MenuCallback
import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import content.CollectionEntryIcon
import content.CollectionEntryTitle
import db.MusicDatabase
import kotlinx.coroutines.CoroutineScope
import media.MediaHandle
import menu.CollectionQueueAction
import menu.DialogToggleAction
import menu.DownloadLaunchAction
import menu.DownloadMenuAction
import menu.MenuItems
import menu.PlayerMenuAction
import menu.SongDownloadAction
import menu.SongDownloadLaunchAction
import model.ItemInfo
import navigation.Navigator
import playback.DownloadButtonState
import playback.DownloadState
import app.playback.DownloadUtil
import app.cast.PlayerViewModel as PlayerConnection
import preview.PreviewInfo
import store.ColorStore

/**
 * Lays out a scrollable dialog body with a preview, three swatch rows and a confirm button. Each
 * row writes to its own MutableState through ColorSelection. Because the preview and the row
 * borders read those same states, a swatch click recomposes both the preview and the highlight. No
 * color is persisted here; everything the confirm step needs is passed through to
 * ColorDialogConfirm.
 */
@Composable
fun ColumnScope.ColorOptionsDialogContent(
    coroutineScope: CoroutineScope,
    configuration: Configuration,
    context: Context,
    label: String,
    title: String,
    subtitle: String,
    previewText: String,
    store: ColorStore,
    previewInfo: State<PreviewInfo?>,
    backgroundColor: MutableState<Color>,
    textColor: MutableState<Color>,
    secondaryTextColor: MutableState<Color>,
    paletteColors: SnapshotStateList<Color>,
    dialogState: MutableState<Boolean>,
    savingState: MutableState<Boolean>,
) {
    // verticalScroll lets the preview and all three rows stay reachable when the dialog is shorter
    // than its content.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The Box keeps its fixed 340.dp height even when previewInfo is null, so the swatch rows
        // sit at the same offset whether or not a preview is drawn.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(340.dp)
                .padding(8.dp),
        ) {
            // Nothing is drawn until previewInfo holds a value. The three colors are read here, so
            // every change to them redraws the card.
            previewInfo.value?.let { info ->
                ColorPreviewCard(
                    previewText,
                    info,
                    false,
                    backgroundColor.value,
                    textColor.value,
                    secondaryTextColor.value,
                )
            }
        }

        Spacer(modifier = Modifier.height(18.dp))
        Text(
            text = stringResource(R.string.background_color),
            style = MaterialTheme.typography.titleMedium,
        )
        // Five fixed colors come first, then palette colors, deduplicated and capped at eight.
        // With a six-color palette that shares none of the defaults there are 11 candidates, so
        // only the first three palette colors appear. A palette color equal to one of the defaults
        // is dropped by distinct and frees a slot. A swatch gets the primary-colored border only
        // when backgroundColor equals it exactly.
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (listOf(Color(0xFF242424), Color(0xFF121212), Color.White, Color.Black, Color(0xFFF5F5F5)) + paletteColors)
                .distinct()
                .take(8)
                .forEach { color ->
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(color, RoundedCornerShape(8.dp))
                            .clickable(onClick = ColorSelection(color, backgroundColor, 0))
                            .border(
                                2.dp,
                                if (backgroundColor.value == color) MaterialTheme.colorScheme.primary else Color.Transparent,
                                RoundedCornerShape(8.dp),
                            ),
                    )
                }
        }

        Text(
            text = stringResource(R.string.text_color),
            style = MaterialTheme.typography.titleMedium,
        )
        // There are only three fixed entries, so up to five palette colors fit before take(8) cuts
        // the row off. Selection and highlight use textColor instead of backgroundColor.
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            (listOf(Color.White, Color.Black, Color(0xFF1DB954)) + paletteColors)
                .distinct()
                .take(8)
                .forEach { color ->
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(color, RoundedCornerShape(8.dp))
                            .clickable(onClick = ColorSelection(color, textColor, 1))
                            .border(
                                2.dp,
                                if (textColor.value == color) MaterialTheme.colorScheme.primary else Color.Transparent,
                                RoundedCornerShape(8.dp),
                            ),
                    )
                }
        }

        Text(
            text = stringResource(R.string.secondary_text_color),
            style = MaterialTheme.typography.titleMedium,
        )
        // Colors are compared with equals, alpha included, when deduplicating and when choosing
        // the highlighted swatch. If secondaryTextColor holds a fully opaque palette color, no
        // swatch in this row shows the border.
        Row(
            modifier = Modifier.padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Palette colors are offered at alpha 0.7, matching the faded white and black
            // defaults. A palette containing Color.White yields White at 0.7, which distinct
            // removes as a duplicate of the first default. The third default is not faded, so it
            // can never collide with a faded palette entry unless the palette itself contains a
            // color with alpha 0.7.
            val fadedPalette = paletteColors.map { it.copy(alpha = 0.7f) }
            (
                listOf(
                    Color.White.copy(alpha = 0.7f),
                    Color.Black.copy(alpha = 0.7f),
                    Color(0xFF1DB954),
                ) + fadedPalette
            )
                .distinct()
                .take(8)
                .forEach { color ->
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .background(color, RoundedCornerShape(8.dp))
                            .clickable(onClick = ColorSelection(color, secondaryTextColor, 2))
                            .border(
                                2.dp,
                                if (secondaryTextColor.value == color) MaterialTheme.colorScheme.primary else Color.Transparent,
                                RoundedCornerShape(8.dp),
                            ),
                    )
                }
        }

        Spacer(modifier = Modifier.height(12.dp))
        // ColorDialogConfirm receives the dialog and saving flags and the color state holders
        // themselves, not their current values. The button label comes from a shared composable in
        // DialogSingletons instead of being built inline.
        Button(
            onClick = ColorDialogConfirm(
                coroutineScope,
                dialogState,
                savingState,
                configuration,
                context,
                label,
                title,
                subtitle,
                previewText,
                store,
                backgroundColor,
                textColor,
                secondaryTextColor,
            ),
            modifier = Modifier.fillMaxWidth(),
            content = DialogSingletons.confirmButtonContent,
        )
    }
}

/**
 * Builds the action grid for the current selection: play next, add to queue, playlist and options
 * dialogs, an optional download entry, export and favorite. Each handler captures selection as a
 * MutableState, not a snapshot of its list.
 */
@Composable
fun LazyItemScope.SelectionMenuContent(
    onDismiss: () -> Unit,
    playerConnection: PlayerConnection,
    optionsDialogState: MutableState<Boolean>,
    downloadUtil: DownloadUtil,
    coroutineScope: CoroutineScope,
    itemInfo: ItemInfo,
    mediaHandle: MediaHandle,
    exportState: MutableState<Boolean>,
    databaseScope: CoroutineScope,
    database: MusicDatabase,
    selection: MutableState<List<*>>,
    playlistDialogState: MutableState<Boolean>,
    downloads: State<Map<*, *>>,
    favoriteState: State<Boolean>,
    syncState: androidx.compose.runtime.t2_2,
) {
    // MenuGrid receives the finished list. Entries appear in the order added, and the horizontal
    // padding applies to the grid as a whole.
    MenuGrid(
        buildList {
            // Both queue entries share PlayerMenuAction and differ only in the trailing integer.
            // Each receives onDismiss together with the player connection.
            add(
                MenuEntry(
                    icon = MenuItems.playNextIcon,
                    title = MenuItems.playNextTitle,
                    onClick = PlayerMenuAction(onDismiss, playerConnection, selection, 0),
                ),
            )
            add(
                MenuEntry(
                    icon = MenuItems.addToQueueIcon,
                    title = MenuItems.addToQueueTitle,
                    onClick = PlayerMenuAction(onDismiss, playerConnection, selection, 1),
                ),
            )
            // The two dialog entries only hand a MutableState<Boolean> to StateToggleAction. The
            // dialogs themselves are composed elsewhere from those states.
            add(
                MenuEntry(
                    icon = MenuItems.playlistDialogIcon,
                    title = MenuItems.playlistDialogTitle,
                    onClick = StateToggleAction(playlistDialogState, 15),
                ),
            )
            add(
                MenuEntry(
                    icon = MenuItems.optionsDialogIcon,
                    title = MenuItems.optionsDialogTitle,
                    onClick = StateToggleAction(optionsDialogState, 16),
                ),
            )
            // downloads.value and selection.value are read during composition. A change to either
            // recomposes this menu and recomputes the state and progress of the download entry.
            val downloadState = io.ktor.network.sockets.p_2.l(downloads.value, selection.value)
            val progress = io.ktor.network.sockets.p_2.j(downloads.value, selection.value)
            // downloadEntry may return null, and only a non-null result is added, so the grid can
            // hold one entry fewer. The when has no else branch, so it compiles only while it
            // covers every DownloadState. A new value must get a DownloadButtonState mapping here
            // and in CollectionMenuContent. Three DownloadMenuAction handlers and one
            // DownloadLaunchAction are supplied, distinguished by their integer argument.
            MenuItems.downloadEntry(
                when (downloadState) {
                    DownloadState.NONE -> DownloadButtonState.DOWNLOAD
                    DownloadState.DOWNLOADING -> DownloadButtonState.DOWNLOADING
                    DownloadState.COMPLETED -> DownloadButtonState.REMOVE
                },
                progress,
                null,
                DownloadMenuAction(selection, downloadUtil, 0),
                DownloadMenuAction(selection, downloadUtil, 1),
                DownloadMenuAction(selection, downloadUtil, 2),
                DownloadLaunchAction(coroutineScope, selection, downloadUtil, 0),
            )?.let { add(it) }
            // The export handler receives the item info, the media handle, the dismiss callback
            // and exportState for its work.
            add(
                MenuEntry(
                    icon = MenuItems.exportIcon,
                    title = MenuItems.exportTitle,
                    onClick = MenuCallback(itemInfo, mediaHandle, onDismiss, exportState, 12),
                ),
            )
            // The icon lambda passes the State object into FavoriteStateIcon rather than its
            // value, so only the icon recomposes when favoriteState changes. The click handler
            // runs against databaseScope and the database, not the UI coroutineScope.
            add(
                MenuEntry(
                    icon = { FavoriteStateIcon(favoriteState) },
                    title = MenuItems.favoriteTitle,
                    onClick = MenuCallback(databaseScope, syncState, itemInfo, database, 11),
                ),
            )
        },
        Modifier.padding(horizontal = 4.dp),
    )
}

/**
 * Builds the action grid for a collection of songs: play next, add to queue, play, add to
 * playlist, favorite, an optional download entry and an entry that appears only when items is
 * non-empty. Queue, play and download handlers all work on the same songs list.
 */
@Composable
fun LazyItemScope.CollectionMenuContent(
    onDismiss: () -> Unit,
    playerConnection: PlayerConnection,
    collectionId: String,
    songs: ArrayList<*>,
    onQueued: () -> Unit,
    playlistDialogState: MutableState<Boolean>,
    database: MusicDatabase,
    coroutineScope: CoroutineScope,
    items: List<*>,
    navigator: Navigator,
    otherItems: List<*>,
    favoriteState: MutableState<Boolean>,
    downloadUtil: DownloadUtil,
    downloads: State<Map<*, *>>,
    itemsState: MutableState<*>,
) {
    // As in the selection menu, list order is display order, and the grid is padded horizontally
    // by 4.dp.
    MenuGrid(
        buildList {
            // CollectionQueueAction gets the collection id alongside songs, and onQueued runs in
            // addition to onDismiss.
            add(
                MenuEntry(
                    icon = MenuItems.collectionPlayNextIcon,
                    title = MenuItems.collectionPlayNextTitle,
                    onClick = CollectionQueueAction(onDismiss, playerConnection, collectionId, songs, onQueued, 0),
                ),
            )
            add(
                MenuEntry(
                    icon = MenuItems.collectionAddToQueueIcon,
                    title = MenuItems.collectionAddToQueueTitle,
                    onClick = CollectionQueueAction(onDismiss, playerConnection, collectionId, songs, onQueued, 1),
                ),
            )
            // This play entry uses MenuCallback rather than CollectionQueueAction, with the same
            // songs, dismiss and onQueued inputs but no collection id.
            add(
                MenuEntry(
                    icon = MenuItems.collectionPlayIcon,
                    title = MenuItems.collectionPlayTitle,
                    onClick = MenuCallback(onDismiss, playerConnection, songs, onQueued, 17),
                ),
            )
            add(
                MenuEntry(
                    icon = MenuItems.collectionPlaylistIcon,
                    title = MenuItems.collectionPlaylistTitle,
                    onClick = DialogToggleAction(playlistDialogState, 8),
                ),
            )
            // favoriteState.value is read at composition, so a toggle through the MutableState
            // passed to the handler rebuilds this entry with the new flag.
            add(MenuItems.favoriteEntry(favoriteState.value, MenuCallback(database, coroutineScope, favoriteState, songs)))
            // Download state and progress are derived from songs, not from a selection state, so
            // they change only when downloads changes or the menu is recomposed with a different
            // list.
            val downloadState = io.ktor.network.sockets.p_2.l(downloads.value, songs)
            val progress = io.ktor.network.sockets.p_2.j(downloads.value, songs)
            // The same three-way mapping as in the selection menu. The launch handler here is
            // SongDownloadLaunchAction, built from songs and the UI coroutineScope.
            MenuItems.downloadEntry(
                when (downloadState) {
                    DownloadState.NONE -> DownloadButtonState.DOWNLOAD
                    DownloadState.DOWNLOADING -> DownloadButtonState.DOWNLOADING
                    DownloadState.COMPLETED -> DownloadButtonState.REMOVE
                },
                progress,
                null,
                SongDownloadAction(songs, downloadUtil, 0),
                SongDownloadAction(songs, downloadUtil, 1),
                SongDownloadAction(songs, downloadUtil, 2),
                SongDownloadLaunchAction(1, coroutineScope, songs, downloadUtil),
            )?.let { add(it) }
            // An empty items list leaves this entry out entirely. Otherwise its icon and title are
            // read from itemsState, and the click handler is given items, the navigator and the
            // database.
            if (items.isNotEmpty()) {
                add(
                    MenuEntry(
                        icon = { CollectionEntryIcon(itemsState) },
                        title = { CollectionEntryTitle(itemsState) },
                        onClick = MenuCallback(items, onDismiss, database, navigator, 16),
                    ),
                )
            }
        },
        Modifier.padding(horizontal = 4.dp),
    )
}
