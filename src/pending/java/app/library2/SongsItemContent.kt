/*
 * Builds the header item that sits at the top of a song list in a lazy list, in two identical
 * variants for two screens. Each variant reads the song list from a MutableState through a
 * delegate. It shows the first song's thumbnail, the title, the song count and the formatted total
 * duration, and it connects the download, queue, play and shuffle actions to the given
 * DownloadUtil, player and coroutine scope. The only state written back is dialogState, which the
 * remove-download action sets to true so the caller can react. Callers must put a non-null,
 * non-empty list in songsState before the item composes, because rendering dereferences it and its
 * first entry directly.
 */
package app.library2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.core.Dimensions
import app.db.entities.SongItem
import app.playback.DownloadUtil
import app.cast.PlayerViewModel as PlayerConnection
import app.ui.AutoResizeText
import app.ui.DownloadListButton
import app.ui.FontSizeRange
import app.utils.formatDuration
import coil.compose.AsyncImage
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Header item: thumbnail of the first song, title, song count, total duration and actions
fun LazyListScope.songsHeaderItem(
    playerConnection: PlayerConnection,
    playlistName: String,
    songsState: MutableState<List<SongItem>?>,
    title: String,
    totalDuration: Int,
    downloadUtil: DownloadUtil,
    scope: CoroutineScope,
    dialogState: MutableState<Boolean>,
) {
    // Delegates read songsState at use, so the lambdas below see the current list when clicked,
    // not the list captured at composition.
    val songs by songsState
    // Writes through this delegate land in the caller's dialogState, so setting it to true
    // recomposes whatever reads that state outside this function.
    var showRemoveDownloadDialog by dialogState
    // The whole header is one lazy list item, so it scrolls away as a single unit and is composed
    // only while visible.
    item {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.padding(12.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier =
                        Modifier
                            .size(Dimensions.ThumbnailSize)
                            .clip(RoundedCornerShape(Dimensions.ThumbnailCornerRadius))
                            .fillMaxWidth(),
                ) {
                    // Only the first song supplies the thumbnail; songs!! throws when the state
                    // holds null, and index 0 throws on an empty list.
                    AsyncImage(
                        model = songs!![0].song.thumbnailUrl,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(Dimensions.ThumbnailCornerRadius)),
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                ) {
                    AutoResizeText(
                        text = title,
                        fontSizeRange = FontSizeRange(16.sp, 22.sp),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    // The size is passed twice, first to choose the plural form and then as the
                    // format argument, so 1 selects the singular string and 3 the plural one, each
                    // showing its number.
                    Text(
                        text = pluralStringResource(R.plurals.n_song, songs!!.size, songs!!.size),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Normal,
                    )

                    // Multiplying by the Long literal makes the product a Long, so 245 becomes
                    // 245000L and a large total cannot overflow Int before it is formatted.
                    Text(
                        text = formatDuration(totalDuration * 1000L),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Normal,
                    )

                    Row {
                        // The list argument falls back to an empty list, and the handlers call
                        // orEmpty when clicked, so a null state does not throw inside them. Cancel
                        // runs in scope.launch as a coroutine owned by the caller's scope, so it
                        // stops if that scope is cancelled.
                        DownloadListButton(
                            songs ?: emptyList(),
                            { downloadUtil.download(songs.orEmpty()) },
                            { showRemoveDownloadDialog = true },
                            onCancel = { scope.launch { downloadUtil.cancel(songs.orEmpty()) } },
                        )

                        // Queues every song in the list current at click time in one call, or
                        // passes an empty list when none are loaded.
                        IconButton(
                            onClick = { playerConnection.addToQueue(songs.orEmpty()) },
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.queue_music),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }

            // Play passes playlistName and shuffle passes title to the player, so the two
            // arguments reach different calls and may hold different strings.
            PlayShuffleButtons(
                onPlay = { playerConnection.playSongs(playlistName, songs.orEmpty()) },
                onShuffle = { playerConnection.shuffleSongs(title, songs.orEmpty()) },
            )
        }
    }
}

// Same header as songsHeaderItem, used from a second screen
fun LazyListScope.localSongsHeaderItem(
    playerConnection: PlayerConnection,
    playlistName: String,
    songsState: MutableState<List<SongItem>?>,
    title: String,
    totalDuration: Int,
    downloadUtil: DownloadUtil,
    scope: CoroutineScope,
    dialogState: MutableState<Boolean>,
) {
    // Reading through the delegate lets click handlers use the list current at click time.
    val songs by songsState
    // As in songsHeaderItem, setting this flag only updates the caller's dialogState and does not
    // show anything here.
    var showRemoveDownloadDialog by dialogState
    item {
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            modifier = Modifier.padding(12.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier =
                        Modifier
                            .size(Dimensions.ThumbnailSize)
                            .clip(RoundedCornerShape(Dimensions.ThumbnailCornerRadius))
                            .fillMaxWidth(),
                ) {
                    // The same precondition holds here: a null or empty list throws when this
                    // thumbnail reads its first song.
                    AsyncImage(
                        model = songs!![0].song.thumbnailUrl,
                        contentDescription = null,
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(Dimensions.ThumbnailCornerRadius)),
                    )
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                ) {
                    AutoResizeText(
                        text = title,
                        fontSizeRange = FontSizeRange(16.sp, 22.sp),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                    )

                    Text(
                        text = pluralStringResource(R.plurals.n_song, songs!!.size, songs!!.size),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Normal,
                    )

                    // The Long multiplication works as in songsHeaderItem, so for example 3600
                    // becomes 3600000L before formatting.
                    Text(
                        text = formatDuration(totalDuration * 1000L),
                        style = MaterialTheme.typography.titleMedium,
                        fontWeight = FontWeight.Normal,
                    )

                    Row {
                        // Every handler reads the state when clicked, so downloads and cancels
                        // cover the list as it is at that moment, not as it was when the header
                        // was composed.
                        DownloadListButton(
                            songs ?: emptyList(),
                            { downloadUtil.download(songs.orEmpty()) },
                            { showRemoveDownloadDialog = true },
                            onCancel = { scope.launch { downloadUtil.cancel(songs.orEmpty()) } },
                        )

                        IconButton(
                            onClick = { playerConnection.addToQueue(songs.orEmpty()) },
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.queue_music),
                                contentDescription = null,
                            )
                        }
                    }
                }
            }

            // Here too, play uses playlistName and shuffle uses title, so the two actions can
            // receive different names.
            PlayShuffleButtons(
                onPlay = { playerConnection.playSongs(playlistName, songs.orEmpty()) },
                onShuffle = { playerConnection.shuffleSongs(title, songs.orEmpty()) },
            )
        }
    }
}
