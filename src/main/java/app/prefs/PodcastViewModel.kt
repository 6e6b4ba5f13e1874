package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.database.migration.AppDatabase
import app.db.entities.TrackEntity
import app.genre.MusicRepository
import app.genre.ConnectionCheck
import app.items.PodcastInfo
import app.logging.reportError
import com.obdenix.innertube.models.Artist
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class PodcastViewModel
@Inject
constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    private val ellavanRepository: MusicRepository,
    private val database: AppDatabase,
) : ViewModel() {
  // Throws if the navigation arguments carry no podcast id.
  val podcastId: String = savedStateHandle.get<String>("podcastId")!!
  var isLoading = false
  // The application context, as the podcast actions read it (their error toasts).
  val appContext: Context get() = context
  // The database, under the name the library toggle (MultiStepSuspendTask kind 3) reads it by.
  val dao: AppDatabase get() = database

  // Starts null, so the episodes flow emits an empty list until an id is set.
  @JvmField val podcastIdState = MutableStateFlow<PodcastInfo?>(null)
  private val episodesState = MutableStateFlow<List<TrackEntity>>(emptyList())

  private val episodesFlow =
      podcastIdState
          .flatMapLatest { id ->
            id ?: return@flatMapLatest flowOf(emptyList())
            database.dao.podcastEpisodes(id.id)
          }
          .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  // Also shared eagerly, with an empty map until the first database emission.
  private val detailsFlow =
      database.dao.observeDetails().stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

  private val followState = MutableStateFlow(true)
  val followFlow: StateFlow<Boolean> = followState.asStateFlow()

  // Null here and in the notify state means the value is still unknown.
  private val subscribedState = MutableStateFlow<Boolean?>(null)
  val subscribedFlow: StateFlow<Boolean?> = subscribedState.asStateFlow()

  private val notifyState = MutableStateFlow<Boolean?>(null)
  val notifyFlow: StateFlow<Boolean?> = notifyState.asStateFlow()

  // The library toggle's remote update failed after its local write was undone: the show's
  // subscribed state goes back to what it was before the toggle.
  fun onLibraryUpdateFailed(wasInLibrary: Boolean) {
    subscribedState.value = wasInLibrary
  }

  // The podcast's episodes: the catalog's page of them, else those the library holds (episodesFlow).
  val episodes: StateFlow<List<TrackEntity>> =
      combine(episodesState, episodesFlow) { online, saved -> online.ifEmpty { saved.orEmpty() } }
          .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

  // The playback positions the library keeps, by episode id.
  val positions: StateFlow<Map<String, Long>> get() = detailsFlow

  private var libraryWatch: kotlinx.coroutines.Job? = null

  init {
    viewModelScope.launch(Dispatchers.IO) { load() }
  }

  // The page's load (the init's block; UpdateAction kind 1 runs it again as CoroutineTask kind 29): the show and a page
  // of its episodes from the catalog, else the library's row of it; then whether the library holds it (subscribed).
  suspend fun load() {
    isLoading = true
    val options = ConnectionCheck.resolve(context)
    val page =
        runCatching { ellavanRepository.loadPodcast(podcastId.toIntOrNull() ?: 0, "", options) }
            .onFailure { if (it is CancellationException) throw it else reportError("podcast $podcastId", it) }
            .getOrNull()
    val show =
        page?.showInfo
            ?: database.podcast(podcastId).first()?.let { row ->
              PodcastInfo(row.id, row.title, row.author?.let { Artist(it, row.channelId) }, thumbnail = row.thumbnailUrl, channelId = row.channelId)
            }
    if (page != null) {
      episodesState.value =
          page.episodes.map { episode ->
            TrackEntity(
                id = episode.id, title = episode.title, duration = episode.duration ?: -1, thumbnailUrl = episode.thumbnail,
                albumId = page.showInfo.id, albumName = page.showInfo.title, isEpisode = true)
          }
    }
    podcastIdState.value = show
    isLoading = false
    if (show != null && libraryWatch == null) {
      libraryWatch = viewModelScope.launch { database.libraryItem(show.id).collect { subscribedState.value = it?.inLibrary != null } }
    }
  }

}
