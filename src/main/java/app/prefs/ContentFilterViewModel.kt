/*
 * Builds the lazily started state flows that a content filter screen reads from the database and
 * settings, and starts background work on creation. songs and filteredContent also re-emit
 * whenever ContentFilterState changes, though they ignore its value. settings switches its DAO
 * query when the DisableBlurKey preference changes. The init block starts sync status tracking,
 * runs a sync when the feature flag is on, and runs a deduplication pass on IO.
 */
package app.prefs

import android.content.Context
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.database.migration.AppDatabase
import app.artist.SyncUtils
import app.artist.dataStore
import app.cast.SongItem
import app.genre.MusicRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings.PreferenceKeys.DisableBlurKey
import app.util.FeatureFlags

@HiltViewModel
class ContentFilterViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val database: AppDatabase,
    val syncUtils: SyncUtils,
    ellavanRepository: MusicRepository
) : ViewModel() {
    /**
     * The filter state is combined only to trigger a fresh emission of the same song list. Lazily
     * starts on the first subscriber and never stops, and the list stays empty until the DAO
     * emits.
     */
    val songs = combine(
        database.dao.allSongs(),
        ContentFilterState.state
    ) { songs, _ ->
        songs
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    val contentFilters = database.dao.contentFilters()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The key reads null while the preference is unset, and that null goes to filteredItems as is.
     * distinctUntilChanged keeps unrelated preference edits from restarting the query, and
     * flatMapLatest cancels the previous query when the flag changes.
     */
    val settings = context.dataStore.data
        .map { it[DisableBlurKey] }
        .distinctUntilChanged()
        .flatMapLatest { disabled -> database.dao.filteredItems(disabled) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The adapter only publishes through syncStatus after start(viewModelScope) runs in init.
     */
    private val _syncStatus = FlowAdapter(
        context = context,
        musicRepository = ellavanRepository,
        database = database
    )
    val syncStatus = _syncStatus.state

    private val _filteredContent = MutableStateFlow(emptyList<SongItem>())
    /**
     * An empty selection falls back to every song, and a selection of two items shows just those
     * two. The filterEntries value is ignored and only forces re-emission.
     */
    val filteredContent = combine(
        _filteredContent,
        songs,
        database.dao.filterEntries(),
        ContentFilterState.state
    ) { selected, songs, _, _ ->
        selected.ifEmpty { songs }
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    init {
        _syncStatus.start(viewModelScope)

        if (FeatureFlags.isEnabled()) {
            viewModelScope.launch(Dispatchers.IO) {
                syncUtils.performSync()
            }
        }

        // This launch has no ordering against the sync launched above, so the two may overlap on
        // IO.
        viewModelScope.launch(Dispatchers.IO) {
            database.deduplicateContent()
        }

        viewModelScope.launch(Dispatchers.IO) {
            _filteredContent.value = emptyList()
        }
    }
}
