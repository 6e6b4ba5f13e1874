package ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.GlanceElement
import app.prefs.SongSortType
import app.db.entities.SongItem
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.pages.ReadSummary
import app.prefs.ContentColors
import app.prefs.matchesFilter
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn

/**
 * The artist page (route `artist/{artistId}`): the catalog's page of the artist (sections of songs,
 * albums, videos...), and what the library holds of them (the artist row, songs, albums and the
 * playlists named after them). The page loads again when the content filter changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ArtistsViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val repository: MusicRepository,
    val database: AppDatabase,
) : ViewModel() {
    val artistId: String = savedStateHandle.get<String>("artistId")!!

    /** Compose state: the screen reads `artistPage.value` and `isLoading.value` while it composes and follows them. */
    val artistPage = mutableStateOf<ReadSummary?>(null)
    val isLoading = mutableStateOf(true)

    /** The library's row of the artist with the number of its songs there (the screen's `LibraryArtist`); null if none. */
    val libraryArtist: StateFlow<GlanceElement?> = database.artist(artistId)
        .combine(database.artistSongs(artistId, SongSortType.CREATE_DATE, true)) { artist, songs ->
            artist?.let { GlanceElement(it, songs.size) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val librarySongs: StateFlow<List<SongItem>> = database.artistSongsPreview(artistId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val libraryAlbums: StateFlow<List<Album>> = database.artistAlbums(artistId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val libraryPlaylists: StateFlow<List<AlbumDetails>> = libraryArtist
        .flatMapLatest { artist -> if (artist == null) flowOf(emptyList()) else database.searchPlaylists(artist.artist.name) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        ContentColors.launchInLifecycle(this) { load() }
    }

    private suspend fun load() {
        withContext(Dispatchers.Main) { isLoading.value = true }
        val options = ConnectionCheck.check(context)
        val page = runCatching { repository.loadArtist(artistId, options) }.getOrNull()
        // The screen reads this state while it composes: written on the main thread, as Compose state is.
        withContext(Dispatchers.Main) {
            if (page != null && options.matchesFilter(ContentFilterState.current)) artistPage.value = page
            isLoading.value = false
        }
    }
}
