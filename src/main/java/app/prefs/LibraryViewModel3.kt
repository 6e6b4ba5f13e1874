package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.ArtistRepository
import app.artist.SyncUtils
import app.database.migration.AppDatabase
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import app.settings.PreferenceKeys
import ui.sortPreference

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel

class LibraryViewModel3 @Inject constructor(database: AppDatabase, val syncUtils: SyncUtils, val thumbResolver: ArtistRepository) : ViewModel() {
    /**
     * Empty query means no text filtering is applied.
     */
    val queryState = MutableStateFlow("")
    val syncState = syncUtils.syncState
    val downloadState = syncUtils.downloadState
    /**
     * Recomputes whenever the library, content filter or search query changes; SearchFilter(4)
     * applies the query to the combined values.
     */
    val uiState = combine(database.dao.observeLibrary(), ContentFilterState.state, queryState, SearchFilter(4, null, 0))
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // What the artist library screen (app.ui2 LibraryScreen, the artists tab) reads, missing from the code: the filtered
    // artists in the artist sort the settings store (the library's artists list shares it), the query that filters
    // them, their load (the sync done or not), whether its notice may show (an empty library) and the artist a tap
    // opens (ArtistOpenAction: the tab's destination opens its page).
    val artists = syncUtils.context.sortPreference(PreferenceKeys.ARTIST_SORT, PreferenceKeys.ARTIST_SORT_REVERSED, ArtistSortType.CREATE_DATE)
        .flatMapLatest { (type, descending) -> combine(database.dao.artists(type, descending), ContentFilterState.state, queryState, SearchFilter(4, null, 0)) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    val selection get() = queryState
    val loadState = combine(uiState, syncState, queryState) { items, syncing, query -> LibraryLoadState(query, !syncing, items) }
        .stateIn(viewModelScope, SharingStarted.Lazily, LibraryLoadState("", false, emptyList()))
    val promptEnabled = uiState.map { it.isEmpty() }.stateIn(viewModelScope, SharingStarted.Lazily, false)
    val artistNavigation = ArtistNavigation()

    /** The artists a tap asks to open ([open]), for the screen's destination to navigate to ([requests]). */
    class ArtistNavigation {
        private val channel = Channel<String>(Channel.CONFLATED)
        val requests = channel.receiveAsFlow()
        fun open(artistId: String) { channel.trySend(artistId) }
    }
}
