/*
 * Runs one of three actions chosen by kind against the player view model and a Compose state.
 * Kinds 0 and 3 set the Boolean state to false and clear the queue selection with -1. Kinds 1 and
 * 2 turn layout mode on only when the state's number equals 4. Every other kind maps the song list
 * in the state to media items and replaces the repository's queue with them.
 */
package app.player2

import androidx.compose.runtime.MutableState
import app.cast.PlayerViewModel
import app.db.entities.SongItem
import app.queue.QueueItemMapper

class ActionLambda(private val viewModel: PlayerViewModel, private val state: MutableState<*>, private val kind: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (state as MutableState<Boolean>).value = false
                viewModel.getRepository().queueSelection().select(-1)
            }
            1 -> {
                viewModel.updateLayoutMode((state.value as Number).toInt() == 4)
            }
            2 -> {
                viewModel.updateLayoutMode((state.value as Number).toInt() == 4)
            }
            3 -> {
                (state as MutableState<Boolean>).value = false
                viewModel.getRepository().queueSelection().select(-1)
            }
            4 -> {
                // The !! throws NullPointerException if the state holds null, so the state must
                // already hold a list when this runs.
                val playerQueue = (state.value as List<SongItem>?)!!
                val mapped = playerQueue.map { QueueItemMapper.toMediaItem(it) }
                viewModel.getRepository().replaceQueue(mapped)
            }
            5 -> {
                val playerQueue = (state.value as List<SongItem>?)!!
                val mapped = playerQueue.map { QueueItemMapper.toMediaItem(it) }
                viewModel.getRepository().replaceQueue(mapped)
            }
            else -> {
                val songs = (state.value as List<SongItem>?)!!
                val mapped = songs.map { QueueItemMapper.toMediaItem(it) }
                viewModel.getRepository().replaceQueue(mapped)
            }
        }
    }
}
