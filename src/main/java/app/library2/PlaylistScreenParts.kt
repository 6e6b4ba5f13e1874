package app.library2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cast.DownloadController
import app.db.entities.SongItem
import app.mapping.SongMapper
import app.settings.SortMode
import com.talvito.ellavan.R

/**
 * The head of an automatic playlist (PlaylistScreen): its title, the "auto playlist" label, the number of
 * songs and their total length ([songsLength] in seconds), and, while some of its songs are downloaded, the
 * button that asks to remove those downloads ([onRemoveDownloads]).
 */
@Composable
fun AutoPlaylistHeader(
    title: String,
    label: String,
    songs: List<SongItem>,
    songsLength: Int,
    onRemoveDownloads: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = MaterialTheme.typography.headlineSmall)
            Text(text = label, style = MaterialTheme.typography.labelMedium)
            Text(
                text = pluralStringResource(R.plurals.n_song, songs.size, songs.size) + " • " +
                    SongMapper.formatDuration(songsLength * 1000L),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (songs.any { it.song.isDownloaded }) {
            IconButton(onClick = onRemoveDownloads) {
                Icon(painterResource(R.drawable.offline), contentDescription = stringResource(R.string.remove_download))
            }
        }
    }
}

/**
 * The sort row of a song list: the sort order in force (a menu of [T]'s values, named by [sortTypeText]) and
 * the direction button. The choice is written through [onSortTypeChange] / [onSortDescendingChange] (the
 * screens' stored preferences).
 */
@Composable
fun <T : Enum<T>> SortHeader(
    sortType: T,
    sortDescending: Boolean,
    onSortTypeChange: (T) -> Unit,
    onSortDescendingChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    sortTypeText: @Composable (T) -> String = { sortName(it) },
) {
    var menuOpen by remember { mutableStateOf(false) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = modifier.padding(horizontal = 8.dp),
    ) {
        Box {
            TextButton(onClick = { menuOpen = true }) { Text(text = sortTypeText(sortType)) }
            DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                sortType.declaringJavaClass.enumConstants.orEmpty().forEach { type ->
                    DropdownMenuItem(
                        text = { Text(text = sortTypeText(type)) },
                        onClick = {
                            menuOpen = false
                            onSortTypeChange(type)
                        },
                    )
                }
            }
        }
        TextButton(onClick = { onSortDescendingChange(!sortDescending) }) {
            Text(text = if (sortDescending) "\u2193" else "\u2191")
        }
    }
}

/** The song sort orders' names (SortMode); another enum shows its constant's name. */
@Composable
private fun sortName(type: Enum<*>): String = when (type) {
    SortMode.CREATE_DATE -> stringResource(R.string.sort_by_create_date)
    SortMode.NAME -> stringResource(R.string.sort_by_name)
    SortMode.ARTIST -> stringResource(R.string.sort_by_artist)
    SortMode.PLAY_TIME -> stringResource(R.string.sort_by_play_time)
    else -> type.name
}

/** Removes one song's download (PlaylistScreen's "remove downloads" runs it for each song of the list). */
fun DownloadController.removeDownload(song: SongItem) = removeDownload(song.id)
