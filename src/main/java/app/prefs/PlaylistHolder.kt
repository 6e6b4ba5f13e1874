package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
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
     * Opens [item] in the saved-status player (route `saved_status/{creatorId}?start={id}`, as the
     * grid's click does); the app's own playback pauses, the saved-status player plays on its own.
     */
    fun open(item: StatusDownload, navController: NavController, playerConnection: PlayerViewModel?) {
        playerConnection?.player?.pause()
        navController.navigate("saved_status/${item.creatorId}?start=${item.id}")
    }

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
