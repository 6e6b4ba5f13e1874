package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.db.entities.PlaylistEntity
import app.prefs.PlaylistSortType
import app.settings.PreferenceKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The library's playlists in the playlist list's stored sort order, the editable ones (targets of
 * "add to playlist"), and making a new local playlist.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class PlaylistsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val database: AppDatabase,
) : ViewModel() {
    val sortOrder = context.sortPreference(PreferenceKeys.PLAYLIST_SORT, PreferenceKeys.PLAYLIST_SORT_REVERSED, PlaylistSortType.CREATE_DATE)

    val allPlaylists: StateFlow<List<AlbumDetails>> = sortOrder.flatMapLatest { (type, descending) ->
        database.playlists(type, descending)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val editablePlaylists: StateFlow<List<AlbumDetails>> = database.editablePlaylists()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Makes a new local playlist named [name] (bookmarked, so the list shows it). */
    fun createPlaylist(name: String) {
        database.query { insert(PlaylistEntity(name = name, bookmarkedAt = java.time.LocalDateTime.now(), isLocal = true)) }
    }
}
