/*
 * Derives a SyncStatus from each upstream preferences snapshot by combining the stored sync fields
 * with the sign-in state from the repository's auth manager.
 */
package com.talvito.ellavan.sync

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SyncStatusFlow(
    private val upstream: Flow<Preferences>,
    private val repository: UserPreferencesRepository,
) : Flow<SyncStatus> {
    override suspend fun collect(collector: FlowCollector<SyncStatus>) {
        upstream.collect { preferences ->
            val lastSyncTime = preferences[repository.lastSyncTimeKey] ?: 0L
            // Sync counts as enabled until the user turns it off
            val syncEnabled = preferences[repository.syncEnabledKey] ?: true
            // The order sets priority: signed out beats disabled, and disabled beats a zero time,
            // so signed in, enabled and time 0 gives NEVER_SYNCED.
            val status = when {
                // Sign-in state is not stored in preferences, so a change to it alone triggers no
                // new emission.
                !repository.authManager.isUserSignedIn() -> SyncStatus.NOT_AUTHENTICATED
                !syncEnabled -> SyncStatus.DISABLED
                lastSyncTime == 0L -> SyncStatus.NEVER_SYNCED
                else -> SyncStatus.SYNCED(lastSyncTime)
            }
            collector.emit(status)
        }
    }
}
