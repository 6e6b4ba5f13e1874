/*
 * Loads data for the current sync setting and, once at creation, clears data that belongs to
 * disabled sync. The setting is read from the preferences DataStore and fed into LoadFlow against
 * the database. The latest result is held as a state that starts as an empty list.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.SyncUtils
import app.artist.getDataStore2
import app.database.migration.AppDatabase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class SyncStateViewModel @Inject constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    private val syncUtils: SyncUtils,
) : ViewModel() {
    /**
     * A missing setting counts as SyncState.ENABLED. Equal values in a row are skipped, and a new
     * value cancels the previous LoadFlow.
     */
    val syncState = context.getDataStore2().data
        .map { preferences -> preferences.syncState() ?: SyncState.ENABLED }
        .distinctUntilChanged()
        .flatMapLatest { state ->
            LoadFlow(state, database)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    init {
        // Runs on the IO dispatcher inside one database transaction, alongside the collection of
        // syncState.
        viewModelScope.launch(Dispatchers.IO) {
            // Perform cleanup operations
            database.transaction {
                syncUtils.removeForSyncDisabled()
            }
        }
    }
}
