package app.prefs

import android.content.Context
import app.artist.dataStore
import app.database.migration.AppDatabase
import app.genre.MusicRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.SubsetKeys

/**
 * Where the library stands next to the offline catalog subset: when the subset was last downloaded
 * (0: never), whether a usable subset snapshot is on the device, and how many library songs there are.
 */
data class LibrarySyncStatus(
    val subsetDownloadedAt: Long = 0L,
    val subsetAvailable: Boolean = false,
    val songCount: Int = 0,
)

/** Follows [LibrarySyncStatus] from the settings store, the offline subset and the library, once started. */
class FlowAdapter(
    private val context: Context,
    private val musicRepository: MusicRepository,
    private val database: AppDatabase,
) {
    private val mutableState = MutableStateFlow(LibrarySyncStatus())
    val state: StateFlow<LibrarySyncStatus> = mutableState.asStateFlow()

    /** Updates [state] in [scope] until the scope ends: on each new subset download time or library size. */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        combine(
            context.dataStore.data.map { it[SubsetKeys.DOWNLOADED_AT] ?: 0L }.distinctUntilChanged(),
            database.allSongs().map { it.size }.distinctUntilChanged(),
        ) { downloadedAt, songCount -> downloadedAt to songCount }
            .collect { (downloadedAt, songCount) ->
                val available = runCatching { musicRepository.offlineReads.loadSnapshot() != null }.getOrDefault(false)
                mutableState.value = LibrarySyncStatus(downloadedAt, available, songCount)
            }
    }
}
