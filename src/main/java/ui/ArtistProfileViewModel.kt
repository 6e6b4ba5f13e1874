package ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.ArtistRepository
import app.artist.SyncUtils
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The artist profiles (every artist of the whitelist, whether or not the library has songs of
 * theirs): name, picture and flags, narrowed by [query] and by the content filter (female singers
 * only when allowed). A profile without a picture asks the artist repository for one.
 */
@HiltViewModel
class ArtistProfileViewModel @Inject constructor(
    val database: AppDatabase,
    val syncUtils: SyncUtils,
    val artistRepository: ArtistRepository,
) : ViewModel() {
    /** One whitelisted artist with its artist row (null until the artist has been fetched). */
    data class Profile(val entry: ArtistWhitelistEntity, val artist: ArtistEntity?) {
        val id: String get() = entry.artistId
        val name: String get() = artist?.name ?: entry.artistName
        val thumbnailUrl: String? get() = artist?.thumbnailUrl
    }

    val query = MutableStateFlow("")

    val profiles: StateFlow<List<Profile>> = combine(
        database.filterItems(),
        database.artists(app.prefs.ArtistSortType.NAME, false),
        ContentFilterState.state,
        query,
    ) { entries, artists, filter, text ->
        val byId = artists.associate { it.artist.id to it.artist }
        entries
            .filter { !filter.filtersEnabled || filter.allowFemaleSingers || !it.isFemale }
            .filter { text.isBlank() || it.artistName.contains(text.trim(), ignoreCase = true) }
            .sortedBy { it.artistName.lowercase() }
            .map { Profile(it, byId[it.artistId]) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Asks for the picture of a profile that has none (the repository skips repeated asks). */
    fun requestThumbnail(profile: Profile) {
        if (profile.thumbnailUrl == null) artistRepository.fetchArtist(profile.id)
    }
}
