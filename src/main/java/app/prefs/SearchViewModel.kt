/*
 * Runs a search whenever the query changes and exposes the outcome as a loading, items or error
 * state. search() only writes the query flow. A collector started in init reacts to each value,
 * clearing results for a blank query and otherwise checking connectivity before asking the
 * repository.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.items.SearchSections
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val ellavanRepo: MusicRepository,
    private val database: AppDatabase,
) : ViewModel() {

    private val _searchQuery = MutableStateFlow("")

    /** The query the results are for. */
    val query: String get() = _searchQuery.value

    /** Searches for [query] (a blank one clears the results). */
    fun search(query: String) {
        _searchQuery.value = query
    }

    private val _searchResults = MutableStateFlow(CoroutineState<SearchSections>())
    val searchResults = _searchResults.asStateFlow()

    init {
        viewModelScope.launch {
            // A StateFlow skips a value equal to the current one, so repeating a query does not
            // search again. Queries set during a running search wait until it ends, and only the
            // latest of them is handled.
            _searchQuery.collect { query ->
                if (query.isBlank()) {
                    _searchResults.value = CoroutineState()
                    return@collect
                }
                // Replaces the previous items with a bare loading state, so no stale results show
                // while waiting.
                _searchResults.value = CoroutineState(isLoading = true)
                try {
                    val connectedOptions = ConnectionCheck.check(context)
                    val items = ellavanRepo.search(query, connectedOptions)
                    _searchResults.value = CoroutineState(items = items)
                } catch (e: Exception) {
                    // Only the message is kept, and it may be null.
                    _searchResults.value = CoroutineState(error = e.message)
                }
            }
        }
    }
}
