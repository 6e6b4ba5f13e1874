/*
 * Turns the library's podcast channels, a catalog fetch of new episodes and the sync helper's
 * flows into eagerly shared StateFlows for the podcasts screen. Two limit flows cap the channel
 * and episode lists, and combine recomputes each capped list whenever its source or its limit
 * changes. Raising a limit to Int.MAX_VALUE therefore shows the full channel list without a new
 * query. Episode loads run on the IO dispatcher and set the loading flag around the fetch. Each
 * load writes either the mapped episodes or the failure's message, and that message flows into the
 * sync state.
 */
package app.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artist.SyncUtils
import app.data.Episode
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.settings.SortMode
import app.ui2.Channel
import com.obdenix.innertube.models.Artist
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** How far a podcast library sync has come, as the podcasts screen's sync dialog shows it. */
data class PodcastSyncState(
    val status: String? = null,
    val progress: Float = 0f,
    val error: String? = null,
    val isFinished: Boolean = false,
)

/**
 * The podcasts tab (app.ui2.PodcastsScreen): the subscribed podcast channels of the library, the catalog's new
 * episodes, and the library sync's state. The channel and episode rows show a few items until their "see all"
 * ([showAllChannels], [showAllEpisodes]) asks for the whole list.
 */
@HiltViewModel
class PodcastsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    database: AppDatabase,
    private val syncUtils: SyncUtils,
    private val repository: MusicRepository,
) : ViewModel() {

    /**
     * Row caps stay at ROW_LIMIT (10) until a see-all raises them; error holds the last
     * episode-load failure, and the next success clears it.
     */
    private val channelLimit = MutableStateFlow(ROW_LIMIT)
    private val episodeLimit = MutableStateFlow(ROW_LIMIT)
    private val error = MutableStateFlow<String?>(null)

    /** The library's subscribed podcast channels. */
    val items: StateFlow<List<ArtistEntity>> =
        database.dao.podcastChannels().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val sortType: StateFlow<SortMode> = MutableStateFlow(SortMode.CREATE_DATE).asStateFlow()

    val isSyncing: StateFlow<Boolean> = syncUtils.isSyncing

    /**
     * Example: while syncing at progress 0.456, status is "45%" because toInt truncates, and
     * isFinished is false; when not syncing, status is null and isFinished is true, as in the
     * initial value.
     */
    val syncState: StateFlow<PodcastSyncState> =
        combine(syncUtils.isSyncing, syncUtils.syncProgress, error) { syncing, progress, message ->
            PodcastSyncState(
                status = if (syncing) "${(progress * 100).toInt()}%" else null,
                progress = progress,
                error = message,
                isFinished = !syncing,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, PodcastSyncState(isFinished = true))

    /**
     * A channel without a channelId falls back to its id, and a missing thumbnail becomes an empty
     * string.
     */
    val subscribedChannels: StateFlow<List<Channel>> =
        combine(items, channelLimit) { channels, limit ->
            channels.take(limit).map { Channel(it.channelId ?: it.id, it.name, it.thumbnailUrl.orEmpty()) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val allNewEpisodes = MutableStateFlow<List<Episode>>(emptyList())

    val newEpisodes: StateFlow<List<Episode>> =
        combine(allNewEpisodes, episodeLimit) { episodes, limit -> episodes.take(limit) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val loadingEpisodes = MutableStateFlow(true)
    val episodesLoading: StateFlow<Boolean> = loadingEpisodes.asStateFlow()

    init {
        loadNewEpisodes(NEW_EPISODES_LIMIT)
    }

    /** The channel row's "see all": every subscribed channel. */
    fun showAllChannels() {
        channelLimit.value = Int.MAX_VALUE
    }

    /** The episode row's "see all": every new episode the catalog gives (a longer list is fetched). */
    fun showAllEpisodes() {
        episodeLimit.value = Int.MAX_VALUE
        // This fetches 100 episodes to replace the list; until they arrive, the raised cap shows
        // the 20 already loaded.
        loadNewEpisodes(ALL_NEW_EPISODES_LIMIT)
    }

    private fun loadNewEpisodes(limit: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            loadingEpisodes.value = true
            // runCatching turns any thrown failure into the error message. An episode's author
            // falls back to an Artist built from authorName, and an episode with neither gets an
            // empty artist list.
            runCatching { repository.loadNewEpisodes(limit, ConnectionCheck.searchOptions(context)) }
                .onSuccess { results ->
                    allNewEpisodes.value = results.map { item ->
                        Episode(item.id, item.title, item.thumbnail, listOfNotNull(item.author ?: item.authorName?.let { Artist(it) }))
                    }
                    error.value = null
                }
                .onFailure { error.value = it.message ?: it.toString() }
            // Reset after success and failure alike.
            loadingEpisodes.value = false
        }
    }

    private companion object {
        const val ROW_LIMIT = 10
        const val NEW_EPISODES_LIMIT = 20
        const val ALL_NEW_EPISODES_LIMIT = 100
    }
}
