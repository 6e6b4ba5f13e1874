package app.corpus

/** Lightweight sync-status snapshot. */
data class SubsetSyncStatus(
    val running: Boolean = false,
    val localVersion: Int? = null,
    val sizeOnDisk: Long = 0L,
    val lastSyncedAt: Long = 0L,
    val lastError: String? = null,
)
