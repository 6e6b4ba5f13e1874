package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorReporter
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * One genre's page (GenreScreen): its header, albums and singles rows, songs (paged: [loadMore]) and
 * videos, loaded from the catalog with the content filter in force and again when the filter changes.
 * [uiState] goes Idle, Loading, then Loaded or Error.
 */
@HiltViewModel
class SearchActions @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: MusicRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The genre's id (navigation argument `genreId`); its albums and singles routes and its radio take it. */
    @JvmField
    val id: String = savedStateHandle.get<String>("genreId")!!
    val browseId: String get() = id

    /** Written by the screen's load-more handler too (it marks a page as loading before [loadMore]). */
    val uiState: MutableStateFlow<SearchUiState> = MutableStateFlow(IdleState)

    private var loadJob: Job? = null

    init {
        run()
        // The first value of the filter is covered by run() above; each later change loads again.
        viewModelScope.launch { ContentFilterState.state.drop(1).collect { run() } }
    }

    /** Loads the first page again, replacing whatever is shown; a load still running is cancelled. */
    fun run() {
        loadJob?.cancel()
        uiState.value = LoadingState
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val options = ConnectionCheck.load(context)
            uiState.value = runCatching { repository.loadGenrePage(id.toIntOrNull() ?: 0, id, options) }
                .onFailure { ErrorReporter.report(null, it) }
                .getOrNull()
                ?.let { page -> LoadedState2(page, page.songs, page.videos, page.nextOffset, false) }
                ?: ErrorState2
        }
    }

    /** The error row's retry. */
    fun reset() = run()

    /**
     * Appends the songs from [offset] on to the loaded page. A failure, or a page that changed meanwhile,
     * only clears the loading-more flag.
     */
    suspend fun loadMore(offset: Int) {
        val current = uiState.value as? LoadedState2 ?: return
        val options = ConnectionCheck.load(context)
        val next = runCatching { repository.loadGenrePage(id.toIntOrNull() ?: 0, current.page.header.title.ifBlank { id }, options, offset) }
            .onFailure { ErrorReporter.report(null, it) }
            .getOrNull()
        val latest = uiState.value as? LoadedState2 ?: return
        uiState.value = if (next == null || latest.nextOffset != offset) {
            latest.copy(loadingMore = false)
        } else {
            latest.copy(
                songs = (latest.songs + next.songs).distinctBy { it.id },
                nextOffset = next.nextOffset,
                loadingMore = false,
            )
        }
    }
}

/** The genre page is loading (GenreScreen shows its shimmer, as for [IdleState]). */
object LoadingState : SearchUiState

/** The genre page could not be loaded (GenreScreen shows the error row with its retry). */
object ErrorState2 : SearchUiState
