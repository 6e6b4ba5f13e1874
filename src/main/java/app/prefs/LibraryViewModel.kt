/*
 * Backs the library screen with sync status and progress from SyncUtils, state flows of subscribed
 * podcasts and downloads, a download helper's state, and a song list chosen by stored preferences.
 * On creation it starts the downloader and launches a library sync on the IO dispatcher, while
 * sync() separately syncs liked songs. The song list re-queries the database only when the filter,
 * sort type or direction actually changes. It then switches to the new query.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.SyncUtils
import app.genre.MusicRepository
import app.internal.Utilities
import app.database.migration.AppDatabase
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.artist.dataStore
import app.artist.enumPreferenceValue
import app.db.entities.SongItem
import app.settings.LibraryFilter
import app.settings.LibraryFilterKey
import app.settings.LibrarySortDescendingKey
import app.settings.LibrarySortTypeKey
import app.settings.SortMode
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@HiltViewModel
class LibraryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    val syncUtils: SyncUtils,
    ellavanRepository: MusicRepository
) : ViewModel() {

    private val _queryState = MutableStateFlow("")
    val syncStatus = syncUtils.syncStatus

    val syncProgress = syncUtils.syncProgress

    /**
     * Because it is combined with the content filter state, the list re-emits when the filter
     * changes as well as when the podcasts do, though only the podcasts reach the result.
     */
    val filteredState: StateFlow<List<Any?>> =
        combine(
            database.dataSource.subscribedPodcasts(),
            ContentFilterState.state
        ) { podcasts, _ -> podcasts }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Built here from the application context, repository and database rather than injected, and
     * init starts it with viewModelScope.
     */
    val downloader = Utilities(context, ellavanRepository, database)
    val downloadState = downloader.downloadState
    val downloadProgress = downloader.downloadProgress

    /**
     * Re-emits on any change to the downloads, the query or the filter state, but the result is
     * always just the downloads list.
     */
    val combinedState: StateFlow<List<Any?>> =
        combine(
            database.dataSource.BaseDownload(),
            _queryState,
            ContentFilterState.state
        ) { podcasts, query, filterData ->
            podcasts
        }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * The library's songs (LibraryScreenHost): the liked, library or uploaded songs by the stored filter
     * (LibraryFilterKey), in the stored sort (LibrarySortTypeKey, LibrarySortDescendingKey) the screen's header sets.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items: StateFlow<List<SongItem>> = context.dataStore.data
        .map { prefs ->
            Triple(
                enumPreferenceValue(prefs[LibraryFilterKey], LibraryFilter.LIKED),
                enumPreferenceValue(prefs[LibrarySortTypeKey], SortMode.CREATE_DATE),
                prefs[LibrarySortDescendingKey] ?: true,
            )
        }
        .distinctUntilChanged()
        .flatMapLatest { (filter, sortType, descending) ->
            when (filter) {
                // With no stored values the key is (LIKED, CREATE_DATE, true), giving liked songs
                // sorted by create date descending, and flatMapLatest stops collecting the old
                // query whenever that key changes.
                LibraryFilter.LIKED -> database.songs(sortType, descending)
                LibraryFilter.LIBRARY -> database.librarySongs(sortType, descending)
                LibraryFilter.UPLOADED -> database.uploadedSongs(sortType, descending)
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** The screen's sync on entry (LibrarySyncKey): the account's liked songs into the library. */
    fun sync() {
        // Each call launches its own job, so repeated calls can run syncs at the same time.
        viewModelScope.launch(Dispatchers.IO) { syncUtils.syncLikedSongs() }
    }

    init {
        // The downloader is started before the library sync is launched, and that sync runs in the
        // background so construction does not wait for it.
        downloader.start(viewModelScope)
        viewModelScope.launch(Dispatchers.IO) {
            syncUtils.syncLibrary()
        }
    }
}
