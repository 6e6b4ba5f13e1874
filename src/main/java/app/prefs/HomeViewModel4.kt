/*
 * Gathers artist, download and data store flows into state for a screen. The StateFlows are shared
 * lazily in viewModelScope and read an empty list until their upstream first emits. settings stays
 * a cold Flow, so each collector of it runs its own pipeline. Construction also launches two
 * HomeBlock coroutines over the database, kinds 0 and 1, which end when the view model is cleared.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.SyncUtils
import app.artist.getDataStore2
import app.settings.ArtistSortOrder
import app.settings.SortMode as DownloadSortOrder
import app.core.DispatchingSupplier
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel4
@Inject
constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {
    val refreshAction: DispatchingSupplier =
        DispatchingSupplier(this, 20)
    val settings: Flow<Any?> =
        pi.m_2
            .k(
                WrappedFlow2(context.getDataStore2().data, 4),
            )
    // Artists ordered by creation date, with the flag true passed straight to the query.
    val recentItems: StateFlow<Any?> =
        database
            .artists(ArtistSortOrder.CREATE_DATE, true)
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    // Combines data store values mapped with WrappedFlow2 kind 5 with AppEventFlow kind 2 over the
    // database.
    val favoriteItems: StateFlow<Any?> =
        pi.m_2
            .u(
                pi.m_2.k(WrappedFlow2(context.getDataStore2().data, 5)),
                AppEventFlow(null, database, 2),
            ).stateIn(viewModelScope, SharingStarted.Lazily, emptyList<Any?>())
    val downloadedItems: StateFlow<Any?> =
        database
            .downloads(DownloadSortOrder.CREATE_DATE, true)
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    // Both coroutines start at construction, before any screen collects the flows above.
    init {
        viewModelScope.launch(ti.d_2.c, block = HomeBlock(this, database, null, 0))
        viewModelScope.launch(ti.d_2.c, block = HomeBlock(this, database, null, 1))
    }
}
