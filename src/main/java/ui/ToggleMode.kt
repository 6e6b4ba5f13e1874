package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.SyncUtils
import app.database.migration.AppDatabase
import app.db.entities.GlanceElement
import app.prefs.ArtistSortType
import app.settings.PreferenceKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The library's artists (the artists tab) in the artist list's stored sort order. Artists whose
 * details are missing or older than ten days are refreshed from YouTube Music whenever the list
 * changes, and the library is brought in step with the account when the list opens.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class ToggleMode @Inject constructor(
    @ApplicationContext val context: Context,
    val database: AppDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    val sortOrder = context.sortPreference(PreferenceKeys.ARTIST_SORT, PreferenceKeys.ARTIST_SORT_REVERSED, ArtistSortType.CREATE_DATE)

    val stateFlow: StateFlow<List<GlanceElement>> = sortOrder.flatMapLatest { (type, descending) ->
        database.artists(type, descending)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The same list, under the artists screen's name for it. */
    val allArtists: StateFlow<List<GlanceElement>> get() = stateFlow

    init {
        viewModelScope.launch(Dispatchers.IO) {
            stateFlow.collect { artists -> ArtistRefresh.refreshStale(database, artists.map { it.artist }) }
        }
        viewModelScope.launch(Dispatchers.IO) { syncUtils.performSync() }
    }
}
