package app.dialogs

import androidx.compose.runtime.Composer
import app.cast.PlayerViewModel
import app.picker.SongPickerItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lowered.Fm

/**
 * The song picker dialog in the lowered form ComposeSwitchLambda kind 3 calls it (item, player, onDismiss, composer,
 * changed); missing from the code under this receiver, written from that call over app.actions' own
 * `showSongPickerDialog`: it creates a playlist, named after the queue, of the songs in the player's queue.
 */
@Suppress("UNUSED_PARAMETER")
fun SongPickerItem.showSongPickerDialog(player: PlayerViewModel, onDismiss: () -> Unit, composer: Composer, changed: Int) =
    Fm.run(composer) {
        app.actions.showSongPickerDialog(
            true,
            { withContext(Dispatchers.IO) { player.queueWindows.value.mapNotNull { player.database.getSongById(it.mediaItem.mediaId) } } },
            player.queueTitle.value.orEmpty(),
            onDismiss,
        )
    }
