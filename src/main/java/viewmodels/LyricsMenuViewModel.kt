package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import lyrics.LyricsResult
import lyricssources.LyricsSources

/**
 * The lyrics sheet's search (MenuDialogs.showLyricsSheet): asks every lyrics source for the song and lists
 * each answer in [results] as it comes; [isLoading] holds while a search runs, [searchState] the last
 * search's title and artist. A new search cancels the one still running.
 */
class LyricsMenuViewModel(private val sources: LyricsSources = LyricsSources()) : ViewModel() {
    val results = MutableStateFlow<List<LyricsResult>>(emptyList())
    val isLoading = MutableStateFlow(false)
    val searchState = MutableStateFlow<Pair<String, String>?>(null)
    private var job: Job? = null

    fun addResult(result: LyricsResult) {
        results.value = results.value + result
    }

    fun search(mediaId: String, title: String, artist: String, duration: Int) {
        job?.cancel()
        results.value = emptyList()
        searchState.value = title to artist
        isLoading.value = true
        job = viewModelScope.launch {
            try {
                for (provider in sources.providers) {
                    runCatching {
                        provider.getAllLyrics(mediaId, title, artist, duration) { addResult(LyricsResult(provider.name, it)) }
                    }
                }
            } finally {
                isLoading.value = false
            }
        }
    }

    fun cancelSearch() {
        job?.cancel()
        isLoading.value = false
    }
}
