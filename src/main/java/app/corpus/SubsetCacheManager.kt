package app.corpus

import android.content.Context
import app.artist.getDataStore2
import app.settings.PreferenceKeys
import com.talvito.ellavan.offline.SubsetClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Keeps the offline catalog subset on disk in step with the server's manifest. One sync runs at a
 * time; [stateFlow] tells the settings screen whether one is running, what is held and how it
 * ended.
 */
class SubsetCacheManager(
    val context: Context,
    val apiClient: SubsetClient,
) {
    val dataStoreHelper = DataStoreHelper(File(context.filesDir, "subset"))
    val stateFlow = MutableStateFlow(SubsetSyncStatus())

    /** Work that outlives the screen that started it (a refresh after enabling sync). */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val mutex = Mutex()

    init {
        // Fills the status from what is already on disk and stored.
        scope.launch(block = PrefsStateUpdater(this))
    }

    /** Runs one sync when none is running, else waits for it and runs after it. */
    suspend fun syncSubsets(force: Boolean = false): SyncResult = mutex.withLock { runSubsetSync(this, force) }

    /**
     * Syncs when enabled and the last sync is older than [STALE_AFTER_MILLIS] (or never happened);
     * returns null when nothing was due.
     */
    suspend fun refreshIfStale(): SyncResult? {
        val prefs = context.getDataStore2().data.first()
        if (prefs[PreferenceKeys.subsetSyncEnabled] != true) return null
        val last = prefs[PreferenceKeys.subsetLastSyncMillis] ?: 0L
        if (System.currentTimeMillis() - last < STALE_AFTER_MILLIS) return null
        return syncSubsets()
    }

    companion object {
        const val STALE_AFTER_MILLIS = 24L * 60 * 60 * 1000
    }
}
