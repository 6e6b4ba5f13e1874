/*
 * The three sizes read as 0 until the IO coroutine that init starts through refresh has read them.
 * Each clear call re-reads only the size it touched, so the download size changes only through
 * refresh. The image size is the size of Coil's singleton disk cache, and it reads as 0 when there
 * is no disk cache.
 */
package ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.storage.StorageManager
import coil3.SingletonImageLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The storage settings: how much the player cache, the downloads and the image cache take, and
 * clearing the player and image caches.
 */
@HiltViewModel
class PlayerController @Inject constructor(
    @ApplicationContext val context: Context,
    val database: AppDatabase,
    val storageManager: StorageManager,
) : ViewModel() {
    private val mutablePlayerCacheSize = MutableStateFlow(0L)
    val playerCacheSize: StateFlow<Long> = mutablePlayerCacheSize.asStateFlow()

    private val mutableDownloadCacheSize = MutableStateFlow(0L)
    val downloadCacheSize: StateFlow<Long> = mutableDownloadCacheSize.asStateFlow()

    private val mutableImageCacheSize = MutableStateFlow(0L)
    val imageCacheSize: StateFlow<Long> = mutableImageCacheSize.asStateFlow()

    init {
        refresh()
    }

    /** Reads the three sizes again. */
    fun refresh() {
        // The three reads run one after another in a single coroutine, so the flows update one at
        // a time and not all at once.
        viewModelScope.launch(Dispatchers.IO) {
            mutablePlayerCacheSize.value = storageManager.playerCacheSize()
            mutableDownloadCacheSize.value = storageManager.downloadCacheSize()
            mutableImageCacheSize.value = SingletonImageLoader.get(context).diskCache?.size ?: 0L
        }
    }

    /**
     * The size is read again after the clear, so it shows what the storage manager reports and not
     * an assumed 0.
     */
    fun clearPlayerCache() {
        viewModelScope.launch(Dispatchers.IO) {
            storageManager.clearPlayerCache()
            mutablePlayerCacheSize.value = storageManager.playerCacheSize()
        }
    }

    fun clearImageCache() {
        viewModelScope.launch(Dispatchers.IO) {
            // With no disk cache, nothing is cleared and the size below reads as 0.
            SingletonImageLoader.get(context).diskCache?.clear()
            mutableImageCacheSize.value = SingletonImageLoader.get(context).diskCache?.size ?: 0L
        }
    }
}
