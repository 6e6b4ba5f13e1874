package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.innertube.LogEvent
import app.pages.FilteredItems
import app.pages.SectionsResult
import com.obdenix.innertube.models.YTItem
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The results of one search (route `search/{query}`): with no filter chosen, the catalog's results
 * in sections ([summaryPage]); with a filter chip chosen ([currentEvent]), that kind's full list,
 * kept per filter in [filteredResults] so that going back to a chip shows it at once.
 */
@HiltViewModel
class LibraryScope @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val searchService: MusicRepository,
    val database: AppDatabase,
) : ViewModel() {
    val query: String = savedStateHandle.get<String>("query")!!

    /** The chosen filter chip; null shows every kind in sections. */
    val currentEvent = MutableStateFlow<LogEvent?>(null)

    private val mutableSummary = MutableStateFlow<SectionsResult?>(null)
    /** The sectioned results; null until loaded. */
    val summaryPage: StateFlow<SectionsResult?> = mutableSummary.asStateFlow()

    private val mutableFiltered = MutableStateFlow<Map<String, FilteredItems>>(emptyMap())
    /** Each filter's results, by filter id, once loaded. */
    val filteredResults: StateFlow<Map<String, FilteredItems>> = mutableFiltered.asStateFlow()

    private val mutableError = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = mutableError.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            currentEvent.collectLatest { event -> load(event?.id) }
        }
    }

    private suspend fun load(filter: String?) {
        val options = ConnectionCheck.check(context)
        runCatching {
            if (filter == null) {
                if (mutableSummary.value == null) mutableSummary.value = searchService.searchSections(query, options)
            } else if (filter !in mutableFiltered.value) {
                // The code's loader: the library's matches first (artists, songs), then the catalog's.
                val page = FilteredItems(SearchResultsLoader(filter, this)().getOrThrow().items as List<YTItem>)
                mutableFiltered.update { it + (filter to page) }
            }
        }.onSuccess { mutableError.value = null }.onFailure {
            if (it is CancellationException) throw it
            mutableError.value = it
        }
    }

    /** Leaves the chosen filter: the sectioned results show again. */
    fun close() {
        currentEvent.value = null
    }
}
