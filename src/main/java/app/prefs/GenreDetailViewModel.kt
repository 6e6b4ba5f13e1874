package app.prefs

import android.content.Context
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genre.MusicRepository
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class GenreDetailViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: MusicRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Throws if the navigation argument genreId is missing.
     */
    val genreId: String = savedStateHandle.get<String>("genreId")!!

    private val _uiState = MutableStateFlow<GenreUiState>(GenreLoadingState)
    val uiState: StateFlow<GenreUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    /** The widest the page's content may be (ComposeSwitchLambda kind 11's `resolveWidth`); none is set: full width. */
    val maxCardWidth: Dp? = null

    init {
        load()
        // drop(1) skips the current filter value because load() above already covers it; each
        // later change reloads.
        launchCatching {
            ContentFilterState.state.drop(1).collect { load() }
        }
    }

    /**
     * Each call cancels the previous load before starting a new one, so only the latest result
     * lands.
     */
    fun load() {
        loadJob?.cancel()
        _uiState.value = GenreLoadingState
        loadJob = viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { repository.loadGenre(genreId) }
            _uiState.value = result
        }
    }

    /** The name the retry actions call [load] by. */
    fun loadGenre() = load()
}
