/*
 * Exposes one artist and that artist's songs as state flows for a screen, keyed by the artistId
 * navigation argument. The song list is re-queried whenever the stored sort order changes, and is
 * descending when no order is stored.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.getDataStore2
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class ArtistViewModel2 @Inject constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Construction fails when the argument is absent, so neither query ever runs with a missing
     * id.
     */
    val artistId: String = savedStateHandle["artistId"]
        ?: throw IllegalArgumentException("artistId is required but was not provided in navigation arguments")

    val artist = database.artistById(artistId).stateIn(viewModelScope, pi.z0_2.b, null)

    /**
     * distinctUntilChanged stops unrelated preference edits from restarting the query, and
     * flatMapLatest cancels the old query when the order flips.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val songs = context.getDataStore2().data
        .map { it[SongSortDescendingKey] ?: true }
        .distinctUntilChanged()
        .flatMapLatest { descending ->
            database.artistSongs(artistId, descending)
        }.stateIn(viewModelScope, pi.z0_2.b, emptyList())
}
