package app.prefs

import app.genre.MusicRepository
import app.genre.SearchOptions
import com.obdenix.innertube.models.SongItem
import com.talvito.ellavan.utils.ContentFilterConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** What the genre tracks page shows ([GenreViewModel.tracksFlow]). */
sealed interface TracksState {
    /** Loading: the first load, a reload, or a load after the content filter changed. */
    data object Loading : TracksState

    /**
     * The tracks loaded ([paging]), the video ids among them that are singles ([singlesKeys], empty
     * on the regular page), the search options they were fetched with ([serverDegraded]), and
     * whether the content filter in force no longer matches those options ([degraded]).
     */
    data class Success(
        val paging: List<SongItem>,
        val singlesKeys: Set<String>,
        val serverDegraded: SearchOptions,
        val degraded: Boolean,
    ) : TracksState

    data class Error(val error: Throwable) : TracksState
}

/**
 * A genre's tracks as loaded: a list, and as a flow the pages of it the page shows (the catalog's
 * genre answer is one page, so the flow emits the whole list once).
 */
class TrackList(private val items: List<SongItem>) : List<SongItem> by items, Flow<List<SongItem>> {
    override suspend fun collect(collector: FlowCollector<List<SongItem>>) = collector.emit(items)
}

/** The tracks of a genre page or of its singles. */
class GenreTracks(val tracks: TrackList)

/** A catalog track's video id (innertube song ids are video ids). */
val SongItem.videoId: String? get() = id

/** The genre's id as the catalog page takes it (a number), with the id as the name it also matches. */
private suspend fun MusicRepository.genrePage(genreId: String, options: SearchOptions) =
    loadGenrePage(genreId.toIntOrNull() ?: 0, genreId, options)

/**
 * The songs of the genre page [genreId], then its videos unless [config] blocks videos; an unknown
 * genre has none.
 */
suspend fun MusicRepository.loadGenrePage(genreId: String, config: ContentFilterConfig, options: SearchOptions): GenreTracks {
    val page = genrePage(genreId, options) ?: return GenreTracks(TrackList(emptyList()))
    val videos = if (config.blockVideos) emptyList() else page.videos
    return GenreTracks(TrackList((page.songs + videos).distinctBy { it.id }))
}

/** The tracks of the genre's singles: each single the genre page lists, loaded as an album. */
suspend fun MusicRepository.loadGenreSingles(genreId: String, config: ContentFilterConfig, options: SearchOptions): GenreTracks {
    val page = genrePage(genreId, options) ?: return GenreTracks(TrackList(emptyList()))
    val tracks = page.singles.flatMap { single -> loadAlbum(single.browseId, single.playlistId, options)?.songs.orEmpty() }
        .filter { !(config.blockVideos && it.isVideo) }
        .distinctBy { it.id }
    return GenreTracks(TrackList(tracks))
}
