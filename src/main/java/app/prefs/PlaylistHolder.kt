package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cast.PlayerViewModel
import app.status.StatusDownload
import app.status.StatusSaver
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The saved statuses (route `status_downloads`): what the status saver has stored, last saved
 * first, and deleting a selection of them.
 */
@HiltViewModel
class PlaylistHolder @Inject constructor(
    val statusSaver: StatusSaver,
) : ViewModel() {
    val downloads: StateFlow<List<StatusDownload>> = statusSaver.statusFlow
        .map { list -> list.sortedByDescending { it.savedAt } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Deletes [items] (their media and their entries). A deleted status that the player is playing
     * is stopped first, so the player does not keep reading a removed file.
     */
    fun delete(items: List<StatusDownload>, playerConnection: PlayerViewModel?) {
        val uris = items.mapTo(HashSet()) { it.mediaUri }
        playerConnection?.player?.let { player ->
            if (player.currentMediaItem?.localConfiguration?.uri?.toString() in uris) {
                player.stop()
                player.clearMediaItems()
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            items.forEach { statusSaver.deleteStatus(it) }
        }
    }
}
