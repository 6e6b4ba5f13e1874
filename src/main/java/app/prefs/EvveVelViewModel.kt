/*
 * Loads the latest releases once, when the view model is built, and exposes them as a read-only
 * StateFlow. The init block stores the application context on ReleasesRepository and then fetches
 * on the IO dispatcher. The result passes through filterReleases, which uses this view model only
 * for its database. Until that finishes, collectors see an empty list.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.codec.QueueItemMapper
import app.core.AlbumItem
import app.database.migration.AppDatabase
import app.evvevel.ReleasesRepository
import com.talvito.ellavan.evvevel.LatestRelease
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.network.sockets.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class EvveVelViewModel @Inject constructor(
    @ApplicationContext context: Context,
    val database: AppDatabase,
) : ViewModel() {

    val mutableState: MutableStateFlow<List<LatestRelease>> = MutableStateFlow(
        emptyList(),
    )
    val state: StateFlow<List<LatestRelease>> = mutableState.asStateFlow()

    init {
        ReleasesRepository.appContext = context.applicationContext
        viewModelScope.launch(Dispatchers.IO) {
            mutableState.value = filterReleases(
                this@EvveVelViewModel,
                ReleasesRepository.evveVel(),
            )
        }
    }

    companion object {
        // Keeps one release per key and drops those the database lookup did not resolve to an album.
        @JvmStatic
        suspend fun filterReleases(
            viewModel: EvveVelViewModel,
            releases: List<LatestRelease>,
        ): List<LatestRelease> {
            if (releases.isEmpty()) {
                return emptyList()
            }
            // First pass: HashSet.add returns false for a key already seen, so only the first
            // release per qualityKey survives, in input order; for example, keys a, b, a keep the
            // first two releases.
            val seenKeys = HashSet<Any?>()
            val result2 = ArrayList<LatestRelease>()
            val items = releases.iterator()
            while (items.hasNext()) {
                val next2 = items.next()
                if (seenKeys.add(next2.qualityKey)) {
                    result2.add(next2)
                }
            }
            // Each kept release is mapped to a queue item, and the list is passed with the
            // database to p_2.v; only returned items that are AlbumItem contribute their id.
            val queueItems = result2.map { QueueItemMapper.fromRelease(it) }
            val music = p_2.v(queueItems, viewModel.database)
            val result = ArrayList<String>()
            for (next3 in music) {
                val scaled = next3 as? AlbumItem
                val albumId: String? = if (scaled != null) {
                    scaled.id
                } else {
                    null
                }
                if (albumId != null) {
                    result.add(albumId)
                }
            }
            // The second pass keeps a release only when its qualityKey equals one of those album
            // ids, so the output is a subset of the de-duplicated list in the same order.
            val validIds = result.toSet()
            val result5 = ArrayList<LatestRelease>()
            val stateIsReleases = result2.iterator()
            while (stateIsReleases.hasNext()) {
                val next4 = stateIsReleases.next()
                if (validIds.contains(next4.qualityKey)) {
                    result5.add(next4)
                }
            }
            return result5
        }
    }
}
