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
import kotlinx.coroutines.flow.stateIn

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
}
