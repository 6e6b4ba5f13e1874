@file:JvmName("PlaylistScreenKt2")

package app.library2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import app.artist.PreferenceState
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.core4.LocalMenuState
import app.mapping.SongMapper
import app.extensions.toMediaItem
import app.paging.MediaMetadata
import app.playback.ui.ToggleState
import app.prefs.PagingState
import app.settings.PreferenceKeys
import app.settings.SortMode
import app.ui.DialogState
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.openItemMenu
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.SongItem
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue
import kotlinx.coroutines.CoroutineScope

/**
 * The online playlist page (route `online_playlist/{playlistId}`): the code's screen for it, [SearchEmptyState], with
 * its view model [PagingState] (the graph builds it; it is not one of the Hilt component's view models).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaylistScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: PagingState) =
    SearchEmptyState(navController, scrollBehavior, viewModel)

/** The playing item, under the name the playlist screen reads it by. */
val PlayerViewModel.currentMedia get() = mediaMetadata

/**
 * The online playlist page's list (SearchEmptyState's PlaylistScreenContent): while the playlist loads a progress
 * indicator (or the error), then its header (title, author, song count and length; play, shuffle, download all or
 * remove the downloads; hidden while searching), the sort row and one row per song of [filtered] (the search's
 * matches, each with its place in the playlist). A tap plays the playlist from that song through the player
 * connection (or, on the playing song, pauses or resumes it; in selection mode it selects the row), a long press
 * starts the selection with that row, the row's menu button opens the song's menu.
 */
fun PlaylistScreenContent(
    playlist: State<String?>,
    selection: SnapshotStateList<ToggleState<Pair<Int, SongItem>>>,
    viewModel: PagingState,
    sortType: State<SortMode>,
    searchState: MutableState<Boolean>,
    player: PlayerViewModel,
    playlistSongs: State<List<SongItem>>,
    navController: NavController,
    totalDuration: State<Int>,
    downloadController: DownloadController,
    dialogState: DialogState,
    scope: CoroutineScope,
    selectionState: MutableState<Boolean>,
    sortDescending: State<Boolean>,
    haptic: HapticFeedback,
    currentMedia: State<MediaMetadata?>,
    filtered: List<Pair<Int, SongItem>>,
    playbackState: State<Int>,
    editLock: PreferenceState<Boolean>,
    downloadState: State<Int>,
): LazyListScope.() -> Unit = {
    val header = viewModel.header.value
    if (playlist.value == null || header == null) {
        item(key = "loading") {
            Box(Modifier.fillMaxWidth().padding(top = 96.dp, bottom = 24.dp), contentAlignment = Alignment.Center) {
                val error = viewModel.error.collectAsState()
                if (error.value == null) CircularProgressIndicator() else Text(stringResource(R.string.error_unknown))
            }
        }
    } else {
        val songs = playlistSongs.value
        fun play(startIndex: Int, shuffled: Boolean) {
            val items = (if (shuffled) songs.shuffled() else songs).map { SongMapper.toMediaMetadata(it).toMediaItem() }
            player.playQueue(ListQueue(header.title, items, startIndex, playlistId = viewModel.playlistId))
        }
        if (!searchState.value) {
            item(key = "playlist_header") {
                Column(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 72.dp, bottom = 8.dp)) {
                    Text(header.title, style = MaterialTheme.typography.headlineSmall)
                    header.author?.let { Text(it.name, style = MaterialTheme.typography.titleSmall) }
                    Text(
                        pluralStringResource(R.plurals.n_song, songs.size, songs.size) + " • " +
                            SongMapper.formatDuration(totalDuration.value * 1000L),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                        Button(onClick = { play(0, false) }, enabled = songs.isNotEmpty()) { Text(stringResource(R.string.play)) }
                        OutlinedButton(onClick = { play(0, true) }, enabled = songs.isNotEmpty()) { Text(stringResource(R.string.shuffle)) }
                        if (downloadState.value == Download.STATE_COMPLETED) {
                            OutlinedButton(onClick = { songs.forEach { downloadController.removeDownload(it.id) } }) {
                                Text(stringResource(R.string.remove_download))
                            }
                        } else {
                            OutlinedButton(onClick = { songs.forEach { downloadController.download(SongMapper.toMediaMetadata(it)) } }, enabled = songs.isNotEmpty()) {
                                Text(stringResource(R.string.download))
                            }
                        }
                    }
                }
            }
        }
        if (songs.isEmpty()) {
            item(key = "empty") { Text(stringResource(R.string.playlist_is_empty), Modifier.padding(16.dp)) }
        } else {
            item(key = "sort_header") {
                val (_, onSortTypeChange) = rememberEnumPreference(PreferenceKeys.CUSTOM_SORT, SortMode.CREATE_DATE)
                val (_, onSortDescendingChange) = rememberPreference(PreferenceKeys.CUSTOM_SORT_REVERSED, true)
                SortHeader(sortType.value, sortDescending.value, onSortTypeChange, onSortDescendingChange)
            }
        }
        if (searchState.value && filtered.isEmpty() && songs.isNotEmpty()) {
            item(key = "no_results") { Text(stringResource(R.string.no_results_found), Modifier.padding(16.dp)) }
        }
        itemsIndexed(selection, key = { _, wrapper -> wrapper.item.first }) { _, wrapper ->
            val (index, song) = wrapper.item
            val info = MediaInfo.of(song) ?: return@itemsIndexed
            val menuState = LocalMenuState.current
            val active = song.id == currentMedia.value?.id
            MediaListItem(
                info,
                isActive = active || (selectionState.value && wrapper.isSelected),
                isPlaying = active && playbackState.value == androidx.media3.common.Player.STATE_READY,
                onClick = {
                    when {
                        selectionState.value -> wrapper.isSelected = !wrapper.isSelected
                        active -> player.togglePlayPause()
                        else -> play(index, false)
                    }
                },
                onMenu = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    if (!selectionState.value) selectionState.value = true
                    selection.forEach { it.isSelected = false }
                    wrapper.isSelected = true
                },
                trailing = @Composable { app.ui.KitMoreButton({ openItemMenu(menuState, navController, song) }, Modifier) },
            )
        }
    }
}

/**
 * The online playlist page's view model, made with the arguments the Hilt view-model component gives the other
 * catalog view models (the application context, the route's saved state, the catalog repository and the database of
 * the singleton component): PagingState is not one of that component's view models.
 */
@Composable
fun pagingState(): PagingState {
    val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
    return androidx.lifecycle.viewmodel.compose.viewModel(
        factory = androidx.lifecycle.viewmodel.viewModelFactory {
            initializer {
                val component = (context as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.core4.AppComponent
                PagingState(context, createSavedStateHandle(), component.searchEngineProvider.get(), component.databaseProvider.get())
            }
        },
    )
}

/** The navigation icon's choice, close (true: searching) or back, read from the screen's search state (the lowered top bars call it). */
@JvmName("shouldShowClose")
fun playlistScreenTwoShouldShowClose(isSearching: androidx.compose.runtime.MutableState<Boolean>): Boolean = isSearching.value
