package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ellavanRepo: MusicRepository,
    private val database: AppDatabase,
) : ViewModel() {

    private val _searchQuery = MutableStateFlow("")

    private val _searchResults = MutableStateFlow(CoroutineState())
    val searchResults = _searchResults.asStateFlow()

    init {
        viewModelScope.launch {
            // Every query change runs synchronously inside collect; a slow search delays handling
            // of the next query rather than cancelling it.
            _searchQuery.collect { query ->
                if (query.isBlank()) {
                    _searchResults.value = CoroutineState()
                    return@collect
                }
                _searchResults.value = CoroutineState(isLoading = true)
                try {
                    val connectedOptions = ConnectionCheck.check(context)
                    val items = ellavanRepo.search(query, connectedOptions)
                    _searchResults.value = CoroutineState(items = items)
                } catch (e: Exception) {
                    _searchResults.value = CoroutineState(error = e.message)
                }
            }
        }
    }
}
