/*
 * refresh fills the stations from the repository, and the favourites are a set of station ids in
 * DataStore. favoriteStations is computed again whenever either source changes. It filters the
 * station list, so it keeps the catalog's order, and an id with no matching station in the current
 * list is not shown. init loads once, and a failed load can be retried through refresh.
 */
package ui

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.dataStore
import app.genre.MusicRepository
import com.talvito.ellavan.search.EllavanStation
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The radio stations of the catalog, and the ones the user marked as favourites (kept in the
 * settings by station id), in the catalog's order.
 */
@HiltViewModel
class RadioViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    val repository: MusicRepository,
) : ViewModel() {
    private val mutableStations = MutableStateFlow<List<EllavanStation>>(emptyList())
    val stations: StateFlow<List<EllavanStation>> = mutableStations.asStateFlow()

    /**
     * A missing key reads as an empty set, so a user who has never marked a favourite has none.
     */
    private val favoriteIds = context.dataStore.data.map { it[FAVORITE_STATIONS].orEmpty() }

    val favoriteStations: StateFlow<List<EllavanStation>> = combine(stations, favoriteIds) { stations, ids ->
        stations.filter { it.id in ids }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // A failed load is ignored and the previous list stays. If the first load fails, both
            // stations and favoriteStations stay empty.
            runCatching { repository.loadStations() }.onSuccess { mutableStations.value = it }
        }
    }

    fun toggleFavorite(station: EllavanStation) {
        viewModelScope.launch {
            context.dataStore.edit { preferences ->
                val ids = preferences[FAVORITE_STATIONS].orEmpty()
                // The read and the write run inside one edit, so the toggle works on the latest
                // stored set. For example, ids {a, b} become {a} when b is toggled and {a, b, c}
                // when c is toggled.
                preferences[FAVORITE_STATIONS] = if (station.id in ids) ids - station.id else ids + station.id
            }
        }
    }

    companion object {
        /**
         * This name is the stored key, so renaming it would stop the code from finding favourites
         * already saved.
         */
        val FAVORITE_STATIONS = stringSetPreferencesKey("favoriteStations")
    }
}
