/*
 * Shows a top list for one category, taken from the navigation arguments, and queries it again
 * whenever the chosen period changes.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.constants.ViewMode2
import app.database.migration.AppDatabase
import app.net.TopListFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class TopListViewModel @Inject constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The "top" argument is required; without it construction fails with IllegalArgumentException.
     */
    val topCategory: String = savedStateHandle.get<String>("top")
        ?: throw IllegalArgumentException("top is required but was not provided in navigation arguments")
    /**
     * Starts at ALL_TIME. Setting a new value makes items restart TopListFlow for that period.
     */
    val periodState = MutableStateFlow(ViewMode2.ALL_TIME)

    /**
     * flatMapLatest cancels the query for the previous period, and Eagerly starts it at creation
     * with an empty list until the first result.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items = periodState.flatMapLatest { period ->
        TopListFlow(topCategory, database, period)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
