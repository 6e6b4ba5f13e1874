/*
 * Builds the action menu for a list of songs as a lazy-list item. Play, shuffle, add-to-playlist
 * and share entries are always added. A combined download entry appears only while the download
 * list is non-empty, and remove appears when showDownloads is set. Each click handler is wrapped
 * in remember, keyed on the values it captures, so the same handler object survives recompositions
 * until one of those inputs changes. The download entry folds all listed songs into one status and
 * one progress value.
 */
package app.actions

import android.content.Context
import app.common.ClickAction
import app.db.entities.SongEntity
import app.database.migration.AppDatabase
import app.cast.DownloadAction
import app.cast.DownloadController
import app.cast.DownloadStatus
import app.library.DownloadManager
import app.library.SongItem
import app.menu.MenuItem
import app.menu.MenuItemList
import androidx.navigation.NavHostController
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/**
 * The itemScope receiver is not used; every input the menu needs comes through the constructor.
 */
class DownloadListContent2(

    val scope: CoroutineScope,

    val items: List<SongItem>,

    val downloadManager: DownloadManager,

    val navigator: NavHostController,

    val settings: AppDatabase,

    val onRetry: () -> Unit,

    val selection: MutableState<Boolean>,

    val downloads: MutableState<List<SongItem>>,

    val downloadController: DownloadController,

    val context: Context,

    val showDownloads: Boolean,

    val onRemove: () -> Unit,

    val itemStates: State<List<SongEntity>>,

    val downloadStates: State<Map<String, *>>,

    val pendingArtistId: MutableState<String?>

) : @Composable LazyItemScope.() -> Unit {



    @Composable

    override fun invoke(

        itemScope: LazyItemScope

    ) {



        val modifier = Modifier.padding(horizontal = 4.dp)



        val menuItems = buildList {



            add(

                MenuItem(

                    playIcon,

                    playIconSelected,

                    onClick = remember(scope, items, downloadManager, navigator, settings, onRetry) {

                        // The last argument selects the PlayItemsAction mode; the shuffle entry
                        // below differs only by passing 1.
                        PlayItemsAction(scope, onRetry, items, downloadManager, navigator, settings, 0)

                    }

                )

            )



            add(

                MenuItem(

                    shuffleIcon,

                    shuffleIconSelected,

                    onClick = remember(scope, items, downloadManager, navigator, settings, onRetry) {

                        PlayItemsAction(scope, onRetry, items, downloadManager, navigator, settings, 1)

                    }

                )

            )



            add(

                MenuItem(

                    addToPlaylistIcon,

                    addToPlaylistIconSelected,

                    onClick = remember(selection) { StateToggleAction(selection, 2) }

                )

            )



            // The download entry is built only when there is at least one song, so an empty list
            // shows no download control.
            if (downloads.value.isNotEmpty()) {



                val songIds = downloads.value.map { it.id }



                // Only entities whose downloaded flag is set are counted, so a stored song that
                // has not finished downloading is left out of this set.
                val downloadedIds: Set<String> = itemStates.value

                    .filter { it.entity.downloaded }

                    .map { it.entity.id }

                    .toSet()



                // Combined status and progress of all listed songs.

                val status = io.ktor.network.sockets.p_2.i(songIds, downloadStates.value, downloadedIds)



                val progress = io.ktor.network.sockets.p_2.k(songIds, downloadStates.value, downloadedIds)



                // The when covers all three statuses without an else, so it must stay exhaustive
                // over DownloadStatus to compile.
                val action = when (status) {

                    DownloadStatus.NOT_DOWNLOADED -> DownloadAction.DOWNLOAD

                    DownloadStatus.DOWNLOADING -> DownloadAction.DOWNLOADING

                    DownloadStatus.DOWNLOADED -> DownloadAction.REMOVE

                }



                // A null result from downloadMenuItem adds nothing. The last handler is a
                // StateToggleAction on pendingArtistId with code 3, and it is remembered without
                // keys, so it keeps the first pendingArtistId state it saw.
                downloadMenuItem(

                    action,

                    progress,

                    null,

                    remember(scope, downloads, navigator, downloadController) {

                        ClickAction(scope, downloads, navigator, downloadController, 27)

                    },

                    remember(downloads, downloadController) {

                        DownloadSelectionAction(downloads, downloadController, 6)

                    },

                    remember(downloads, downloadController) {

                        DownloadSelectionAction(downloads, downloadController, 7)

                    },

                    remember { StateToggleAction(pendingArtistId, 3) }

                )?.let { add(it) }



            }



            add(

                MenuItem(

                    shareIcon,

                    shareIconSelected,

                    onClick = remember(downloadManager, context, onRetry) {

                        ShareAction(12, downloadManager, context, onRetry)

                    }

                )

            )



            if (showDownloads) {



                // The remove entry runs onRetry and onRemove through one ChainedAction.
                add(

                    MenuItem(

                        removeIcon,

                        removeIconSelected,

                        onClick = remember(onRetry, onRemove) { ChainedAction(onRetry, onRemove, 5) }

                    )

                )



            }



        }



        MenuItemList(menuItems, modifier)



    }



}
