package app.prefs

import app.genre.GenreFacetPage
import app.genre.MusicRepository
import app.genre.SearchOptions
import com.talvito.ellavan.utils.ContentFilterConfig

/** The albums of a genre section ([GenreViewModel.albumState]), as [loadContent] sets them ([LoadedAlbums] when loaded). */
sealed interface AlbumsUiState

/** Not loaded yet, or loading. */
data object LoadingAlbums : AlbumsUiState

/** The catalog knows no such genre or section. */
data object NoAlbums : AlbumsUiState

/** The load failed. */
data object FailedAlbums : AlbumsUiState

object FilterUtils {
    /** Whether an answer fetched with [options] still fits the content filter [config] in force. */
    fun isSameFilter(options: SearchOptions, config: ContentFilterConfig): Boolean = options.matchesFilter(config)
}

/** One page of the albums of section [facet] ("albums", "singles") of genre [genreName], from [offset]. */
suspend fun MusicRepository.fetchPage(genreName: String, facet: String, options: SearchOptions, offset: Int): GenreFacetPage? =
    loadGenreFacet(genreName, facet, options, offset)

/** The offset of the next page, or null on the last one. */
val GenreFacetPage.next: Int? get() = nextOffset
