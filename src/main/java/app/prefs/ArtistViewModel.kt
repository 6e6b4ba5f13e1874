/*
 * Backs an artist screen: the artist id comes from the navigation arguments in SavedStateHandle,
 * and two database queries keyed by that id become StateFlows held in viewModelScope. Both flows
 * start eagerly, so the queries run from construction rather than waiting for a collector.
 */
package app.prefs

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.Album as AlbumWithArtistName
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class ArtistViewModel @Inject constructor(database: AppDatabase, savedStateHandle: SavedStateHandle) :
    ViewModel() {
    val artist: StateFlow<ArtistEntity?>
    val albums: StateFlow<List<AlbumWithArtistName>>

    init {
        // A missing id fails construction with IllegalArgumentException, so no query ever runs on
        // a null key.
        val artistId: String = savedStateHandle.get<String>(
            "artistId",
        ) ?: throw IllegalArgumentException(
            "artistId is required but was not provided in navigation arguments",
        )
        // Stays null until the query first emits.
        artist = database.artistById(artistId).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
        albums = database.artistAlbums(artistId).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = emptyList(),
        )
    }
}
