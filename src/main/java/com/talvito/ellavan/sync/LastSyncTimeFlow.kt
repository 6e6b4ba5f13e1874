/*
 * Turns each upstream preferences snapshot into the last sync time, read through the key the
 * repository supplies.
 */
package com.talvito.ellavan.sync

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastSyncTimeFlow(
    private val upstream: Flow<Preferences>,
    private val repository: UserPreferencesRepository,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A missing key emits 0, which SyncStatusFlow treats as never synced.
        upstream.collect { preferences -> collector.emit(preferences[repository.lastSyncTimeKey] ?: 0L) }
    }
}
