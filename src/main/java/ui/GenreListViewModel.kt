/*
 * init hands load to ContentColors.launchInLifecycle, which runs it again when the content filter
 * changes. load reads the connection options first and publishes a result only while those options
 * still match the filter in force, so a list fetched under a filter that has since changed is
 * dropped. A failure sets the error but leaves the last accepted list in place.
 */
package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.prefs.ContentColors
import app.prefs.matchesFilter
import com.talvito.ellavan.search.EllavanGenreSummary
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The genres list (route `genres`): the catalog's genres, loaded again when the content filter changes. */
@HiltViewModel
class GenreListViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: MusicRepository,
) : ViewModel() {
    /**
     * Once a list has been accepted, later reloads replace it but never set it back to null.
     */
    private val mutableGenres = MutableStateFlow<List<EllavanGenreSummary>?>(null)
    /** Null while loading the first time. */
    val genres: StateFlow<List<EllavanGenreSummary>?> = mutableGenres.asStateFlow()

    /**
     * Keeps the last failure until a later load succeeds under a matching filter.
     */
    private val mutableError = MutableStateFlow<Throwable?>(null)
    val error: StateFlow<Throwable?> = mutableError.asStateFlow()

    init {
        ContentColors.launchInLifecycle(this) { load() }
    }

    private suspend fun load() {
        val options = ConnectionCheck.check(context)
        runCatching { repository.loadGenres(options) }
            .onSuccess { genres ->
                if (options.matchesFilter(ContentFilterState.current)) {
                    // The list and the error change together, so a success clears an earlier
                    // failure.
                    mutableGenres.value = genres
                    mutableError.value = null
                }
            }
            .onFailure { mutableError.value = it }
    }
}
