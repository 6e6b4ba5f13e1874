package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.errors.ErrorReporter
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import common.ChartUiState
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

/**
 * A chart (ChartScreen, route `ellavan_playlist/{playlistId}`): one curated playlist of the catalog with
 * its ranks and rank changes, loaded with the content filter in force and again when the filter
 * changes; [retry] (the error row's button) loads it again.
 */
@HiltViewModel
class RetryAction @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: MusicRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The curated playlist's full id (navigation argument `playlistId`). */
    val playlistId: String = savedStateHandle.get<String>("playlistId")!!

    private val mutableState = MutableStateFlow<ChartUiState>(ChartUiState.Loading)
    val chartState: StateFlow<ChartUiState> = mutableState.asStateFlow()

    private var loadJob: Job? = null

    init {
        retry()
        // The filter in force now is covered by retry() above; each later change loads again.
        viewModelScope.launch { ContentFilterState.state.drop(1).collect { retry() } }
    }

    /** Loads the chart again; a load still running is cancelled. */
    fun retry() {
        loadJob?.cancel()
        mutableState.value = ChartUiState.Loading
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            val options = ConnectionCheck.load(context)
            mutableState.value = runCatching { repository.loadCuratedPlaylist(playlistId, options) }
                .fold(
                    { chart -> if (chart == null) ChartUiState.NotFound else ChartUiState.Success(chart) },
                    { error -> ErrorReporter.report(null, error); ChartUiState.Error(error) },
                )
        }
    }
}
