package app.prefs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.NetworkConnectivity
import app.database.migration.AppDatabase
import app.db.entities.LyricsEntity
import app.library.LyricsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import lyrics.LyricsResult

/**
 * The lyrics menu: searches every enabled lyrics source for a song (title, artists, duration) and
 * lists what each answers; the chosen answer is stored as the song's lyrics. A search answered
 * before is served from the lyrics helper's cache; a new search cancels the one in flight.
 */
@HiltViewModel
class SearchFilterState @Inject constructor(
    val lyricsHelper: LyricsRepository,
    val database: AppDatabase,
    val networkConnectivity: NetworkConnectivity,
) : ViewModel() {
    private val mutableResults = MutableStateFlow<List<LyricsResult>>(emptyList())
    val results: StateFlow<List<LyricsResult>> = mutableResults.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    /** Whether the menu has searched once since it opened. */
    val initialized = MutableStateFlow(false)

    /** The provider names whose answers the list hides. */
    val filters = MutableStateFlow<Set<String>>(emptySet())

    private var job: Job? = null

    fun search(mediaId: String, title: String, artists: String, duration: Int) {
        val cacheKey = "$artists-$title".replace(" ", "")
        job?.cancel()
        initialized.value = true
        lyricsHelper.cache.get(cacheKey)?.let { cached ->
            mutableResults.value = cached
            mutableLoading.value = false
            return
        }
        mutableResults.value = emptyList()
        if (!networkConnectivity.isOnline()) return
        mutableLoading.value = true
        job = viewModelScope.launch(Dispatchers.IO) {
            try {
                val found = ArrayList<LyricsResult>()
                lyricsHelper.fetchLyrics(cacheKey, found, mediaId, title, artists, duration) { result ->
                    mutableResults.value = mutableResults.value + result
                }
            } finally {
                mutableLoading.value = false
            }
        }
        lyricsHelper.currentJob = job
    }

    fun cancelSearch() {
        job?.cancel()
        job = null
        mutableLoading.value = false
    }

    /** Stores [lyrics] as the lyrics of the song [mediaId]. */
    fun updateLyrics(mediaId: String, lyrics: String) {
        database.query { upsert(LyricsEntity(mediaId, lyrics)) }
    }
}
