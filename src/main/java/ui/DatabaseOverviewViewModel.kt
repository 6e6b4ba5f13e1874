package ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.prefs.AlbumSortType
import app.prefs.ArtistSortType
import app.prefs.PlaylistSortType
import app.settings.SortMode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * What the library database holds, counted: songs in the library, liked songs, downloaded songs,
 * albums, artists, playlists and play events. Every count follows the database.
 */
@HiltViewModel
class DatabaseOverviewViewModel @Inject constructor(
    val database: AppDatabase,
) : ViewModel() {

    /** The counts of one moment of the database. */
    data class Overview(
        val songs: Int = 0,
        val likedSongs: Int = 0,
        val downloadedSongs: Int = 0,
        val albums: Int = 0,
        val artists: Int = 0,
        val playlists: Int = 0,
        val events: Int = 0,
    )

    private val songCounts = database.allSongs().map { songs ->
        Triple(songs.count { it.song.inLibrary != null }, songs.count { it.song.liked }, songs.count { it.song.isDownloaded })
    }

    val overview: StateFlow<Overview> = combine(
        songCounts,
        database.libraryAlbums(AlbumSortType.CREATE_DATE, false).map { it.size },
        database.artists(ArtistSortType.CREATE_DATE, false).map { it.size },
        database.playlists(PlaylistSortType.CREATE_DATE, false).map { it.size },
        database.events().map { it.size },
    ) { songs: Triple<Int, Int, Int>, albums: Int, artists: Int, playlists: Int, events: Int ->
        Overview(songs.first, songs.second, songs.third, albums, artists, playlists, events)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Overview())

    /** The library's songs, newest first (the overview's list). */
    val songs = database.songs(SortMode.CREATE_DATE, true)
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
