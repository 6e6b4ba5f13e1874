package ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.database.migration.AppDatabase
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.prefs.ContentColors
import app.prefs.matchesFilter
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import uistate.PlaylistError
import uistate.PlaylistInitial
import uistate.PlaylistLoaded
import uistate.PlaylistLoading
import uistate.PlaylistUiState

/**
 * A playlist of the Ellavan catalog (route `ellavan_playlist/{playlistId}`): the playlist, its
 * songs and albums as the catalog answers them for the content filter in force, loaded again
 * when the filter changes; [retry] asks again after an error.
 */
@HiltViewModel
class PlaylistViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val repository: MusicRepository,
    val database: AppDatabase,
) : ViewModel() {
    val playlistId: String = savedStateHandle.get<String>("playlistId")!!

    private val mutableUiState = MutableStateFlow<PlaylistUiState>(PlaylistInitial)
    val uiState: StateFlow<PlaylistUiState> = mutableUiState.asStateFlow()

    private var job: Job? = null

    init {
        retry()
    }

    /** Loads the playlist again (and again with each change of the content filter). */
    fun retry() {
        job?.cancel()
        job = ContentColors.launchInLifecycle(this) { load() }
    }

    private suspend fun load() {
        mutableUiState.value = PlaylistLoading
        val options = ConnectionCheck.check(context)
        val details = runCatching { repository.loadCuratedPlaylist(playlistId, options) }.getOrElse {
            if (it is CancellationException) throw it
            null
        }
        if (details == null) {
            mutableUiState.value = PlaylistError
        } else if (options.matchesFilter(ContentFilterState.current)) {
            mutableUiState.value = PlaylistLoaded(details)
        }
    }
}
