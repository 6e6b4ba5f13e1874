/*
 * Loads the podcast home rows once, when the view model is created, and publishes them both
 * through three read-only state flows and into the FlowDefaults.defaultScope state. refreshHome
 * holds a mutex, so overlapping refreshes run one after another. It builds request options from a
 * connectivity check and publishes rows only while those options match the current content filter.
 * A failure is reported and leaves the earlier values in place.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.ViewModel
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.logging.reportException
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@HiltViewModel
class HomeViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: MusicRepository,
) : ViewModel() {

    /**
     * Starts empty, so collectors get an empty list until a load succeeds.
     */
    private val _featured = MutableStateFlow<List<Any?>>(emptyList())
    val featured = _featured.asStateFlow()

    private val _topPodcasts = MutableStateFlow<List<Any?>>(emptyList())
    val topPodcasts = _topPodcasts.asStateFlow()

    private val _trendingEpisodes = MutableStateFlow<List<Any?>>(emptyList())
    val trending = _trendingEpisodes.asStateFlow()

    private val mutex = Mutex()

    init {
        Helpers.launchInLifecycle(this) {
            refreshHome()
        }
    }

    private suspend fun refreshHome() = mutex.withLock {
        val options = ConnectionCheck.check(context)
        runCatching {
            repository.loadPodcastHome(options)
        }.onSuccess { rows ->
            if (options.matchesFilter(ContentFilterState.current)) {
                _featured.value = rows.featured
                _topPodcasts.value = rows.topPodcasts
                _trendingEpisodes.value = rows.trendingEpisodes
                // Copies the same three lists into the default scope state, so its readers match
                // this view model's flows.
                FlowDefaults.defaultScope.update {
                    it.copy(
                        featured = rows.featured,
                        topPodcasts = rows.topPodcasts,
                        trendingEpisodes = rows.trendingEpisodes,
                    )
                }
            }
        }.onFailure {
            reportException(null, it)
        }
    }
}
