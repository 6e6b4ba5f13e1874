/*
 * Exposes the getFlow3 rows, wrapped in YoutubeListItem, as a StateFlow that collects from
 * construction and starts as an empty list.
 */
package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@HiltViewModel
class ItemListViewModel @Inject constructor(
    database: AppDatabase,
) : ViewModel() {
    /**
     * An upstream error ends the flow quietly, and the last emitted value stays in place.
     */
    val items =
        database.dataSource.getFlow3()
            .map { YoutubeListItem(it) }
            .catch { }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
