/*
 * Fills a lazy list with a playlist's rows. Nothing is emitted while playlists holds null. An
 * empty list gives a single placeholder item; otherwise the songs header is emitted, preceded by
 * PlaylistSongsHeader when showHeader is false. In either case, one SongsItemContent row then
 * follows for each entry in songs.
 */
package app.library2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController
import app.library.IndexedCallback
import kotlinx.coroutines.CoroutineScope
import library.SongActions
import app.ui2.IndexProbe
import player.PlayerController
import player.SongRefHolder
import app.playback.ui.ToggleState
import app.ui.DialogState

/** Lazy-list content definition that renders a playlist's song entries, emitting items via the DSL. */
class PlaylistSongsContent(
    val songs: List<*>,
    val playlists: MutableState<List<*>?>,
    val showHeader: MutableState<Boolean>,
    val playlist: PlayerController,
    val title: String,
    val subtitle: String,
    val songCount: Int,
    val header: SongRefHolder,
    val scope: CoroutineScope,
    val selectedSong: MutableState<*>,
    val listState: State<Any?>,
    val songActions: SongActions,
    val colors: HapticFeedback,
    val songList: SnapshotStateList<ToggleState<*>>,
    val selection: State<Any?>,
    val dragState: State<Any?>,
    val isEditMode: MutableState<*>,
    val actions: DialogState,
    val navController: NavController
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        if (playlists.value != null) {
            val value = playlists.value!!
            val empty = value.isEmpty()
            if (empty) {
                // The placeholder content comes from GridSpan.emptyPlaceholder, and neither header
                // is emitted in this case.
                listScope.item(key = "empty_placeholder", content = GridSpan.emptyPlaceholder)
            } else {
                if (!showHeader.value) {
                    // These fixed keys must not match any key IndexedCallback gives a song,
                    // because a lazy list rejects duplicate keys.
                    listScope.item(key = "playlist_header") {
                        PlaylistSongsHeader(playlist, title, playlists, subtitle, songCount, header, scope, selectedSong)
                    }
                }
                listScope.item(key = "songs_header") {
                    SongsHeader(listState, songActions)
                }
            }
            val keyFn = DefaultDialogScope(17)
            val items = songs
            val size = items.size
            // The size is taken once per call. The second and third arguments supply each index's
            // key and content type, and every row gets its index into the same songs list it reads
            // from.
            listScope.items(size, IndexedCallback(25, keyFn, items), IndexProbe(29, items)) { index ->
                SongsItemContent(
                    items, colors, songList, selection, playlist, subtitle, playlists, dragState, isEditMode,
                    actions, navController, index
                )
            }
        }
    }
}
