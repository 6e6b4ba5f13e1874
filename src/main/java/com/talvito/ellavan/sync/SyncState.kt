package com.talvito.ellavan.sync

/** What the content-filter sync is doing right now. */
sealed class SyncState {
    object IDLE : SyncState()

    object SYNCING : SyncState()

    object SUCCESS : SyncState()

    data class ERROR(val message: String) : SyncState()

    fun isSyncing(): Boolean = this is SYNCING

    fun isError(): Boolean = this is ERROR
}
