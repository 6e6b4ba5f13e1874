/*
 * Loads curated playlists into one state flow, once at creation and again on each refresh. A mutex
 * lets only one load run at a time. A result is published only while its search options still
 * match the current content filter. Failures are reported and returned rather than thrown.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.report.ErrorReporter
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

@HiltViewModel
class HomeViewModel3 @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val repository: MusicRepository
) : ViewModel() {
    private val _state = MutableStateFlow<List<Any>>(emptyList())
    val state: StateFlow<List<Any>> = _state.asStateFlow()

    /**
     * Held for a whole load, so a refresh made during another load waits for it to finish.
     */
    private val loader = Mutex()

    init {
        Helpers.launchInLifecycle(this) { loadHomeContent() }
    }

    private suspend fun loadHomeContent(): Result<List<Any>> {
        loader.lock()
        try {
            val options = ConnectionCheck.searchOptions(context)
            val response = runCatching { repository.loadCuratedPlaylists(options) }

            // A response whose options no longer match is dropped, and the previous list stays.
            response.onSuccess { newValue ->
                // Only publish when the options still match the current content filter.
                if (options.matchesFilter(ContentFilterState.current)) {
                    _state.value = newValue
                }
            }

            response.exceptionOrNull()?.let { ErrorReporter.report(null, it) }
            return response
        } finally {
            // Runs even if searchOptions throws, so later loads are not blocked forever.
            loader.unlock()
        }
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { loadHomeContent() }
    }
}
