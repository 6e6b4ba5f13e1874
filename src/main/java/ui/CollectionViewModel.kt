package ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.SyncUtils
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import app.library2.PlaylistType
import app.settings.SortDescendingKey
import app.settings.SortModeKey
import app.settings.SortMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * An automatic playlist (route `auto_playlist/{playlist}`): the liked songs, the downloaded songs
 * or the downloaded episodes, in the order its screen's sort row stores (SortModeKey, SortDescendingKey). The
 * screen brings the liked list in step with the account when it opens ([syncPlaylist], while the playlist-sync
 * preference is on).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class CollectionViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: AppDatabase,
    savedStateHandle: SavedStateHandle,
    val syncUtils: SyncUtils,
) : ViewModel() {
    /** "liked", "downloaded" or "downloaded_episodes". */
    val playlist: String = savedStateHandle.get<String>("playlist") ?: LIKED

    val sortOrder = context.sortPreference(SortModeKey, SortDescendingKey, SortMode.CREATE_DATE)

    val songs: StateFlow<List<SongItem>> = sortOrder.flatMapLatest { (type, descending) ->
        songsOf(type, descending)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private fun songsOf(type: SortMode, descending: Boolean): Flow<List<SongItem>> = when (playlist) {
        DOWNLOADED -> database.librarySongs(type, descending).map { list -> list.filter { it.song.isDownloaded } }
        DOWNLOADED_EPISODES -> database.downloadedEpisodes(type, descending)
        else -> database.songs(type, descending)
    }

    /** Brings the list in step with the account: the liked songs (the other lists are the device's own). */
    fun syncPlaylist(type: PlaylistType) {
        if (type == PlaylistType.LIKE) {
            viewModelScope.launch(Dispatchers.IO) { syncUtils.syncLikedSongs() }
        }
    }

    /** Likes or unlikes one song of the list. */
    fun toggleLike(song: SongItem) {
        database.query { update(song.song.toggleLike()) }
    }

    companion object {
        const val LIKED = "liked"
        const val DOWNLOADED = "downloaded"
        const val DOWNLOADED_EPISODES = "downloaded_episodes"
    }
}
