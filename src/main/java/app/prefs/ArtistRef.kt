package app.prefs

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.database.migration.AppDatabase
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.pages.ReadSummary
import com.obdenix.innertube.models.EpisodeItem
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * One section of an artist's page, or of a podcast channel's page, shown whole (`SearchRoute` in
 * app.ui.media.HomeRoutes, the "see all" of a section; the artist screen's rows hand it on for the
 * radio/queue source `artist:<id>`). The page is read from the catalog for the route's `artistId`
 * (`isPodcastChannel` picks the channel page) and again when the content filter changes. A channel's
 * "Episodes" section grows page by page through [loadEpisodes].
 */
@HiltViewModel
class ArtistRef @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle,
    val repository: MusicRepository,
    val database: AppDatabase,
) : ViewModel() {
    val id: String = savedStateHandle.get<String>("artistId")!!

    /** Whether the route names a podcast channel (`artist/{id}?isPodcastChannel=true`). */
    val isPodcast: Boolean = savedStateHandle.get<Boolean>("isPodcastChannel") ?: false

    val page: MutableState<ReadSummary?> = mutableStateOf(null)
    val isLoading: MutableState<Boolean> = mutableStateOf(true)

    /** How many episodes the channel's "Episodes" section holds so far. */
    var episodeCount: Int by mutableIntStateOf(0)
        private set

    /** The artist's (or channel's) name once the page is loaded. */
    val title: String get() = page.value?.artist?.title.orEmpty()

    /** The offset of the channel's next page of episodes; null when none is left. */
    private var nextEpisodeOffset: Int? = null
    private val episodesMutex = Mutex()

    init {
        ContentColors.launchInLifecycle(this) { load() }
    }

    private suspend fun load() {
        isLoading.value = true
        val options = ConnectionCheck.check(context)
        runCatching {
            if (isPodcast) {
                repository.loadPodcastChannel(id, options)?.also { nextEpisodeOffset = it.episodesNextOffset }?.artistPage
            } else {
                repository.loadArtist(id, options)
            }
        }.onSuccess { loaded ->
            if (options.matchesFilter(ContentFilterState.current)) {
                page.value = loaded
                episodeCount = episodes(loaded).size
            }
        }
        isLoading.value = false
    }

    /**
     * Adds the channel's next page of episodes to its "Episodes" section. With a non-blank [query],
     * pages are added until one holds an episode whose title contains it, or none is left. Returns
     * whether more pages remain; false also when the page is not loaded or a page could not be read
     * (the next call, e.g. for another query, asks again).
     */
    suspend fun loadEpisodes(query: String): Boolean = episodesMutex.withLock {
        val text = query.trim()
        while (true) {
            val offset = nextEpisodeOffset ?: return@withLock false
            val current = page.value ?: return@withLock false
            val options = ConnectionCheck.check(context)
            val (more, next) = runCatching { repository.loadChannelEpisodes(offset, id, options) }.getOrNull()
                ?: return@withLock false
            nextEpisodeOffset = next
            val sections = current.sections
            val index = sections.indexOfFirst { it.title == EPISODES }
            val merged = if (index < 0) {
                sections + app.pages.Shelf(EPISODES, more, null)
            } else {
                sections.toMutableList().also { it[index] = it[index].copy(items = it[index].items + more) }
            }
            val updated = current.copy(sections = merged)
            page.value = updated
            episodeCount = episodes(updated).size
            if (text.isEmpty() || more.any { it.title.contains(text, ignoreCase = true) }) break
        }
        nextEpisodeOffset != null
    }

    private fun episodes(summary: ReadSummary?): List<EpisodeItem> =
        summary?.sections?.firstOrNull { it.title == EPISODES }?.items.orEmpty().filterIsInstance<EpisodeItem>()

    private companion object {
        const val EPISODES = "Episodes"
    }
}
