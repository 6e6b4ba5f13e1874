package ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.db.entities.ItemWithValue
import app.db.entities.PlaylistSongMap
import app.settings.PreferenceKeys
import app.settings.SortMode
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * A playlist of the library (route `local_playlist/{playlistId}`): the playlist row and its songs,
 * in the playlist's own order or sorted as the playlist screen's stored sort says.
 */
@HiltViewModel
class LibraryStatusViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: AppDatabase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val playlistId: String = savedStateHandle.get<String>("playlistId")!!

    val playlist: StateFlow<AlbumDetails?> = database.playlist(playlistId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The playlist's entries; with the CREATE_DATE sort they keep the playlist's order. */
    val playlistSongs: StateFlow<List<ItemWithValue>> = combine(
        database.playlistSongs(playlistId),
        context.sortPreference(PreferenceKeys.CUSTOM_SORT, PreferenceKeys.CUSTOM_SORT_REVERSED, SortMode.CREATE_DATE),
    ) { songs, (type, descending) ->
        val sorted = when (type) {
            SortMode.CREATE_DATE -> songs.sortedBy { it.item.position }
            SortMode.NAME -> songs.sortedBy { it.value.song.title.lowercase() }
            SortMode.ARTIST -> songs.sortedBy { entry -> entry.value.artists.joinToString { it.name }.lowercase() }
            SortMode.PLAY_TIME -> songs.sortedBy { it.value.song.totalPlayTime }
        }
        if (descending && type != SortMode.CREATE_DATE) sorted.asReversed() else sorted
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Moves one entry of the playlist from [from] to [to] (positions in the playlist's order). */
    fun move(from: Int, to: Int) {
        database.transaction { move(playlistId, from, to) }
    }

    /** Takes one entry out of the playlist. */
    fun remove(map: PlaylistSongMap) {
        database.transaction { delete(map) }
    }
}
