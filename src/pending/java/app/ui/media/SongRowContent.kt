/*
 * Renders one SongRow per lazy-list index. It flags the row when the item's album title equals the
 * title in the now-playing info, and passes along the shared isPlaying flag. currentMedia and
 * isPlaying are both read inside the group, so a change to either recomposes this item. Unchanged
 * inputs let the composer skip the row entirely.
 */
package app.ui.media

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.db.entities.SongItem
import app.paging.MediaMetadata
import app.ui.DialogState
import app.ui.SongRow
import kotlinx.coroutines.CoroutineScope

// Item content of a lazy list; kind only selects the replace-group key.
class SongRowContent(
    val songs: ArrayList<SongItem>,
    val actions: k8.y_2,
    val theme: DialogState,
    val scope: CoroutineScope,
    val currentMedia: State<MediaMetadata?>,
    val isPlaying: State<Boolean>,
    val kind: Int,
) : Function4<e0.k, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: e0.k,
        index: Int,
        composer: Composer,
        flags: Int,
    ) {
        // Mark the scope and index parameters as changed or unchanged.
        var dirty = flags
        // Bits 0x6 describe itemScope; if the caller left them zero, it is compared here, with 4
        // meaning changed and 2 meaning the same.
        if ((flags and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or flags
        }
        // Bits 0x30 do the same for index: 32 means changed and 16 means the same.
        if ((flags and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // The masked value equals 146 only when itemScope and index are both marked the same (2
        // and 16), bit 0x80 is set and bit 0 is clear; any other value forces execution.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Throws if index is outside songs, so the list's item count must match songs.size.
            val item = songs[index]
            composer.startReplaceGroup(if (kind == 0) 422973877 else 1859291081)
            val album = item.album.title
            // A null media or null info gives false; a matching title flags every song from that
            // album, not just the track that is playing.
            val albumName = currentMedia.value?.info?.let { media -> album == media.title } ?: false
            val activeState = isPlaying.value
            SongRow(
                e0.ks.a(itemScope, Modifier),
                actions,
                theme,
                scope,
                item,
                albumName,
                activeState,
                composer,
                0,
            )
            // Closes the group opened on this path; the skip branch opens none.
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
