package com.talvito.ellavan.sync

/** Where the content-filter sync stands, as the settings screen shows it. */
sealed class SyncStatus {
    object NOT_AUTHENTICATED : SyncStatus()

    object DISABLED : SyncStatus()

    object NEVER_SYNCED : SyncStatus()

    /** Last successful sync at [lastSyncTime] (epoch millis). */
    data class SYNCED(val lastSyncTime: Long) : SyncStatus()
}
