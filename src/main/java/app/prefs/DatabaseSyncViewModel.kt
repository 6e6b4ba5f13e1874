/*
 * Exposes two flows built from the app's preferences DataStore. The first maps each distinct
 * wrapped value to a database-backed LoadFlow and keeps the latest result as a StateFlow. The
 * second passes a differently wrapped value through with repeats dropped.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.prefs.LoadFlowFunction
import app.database.migration.AppDatabase
import app.artist.SyncUtils
import app.artist.getDataStore2
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class DatabaseSyncViewModel @Inject constructor(
    @ApplicationContext context: Context,
    database: AppDatabase,
    val syncUtils: SyncUtils,
) : ViewModel() {

    val state: StateFlow<Any?>

    val dataFlow: Flow<Any?>

    init {
        // flatMapLatest cancels the LoadFlow of the previous value once a new distinct value
        // arrives. Lazily starts collecting at the first subscriber and keeps going for the
        // viewModelScope lifetime, and emptyList() is the value until then.
        state = WrappedFlow2(context.getDataStore2().data, 6)
            .distinctUntilChanged()
            .flatMapLatest { LoadFlow(it, database) }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
        // This flow is not shared through stateIn, so each collector of dataFlow reads the
        // DataStore on its own.
        dataFlow = WrappedFlow2(context.getDataStore2().data, 7).distinctUntilChanged()
    }
}
