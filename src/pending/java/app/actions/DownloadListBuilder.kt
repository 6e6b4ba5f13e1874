/*
 * Builds the content of a lazy list for one song item: a header row, then a single row that holds
 * a list of action entries. The class is itself a function of LazyListScope, so an instance can be
 * passed wherever list-content lambdas are expected, and invoke adds both items. The second item
 * decides which entries appear from the item's own flags (podcast, subtitle, duration, channel)
 * and from two observed states: the stored song in downloadState and the download info in
 * similarOption. Each action object is wrapped in remember keyed on its inputs, and the finished
 * list goes to DetailComponents.showItemList.
 */
package app.actions

import actions.ScopedScreenAction
import app.search.ScreenAction
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import callbacks.IndexedAction
import components.ActionIconContent
import app.ui.DetailComponents
import app.ui.ExpandableState
import app.ui.ListItem
import app.database.migration.AppDatabase
import details.TextStyles
import app.cast.DownloadAction
import app.cast.DownloadController
import download.DownloadInfo
import app.cast.DownloadState
import app.cast.DownloadStatus
import app.cast.PlayerViewModel
import entities.Song
import handlers.LinksAction
import app.settings.SettingsActionLambda
import kotlinx.coroutines.CoroutineScope
import app.core.ClickHandler
import model.SongItem
import app.artist.SyncUtils

/**
 * Holds every value the two rows read, and keeps no state of its own. The State and MutableState
 * parameters are read only inside composable item content, so changes to them recompose the rows
 * rather than needing a new builder.
 */
class DownloadListBuilder(
    private val downloader: PlayerViewModel,
    private val item: SongItem,
    private val onAction: () -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val isEnabled: Boolean,
    private val context: Context,
    private val navController: CoroutineScope,
    private val onDelete: () -> Unit,
    private val downloadState: State<Song?>,
    private val sheetController: SyncUtils,
    private val menuActions: AppDatabase,
    private val showHidden: Boolean,
    private val onDismiss: DownloadController,
    private val timestamps: List<Any?>,
    private val onMenuAction: NavController,
    private val noteInput: MutableState<String>,
    private val onSearchEntity: ExpandableState,
    private val editDialogState: MutableState<Boolean>,
    private val similarOption: State<DownloadInfo?>
) : (LazyListScope) -> Unit {
    /**
     * Adds exactly two items, and their order is their order on screen: the header first, then the
     * action list.
     */
    override fun invoke(listScope: LazyListScope) {
        val scope = listScope

        // TextStyles is built from six of the constructor values and invoked at once as the
        // header's composable content.
        scope.item {
            TextStyles(
                downloader = downloader,
                item = item,
                onAction = onAction,
                expandedState = expandedState,
                isEnabled = isEnabled,
                context = context
            )()
        }

        // All reads of downloadState.value and similarOption.value happen inside this composable
        // item, so a change to either state rebuilds the entry list.
        scope.item {
            val rowModifier = Modifier.padding(horizontal = 4.dp)
            val isPodcast = item.isPodcast
            val action = item.subtitle
            val enabled = isEnabled
            val displayed = downloadState.value?.entity
            // False when there is no stored song, or when the stored song has no releaseDate.
            val showResume = displayed?.releaseDate != null

            // The order of add calls sets the order of the entries. Entries whose condition fails
            // are left out rather than shown disabled.
            val items = buildList<ListItem> {
                if (!isPodcast) {
                    val playAction = MenuDialogs.composableSlot172
                    val launcher = MenuDialogs.composableSlot173
                    // The action is recreated only when one of the listed keys changes. Otherwise
                    // the same instance is kept across recompositions.
                    val topAction = remember(downloader, item, context, onAction) {
                        ActionTask(downloader, item, context, onAction, 0)
                    }
                    add(ListItem(playAction, launcher, action = topAction))
                }
                val addTitle = MenuDialogs.composableSlot174
                val addText = MenuDialogs.composableSlot175
                val addListener = remember(downloader, item, onAction) {
                    AddItemAction(downloader, item, onAction, 0)
                }
                add(ListItem(addTitle, addText, action = addListener))

                if (!isPodcast) {
                    val title = MenuDialogs.composableSlot176
                    val text = MenuDialogs.composableSlot177
                    // With no keys, this toggle is created once for as long as the item stays
                    // composed. It still sees later edits because it holds the MutableState
                    // itself, not its value.
                    val toggle = remember { FlagToggleAction(editDialogState, 5) }
                    add(ListItem(title, text, action = toggle))
                }

                val label = action
                val scope = navController
                // This entry exists only when item.subtitle is non-null.
                if (label != null) {
                    val likeTitle = MenuDialogs.composableSlot178
                    val likeText = MenuDialogs.composableSlot179
                    val likeHandler = remember(scope, item, onDelete, onAction) {
                        ScopedScreenAction(scope, item, onDelete, onAction, 29)
                    }
                    add(ListItem(likeTitle, likeText, action = likeHandler))
                }

                val enableAction = remember(item, downloadState, sheetController, scope, menuActions, isEnabled) {
                    ScreenAction(item, sheetController, menuActions, downloadState, scope, isEnabled, 2)
                }
                // The toggle entry is always added. Only its state varies, through showResume.
                add(MenuDialogs.createToggleButtonState(showResume, enableAction))

                val cached = downloadState.value
                // True when the stored song is hidden, or whenever the isEnabled flag was passed
                // as true, even with no stored song.
                val queueActive = (cached?.entity?.isHidden == true) || enabled
                val inQueue = (cached?.entity?.isDownloaded == true)
                val dlStatus = similarOption.value
                // A stored isDownloaded flag outranks the live status. For example, isDownloaded
                // true with a FAILED status still yields DOWNLOADED.
                val playbackState = if (inQueue || dlStatus?.status == DownloadState.COMPLETED) {
                    DownloadStatus.DOWNLOADED
                } else if (dlStatus?.status == DownloadState.QUEUED || dlStatus?.status == DownloadState.DOWNLOADING) {
                    DownloadStatus.DOWNLOADING
                } else {
                    DownloadStatus.NOT_DOWNLOADED
                }
                // Progress is forced to 1 once the song is downloaded or completed. Otherwise it
                // is the reported progress, or 0 when there is no download info. For example,
                // QUEUED with a null progress gives 0f.
                val progress = if (cached?.entity?.isDownloaded == true) {
                    1f
                } else if (dlStatus?.status == DownloadState.COMPLETED) {
                    1f
                } else {
                    dlStatus?.progress ?: 0f
                }
                val errored = dlStatus?.status == DownloadState.FAILED
                // The first matching branch wins, so a failure shows only when the song is not
                // downloaded. For example, a song that is not downloaded, has no status and is
                // hidden shows HIDDEN when showHidden is true and DOWNLOAD_VIDEO when it is false.
                val uiState = when {
                    playbackState == DownloadStatus.DOWNLOADED -> DownloadAction.REMOVE
                    errored -> DownloadAction.FAILED
                    playbackState == DownloadStatus.DOWNLOADING -> DownloadAction.DOWNLOADING
                    queueActive && showHidden -> DownloadAction.HIDDEN
                    queueActive -> DownloadAction.DOWNLOAD_VIDEO
                    else -> DownloadAction.DOWNLOAD
                }
                val errorText = dlStatus?.error
                val pickAction = remember(scope, item, enabled, menuActions, onDismiss) {
                    SettingsActionLambda(scope, item, enabled, menuActions, onDismiss, 2)
                }
                val retryAction = remember(scope, onDismiss, item) {
                    ActionLambda(scope, onDismiss, item, 0)
                }
                val undoAction = remember(onDismiss, item) {
                    IndexedAction(15, onDismiss, item)
                }
                val dismissAction = remember(scope, onDismiss, item) {
                    ActionLambda(scope, onDismiss, item, 1)
                }
                // Four separate actions are handed over. When the result is null, the download
                // entry is omitted.
                val vote = MenuDialogs.createDownloadButtonState(uiState, progress, errorText, pickAction, retryAction, undoAction, dismissAction)
                if (vote != null) add(vote)

                if (isPodcast) {
                    val totalSeconds = item.durationSeconds
                    // A null or non-positive duration skips the resume entry entirely.
                    if (totalSeconds != null && totalSeconds > 0) {
                        val totalMs = totalSeconds * 1000L
                        // With no stored song the position defaults to 0, which makes partial
                        // false. Example: totalMs 600000 and savedMs 300000 give true, while
                        // savedMs 590000 is not below 585000, so it gives false.
                        val savedMs = downloadState.value?.entity?.position ?: 0L
                        // Saved position is past the first 5 s and not within the last 15 s of the episode
                        val partial = savedMs > 5000L && (totalMs <= 0L || savedMs < totalMs - 15000L)
                        // Both the start and end content depend on partial, so they swap when the
                        // saved position crosses either threshold.
                        val startContent = rememberComposableLambda(1185512966, true, ActionIconContent(partial, 8))
                        val endContent = rememberComposableLambda(482116709, true, ActionIconContent(partial, 7))
                        val scrubAction = remember(partial, totalMs, menuActions, item, onAction) {
                            SeekAction(partial, totalMs, menuActions, onAction, item)
                        }
                        add(ListItem(startContent, endContent, action = scrubAction))
                    }
                }

                val links = timestamps
                // The links entry appears only when timestamps is non-empty.
                if (links.isNotEmpty()) {
                    val linkTitle = MenuDialogs.composableSlot180
                    val linkText = MenuDialogs.composableSlot181
                    val linkHandler = remember(links, onMenuAction, item, onAction, noteInput) {
                        LinksAction(links, onMenuAction, item, onAction, noteInput, 11)
                    }
                    add(ListItem(linkTitle, linkText, action = linkHandler))
                }

                val channelEnabled = item.isPodcast
                val channelName = item.channel?.name
                // The channel name is null when the item has no channel, and item.isPodcast is
                // passed as the enabled flag. A null result leaves the entry out.
                val channelItem = MediaMenus.createNavigationItem(onAction, ClickHandler(25), channelName, onMenuAction, channelEnabled)
                if (channelItem != null) add(channelItem)

                // The search entry is always added, and it comes last.
                val searchTitle = MenuDialogs.composableSlot182
                val searchText = MenuDialogs.composableSlot183
                val searchHandler = remember(onAction, onSearchEntity, item) {
                    MenuClickAction(13, onAction, onSearchEntity, item)
                }
                add(ListItem(searchTitle, searchText, action = searchHandler))
            }

            // Every entry is drawn with 4 dp of horizontal padding.
            DetailComponents.showItemList(items, rowModifier)
        }
    }
}
