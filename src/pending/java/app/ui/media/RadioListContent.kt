/*
 * Renders one media item of a section in a lazy list and, while items is true, raises how many
 * entries the section shows as the user nears its end. Each call casts the item at index and
 * decides whether it is the current item, by song id or by album id. It then remembers the
 * long-click and click handlers and passes them, along with timerState as the playing flag, to
 * MediaListItem.
 */
package app.ui.media

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cast.PlayerViewModel
import app.models.AlbumItem
import app.models.AlbumItem2
import app.models.AlbumItem3
import app.models.DownloadItem
import app.models.DownloadManager
import app.models.PodcastInfo
import app.models.SongItem
import app.paging.MediaMetadata
import app.prefs.ArtistRef
import app.ui.DialogState
import app.ui.components.MediaListItem
import app.ui.sections.ArtistSection

/**
 * Several fields are named unlike their types: coroutineScope receives put(title, count),
 * viewModel is the ArtistSection whose title is the key, and accountType is the CoroutineScope
 * passed to MediaListItem and the long-click action.
 */
class RadioListContent(
    val queue: List<*>,
    val items: Boolean,
    val listContent: List<*>,
    val queue1: Int,
    val queue2: ArrayList<*>,
    val coroutineScope: n1.q_2<String, Int>,
    val viewModel: ArtistSection,
    val playingState: e2.a_2,
    val queueState: DialogState,
    val premiumStatus: k8.y_2,
    val accountType: kotlinx.coroutines.CoroutineScope,
    val context: Boolean,
    val state: PlayerViewModel,
    val shared: ArtistRef,
    val playingState1: State<MediaMetadata?>,
    val timerState: State<Boolean>
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The item comes from queue, while the end-of-list test below measures listContent;
        // anything in queue that is not a DownloadItem fails this cast.
        val item = queue[index] as DownloadItem
        if (items) {
            // Near the end of the list, raise the number of entries shown for this section by up to six
            if (index >= listContent.size - 3 && queue1 < queue2.size) {
                // Worked example: with 20 entries in listContent and index 17, the test 17 >= 17
                // passes; if queue1 is 10 and queue2 has 13 entries, 13 is stored, and an instance
                // built with queue1 = 13 writes nothing more.
                coroutineScope.put(viewModel.title, minOf(queue1 + 6, queue2.size))
            }
        }
        // The when has no else, so as an expression it compiles only while these branches cover
        // every DownloadItem subtype, and a new subtype needs a branch here; for an AlbumItem,
        // when nothing is current the left side is null.
        val isExpanded = when (item) {
            is SongItem -> playingState1.value?.id == item.id
            is AlbumItem -> playingState1.value?.album?.id == item.albumId
            is AlbumItem2, is DownloadManager -> false
            is AlbumItem3, is PodcastInfo -> false
        }
        // timerState becomes the playing flag of every row, whatever the item's type.
        val isHasQueue = timerState.value
        // items and context are among the keys, so changing either one rebuilds the long-click
        // action.
        val onLongClick = remember(playingState, queueState, item, premiumStatus, accountType, items, context) {
            ItemLongClickAction(
                playingState,
                queueState,
                item,
                premiumStatus,
                accountType,
                items,
                context
            )
        }
        val onClick = remember(item, premiumStatus, state, shared) {
            PlayItemAction(
                item,
                premiumStatus,
                state,
                shared
            )
        }
        // MediaListItem receives the inverse of items as its fourth argument and a square aspect
        // ratio.
        MediaListItem(
            item,
            with(lazyItemScope) {
                Modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick).animateItem()
            },
            accountType,
            !items,
            aspectRatio = 1f,
            isActive = isExpanded,
            isPlaying = isHasQueue
        )
    }
}
