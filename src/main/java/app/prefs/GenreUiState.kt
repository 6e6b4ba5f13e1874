package app.prefs

import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.logging.reportError
import com.obdenix.innertube.models.PodcastItem
import kotlinx.coroutines.CancellationException

/** What the podcast genre page shows ([GenreDetailViewModel.uiState]). */
sealed interface GenreUiState

/** The page is loading: the first load, a reload, or a reload after the content filter changed. */
data object GenreLoadingState : GenreUiState

/** The genre's title and the shows the catalog lists under it. */
data class GenreLoadedState(val title: String, val shows: List<PodcastItem>) : GenreUiState

/** The catalog knows no genre under this path. */
data object GenreNotFoundState : GenreUiState

/** The load failed (network or server); the page offers a retry. */
data object GenreErrorState : GenreUiState

/**
 * Loads the podcast genre page [genreId] (the genre's path, as the catalog's genre list names it)
 * with the search options the settings hold now, as the page's state.
 */
suspend fun MusicRepository.loadGenre(genreId: String): GenreUiState =
    try {
        val page = loadPodcastGenrePage(genreId, ConnectionCheck.resolve(context))
        if (page == null) GenreNotFoundState else GenreLoadedState(page.genre, page.shows)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        reportError("podcast genre $genreId", e)
        GenreErrorState
    }
