package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.offline.Download
import app.database.migration.AppDatabase
import app.genre.MusicRepository
import app.settings.PreferenceKeys
import app.settings.SortMode
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.SongItem
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ui.sortPreference

/**
 * The online playlist page's view model (route `online_playlist/{playlistId}`, PlaylistScreenKt2.PlaylistScreen): the
 * catalog's playlist and its songs (MusicRepository.loadPlaylist, for the content filter in force), in the
 * playlist's order or as the playlist screens' stored sort says, their total length in seconds, and whether the
 * library holds them all downloaded. The catalog answers a playlist whole: [loadMore] has no next page to fetch.
 */
class PagingState(
    val context: Context,
    savedStateHandle: SavedStateHandle,
    val repository: MusicRepository,
    val database: AppDatabase,
) : ViewModel() {
    val playlistId: String = savedStateHandle.get<String>("playlistId")!!

    /** The playlist's title (the screen's top bar shows it once the header has scrolled off). */
    val playlist = MutableStateFlow<String?>(null)

    /** The catalog's playlist item (title, author, thumbnail). */
    val header = MutableStateFlow<PlaylistItem?>(null)
    private val songs = MutableStateFlow<List<SongItem>>(emptyList())
    val error = MutableStateFlow<String?>(null)

    private val sort = context.sortPreference(PreferenceKeys.CUSTOM_SORT, PreferenceKeys.CUSTOM_SORT_REVERSED, SortMode.CREATE_DATE)
    val sortType: StateFlow<SortMode> = sort.map { it.first }.stateIn(viewModelScope, SharingStarted.Eagerly, SortMode.CREATE_DATE)
    val sortDescending: StateFlow<Boolean> = sort.map { it.second }.stateIn(viewModelScope, SharingStarted.Eagerly, true)

    /** The songs in the playlist's order (CREATE_DATE) or sorted by name or artist. */
    val playlistSongs: StateFlow<List<SongItem>> = combine(songs, sort) { list, (type, descending) ->
        val sorted = when (type) {
            SortMode.NAME -> list.sortedBy { it.title.lowercase() }
            SortMode.ARTIST -> list.sortedBy { song -> song.artists.joinToString { it.name }.lowercase() }
            SortMode.CREATE_DATE, SortMode.PLAY_TIME -> list
        }
        if (descending && type != SortMode.CREATE_DATE && type != SortMode.PLAY_TIME) sorted.asReversed() else sorted
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val totalDuration: StateFlow<Int> = songs.map { list -> list.sumOf { it.duration ?: 0 } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /** Download.STATE_COMPLETED while the library holds every song of the playlist downloaded, else STATE_STOPPED. */
    val downloadState: StateFlow<Int> = combine(songs, database.allSongs()) { list, library ->
        val downloaded = library.filter { it.song.isDownloaded }.mapTo(HashSet()) { it.id }
        if (list.isNotEmpty() && list.all { it.id in downloaded }) Download.STATE_COMPLETED else Download.STATE_STOPPED
    }.stateIn(viewModelScope, SharingStarted.Eagerly, Download.STATE_STOPPED)

    init {
        ContentColors.launchInLifecycle(this) { load() }
    }

    private suspend fun load() {
        val options = app.genre.ConnectionCheck.check(context)
        runCatching { repository.loadPlaylist(playlistId, options) }
            .onSuccess { page ->
                error.value = null
                header.value = page.playlist
                playlist.value = page.playlist.title
                @Suppress("UNCHECKED_CAST")
                songs.value = page.songs as List<SongItem>
            }
            .onFailure {
                if (it is CancellationException) throw it
                error.value = it.message ?: it.javaClass.simpleName
            }
    }

    /** The list's end was reached: the catalog gives a playlist whole, so there is no next page to ask for. */
    fun loadMore() {}
}
