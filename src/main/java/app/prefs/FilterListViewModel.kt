/*
 * Publishes a filtered song list for the UI. Each filter state read from the preferences DataStore
 * feeds a FilterFlow query over the database, and the latest result is kept as a hot state.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.artist.getDataStore2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class FilterListViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val database: AppDatabase,
) : ViewModel() {
    /**
     * Equal filter states in a row are skipped, and flatMapLatest cancels the old query when the
     * state changes. Collection starts at creation, and the value is an empty list until the first
     * result arrives.
     */
    val songs = context.getDataStore2().data.map { preferences ->
        preferences.filterState()
    }.distinctUntilChanged().flatMapLatest { state ->
        FilterFlow(state, database)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
