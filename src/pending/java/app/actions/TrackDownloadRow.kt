/*
 * Builds the per-track action menu as a lazy-list item, picking entries from the track, the
 * connection and the settings. Details appears for non-local tracks, queue when items is
 * non-empty, then an album entry and a download entry. Share appears unless the connection is a
 * relay, and export plus playlist appear unless the track is known to be offline. The download
 * entry's state is derived in a fixed order from the stored entity, the live DownloadProgress and
 * the video setting. Click handlers are remembered, keyed on what they capture.
 */
package app.actions

import android.content.Context
import app.common.ClickAction
import app.common.DownloadTrackAction
import app.db.entities.SongEntity
import app.details.TrackMenuAction
import app.database.migration.AppDatabase
import app.cast.DownloadAction
import app.cast.DownloadController
import app.downloads.DownloadProgress
import app.cast.DownloadState
import app.cast.DownloadStatus
import launcher.LauncherHolder
import app.library.SongItem
import app.menu.MenuController
import app.menu.MenuControllerAction
import app.menu.MenuItem
import app.menu.MenuItemList
import androidx.navigation.NavHostController
import androidx.navigation.NavController
import app.settings.ConnectionType
import app.tracks.Track
import app.util.TrackAction
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The itemScope receiver is unused; all inputs, including the live selectedItem and
 * downloadStates, come through the constructor.
 */
class TrackDownloadRow(

    val track: Track,

    val items: List<SongItem>,

    val repository: NavController,

    val downloader: MenuController,

    val onCancel: () -> Unit,

    val expandedState: MutableState<Boolean>,

    val settings: AppDatabase,

    val isHidden: Boolean,

    val scope: CoroutineScope,

    val navigator: NavHostController,

    val downloadController: DownloadController,

    val onShare: () -> Unit,

    val isOffline: Boolean?,

    val context: Context,

    val launcher: LauncherHolder,

    val selected: MutableState<SongItem?>,

    val isOpen: MutableState<Boolean>,

    val selectedItem: State<SongEntity?>,

    val downloadStates: State<DownloadProgress?>,

    val connectionType: MutableState<ConnectionType>

) : @Composable LazyItemScope.() -> Unit {



    @Composable

    override fun invoke(

        itemScope: LazyItemScope

    ) {



        val modifier = Modifier.padding(horizontal = 4.dp)



        val menuItems = buildList {



            if (!track.isLocal) {



                // This ShowDialogAction is remembered without keys, so it stays bound to the first
                // isOpen state passed in.
                add(

                    MenuItem(

                        detailsIcon,

                        detailsIconSelected,

                        onClick = remember { ShowDialogAction(isOpen, 1) }

                    )

                )



            }



            if (items.isNotEmpty()) {



                add(

                    MenuItem(

                        queueIcon,

                        queueIconSelected,

                        onClick = remember(track, repository, downloader, onCancel, expandedState) {

                            TrackMenuAction(track, repository, downloader, onCancel, expandedState, 7)

                        }

                    )

                )



            }



            // albumMenuItem gets the album id, which is null when the track has no album, plus
            // isLocal; a null result adds nothing.
            albumMenuItem(

                onCancel,

                remember(downloader) { MenuControllerAction(downloader, 4) },

                track.album?.id,

                repository,

                track.isLocal

            )?.let { add(it) }



            // collectAsState subscribes this composition to the setting, so a change recomposes
            // the menu and can switch the entry between audio and video.
            val videoDownloadEnabled = settings.videoDownloadEnabled.collectAsState()



            // A video download is only offered while the row is not hidden.

            val canDownloadVideo = if (!isHidden) {

                // Video is offered when the stored entity or the track is a video, or when the
                // setting is on; for example, a plain audio track becomes eligible once the
                // setting is true.
                selectedItem.value?.entity?.isVideo == true || track.isVideo || videoDownloadEnabled.value

            } else {

                false

            }



            val progressInfo = downloadStates.value



            // A stored downloaded flag or a COMPLETED state counts as downloaded. QUEUED and
            // DOWNLOADING both count as in progress. FAILED, null progress info and any other
            // state fall through to not downloaded.
            val status = if (selectedItem.value?.entity?.downloaded == true || progressInfo?.state == DownloadState.COMPLETED) {

                DownloadStatus.DOWNLOADED

            } else if (progressInfo?.state == DownloadState.QUEUED || progressInfo?.state == DownloadState.DOWNLOADING) {

                DownloadStatus.DOWNLOADING

            } else {

                DownloadStatus.NOT_DOWNLOADED

            }



            // Finished downloads report 1.0; otherwise the reported progress is used, or 0.0 when
            // there is no progress info.
            val progress = if (selectedItem.value?.entity?.downloaded == true) {

                1.0f

            } else if (downloadStates.value?.state == DownloadState.COMPLETED) {

                1.0f

            } else {

                downloadStates.value?.progress ?: 0.0f

            }



            val failed = downloadStates.value?.state == DownloadState.FAILED



            // The first matching case wins. A downloaded track offers REMOVE even after a failure,
            // and FAILED outranks an active download. For example, a FAILED state with no stored
            // flag gives NOT_DOWNLOADED status and the FAILED action.
            val action = when {

                status == DownloadStatus.DOWNLOADED -> DownloadAction.REMOVE

                failed -> DownloadAction.FAILED

                status == DownloadStatus.DOWNLOADING -> DownloadAction.DOWNLOADING

                canDownloadVideo && isHidden -> DownloadAction.HIDDEN

                canDownloadVideo -> DownloadAction.DOWNLOAD_VIDEO

                else -> DownloadAction.DOWNLOAD

            }



            // The progress message is passed through even when null, the two TrackDownloadAction
            // handlers differ only in codes 0 and 1, and a null result adds no entry.
            downloadMenuItem(

                action,

                progress,

                downloadStates.value?.message,

                remember(scope, navigator, track, canDownloadVideo, downloadController, settings) {

                    // The keys include canDownloadVideo, so a change in video eligibility builds a
                    // new DownloadTrackAction with the updated flag.
                    DownloadTrackAction(scope, navigator, track, canDownloadVideo, downloadController, settings)

                },

                remember(scope, downloadController, track) {

                    TrackDownloadAction(scope, downloadController, track, 0)

                },

                remember(downloadController, track) { TrackAction(12, downloadController, track) },

                remember(scope, downloadController, track) {

                    TrackDownloadAction(scope, downloadController, track, 1)

                }

            )?.let { add(it) }



            // Share is left out only for RELAY connections, and reading connectionType.value here
            // recomposes the menu when the connection changes.
            if (connectionType.value != ConnectionType.RELAY) {



                add(

                    MenuItem(

                        trackShareIcon,

                        trackShareIconSelected,

                        onClick = remember(onShare, onCancel) { ChainedAction(onShare, onCancel, 2) }

                    )

                )



            }



            // Because isOffline is nullable, null is treated like false, and export and playlist
            // are still shown.
            if (isOffline != true) {



                add(

                    MenuItem(

                        exportIcon,

                        exportIconSelected,

                        onClick = remember(settings, context, launcher, onCancel) {

                            ClickAction(context, launcher, onCancel, settings, 14)

                        }

                    )

                )



                add(

                    MenuItem(

                        playlistIcon,

                        playlistIconSelected,

                        onClick = remember(selected) { ShowDialogAction(selected, 2) }

                    )

                )



            }



        }



        MenuItemList(menuItems, modifier)



    }



}
