/*
 * Plays the current songs of songsState as a queue titled name, with caseIndex choosing whether
 * they are shuffled first.
 */
package app.library

import androidx.compose.runtime.MutableState
import app.cast.PlayerViewModel
import app.db.entities.SongItem
import app.extensions.toMediaItem
import com.talvito.ellavan.playback.queues.ListQueue

class PlaylistQueueAction(
    private val caseIndex: Int,
    private val player: PlayerViewModel,
    private val name: String,
    private val songsState: MutableState<List<SongItem>>
) : Function0<Unit> {
    override fun invoke() {
        // Indices 0, 2, 4, 6 and any value outside 0..6, such as 7 or -1, shuffle; only 1, 3 and 5
        // keep the list's order.
        when (caseIndex) {
            0, 2, 4, 6 -> {
                // songsState is read when invoked, so later list changes are used; an empty list
                // gives an empty ListQueue.
                val songs = songsState.value.shuffled()
                val mapped = songs.map { it.toMediaItem() }
                player.playQueue(ListQueue(name, mapped))
            }
            1, 3, 5 -> {
                val mapped = songsState.value.map { it.toMediaItem() }
                player.playQueue(ListQueue(name, mapped))
            }
            else -> {
                val shuffled = songsState.value.shuffled()
                val mapped = shuffled.map { it.toMediaItem() }
                player.playQueue(ListQueue(name, mapped))
            }
        }
    }
}
