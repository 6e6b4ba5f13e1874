package com.talvito.ellavan.sync

import com.talvito.ellavan.auth.UserAuthManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Runs the content-filter sync for the settings screens: a device that has never synced takes
 * the account's filters when the account holds some, otherwise its own filters go up.
 */
class ContentFilterSyncService(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val authManager: UserAuthManager,
) {
    private val _syncState = MutableStateFlow<SyncState>(SyncState.IDLE)
    val syncState: StateFlow<SyncState> = _syncState.asStateFlow()

    val syncStatusFlow: Flow<SyncStatus> = userPreferencesRepository.syncStatusFlow

    suspend fun setSyncEnabled(enabled: Boolean) = userPreferencesRepository.setSyncEnabled(enabled)

    /** Returns when the sync has finished; the outcome is left in [syncState]. */
    suspend fun performManualSync() {
        if (!authManager.isUserSignedIn()) {
            _syncState.value = SyncState.ERROR("Not signed in")
            return
        }
        if (!userPreferencesRepository.isSyncEnabled()) {
            _syncState.value = SyncState.IDLE
            return
        }
        _syncState.value = SyncState.SYNCING
        try {
            val neverSynced = userPreferencesRepository.lastSyncTimeValue() == 0L
            val remote = if (neverSynced) userPreferencesRepository.fetchRemoteFilters() else null
            if (!remote.isNullOrEmpty()) {
                userPreferencesRepository.applyRemoteFilters(remote)
            } else {
                userPreferencesRepository.uploadFilters()
            }
            _syncState.value = SyncState.SUCCESS
        } catch (e: CancellationException) {
            _syncState.value = SyncState.IDLE
            throw e
        } catch (e: Exception) {
            _syncState.value = SyncState.ERROR(e.message ?: e.javaClass.simpleName)
        }
    }
}
