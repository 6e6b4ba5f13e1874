/*
 * Builds the queue screen as one lazy column. A top spacer comes first, then one reorderable row
 * per queued song, then, when automix suggestions exist, a divider and their rows. The rows get
 * the shared view model, selection list, dialog, navigation and scroll state, so actions in a row
 * act on the same queue and screen state passed in here.
 */
package app.player2

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import e2.a_2
import app.flow.i0_2
import app.cast.PlayerViewModel
import k8.y_2
import kotlinx.coroutines.CoroutineScope
import app.ui.DialogState
import app.ui.ExpandableState
import app.ui.FastScrollState
import androidx.compose.material3.SnackbarHostState
/**
 * Only the queue rows receive reorderableState, the queue list and the selection list; automix
 * rows get a smaller set and take no part in reordering.
 */
@Composable
fun QueueListContent(
    queue: SnapshotStateList<Song>,
    currentSongIndex: MutableState<Int?>,
    reorderableState: i0_2,
    playerViewModel: PlayerViewModel,
    coroutineScope: CoroutineScope,
    context: Context,
    isBuffering: MutableState<Boolean>,
    sheetState: SnackbarHostState,
    selectedSongIds: SnapshotStateList<String>,
    accentColor: Color,
    hapticFeedback: a_2,
    baseTextColor: State<Color>,
    triggeredSongId: State<String?>,
    playerSheetProgress: State<Float>,
    artistArrowRotation: SnapshotStateList<String>,
    dialogState: DialogState,
    navController: y_2,
    fastScrollState: FastScrollState,
    expandableState: ExpandableState,
    shouldAutoPlay: MutableState<Boolean>,
    automixSongs: State<List<Song>>,
) {
    // Keys must be unique across the whole list: automix keys carry a prefix, so a song id in both
    // the queue and the automix list does not collide, and the fixed keys must not match any id.
    LazyColumn {
        // The spacer is always the first item, even when the queue is empty, and it receives the
        // current index.
        item(key = "queue_top_spacer") { QueueTopSpacer(currentSongIndex) }
        // Keys are the raw song ids, so two queue entries with the same id would produce a
        // duplicate key, which LazyColumn does not allow.
        items(queue, key = { it.id }) { song ->
            QueueSongItem(
                song,
                reorderableState,
                playerViewModel,
                coroutineScope,
                context,
                isBuffering,
                sheetState,
                queue,
                selectedSongIds,
                accentColor,
                hapticFeedback,
                baseTextColor,
                triggeredSongId,
                currentSongIndex,
                playerSheetProgress,
                artistArrowRotation,
                dialogState,
                navController,
                fastScrollState,
                expandableState,
                shouldAutoPlay,
            )
        }
        // Automix suggestions follow the queue behind a divider.
        if (automixSongs.value.isNotEmpty()) {
            // The divider is emitted only together with at least one automix item, so it never
            // appears on its own.
            item(key = "automix_divider") { AutomixDivider() }
            // A song with id abc gets the key automix_song_abc here, distinct from its queue key
            // abc.
            items(automixSongs.value, key = { "automix_song_" + it.id }) { song ->
                AutomixSongItem(song, dialogState, navController, fastScrollState, expandableState, playerViewModel)
            }
        }
    }
}
