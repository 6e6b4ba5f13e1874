/*
 * Loads a genre's tracks, page by page, into a read-only tracks state. The genre id and section
 * come from saved state, and the section picks singles or the plain genre page. Each page run
 * checks the connection once, asks the repository for that page and, if the content filter accepts
 * the result, collects its paging flow into a Success state. A failed repository call yields an
 * Error state instead. reload resets the state to Loading and runs loadContent on the IO
 * dispatcher.
 */
package app.prefs

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import com.talvito.ellavan.utils.ContentFilterState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GenreViewModel
@Inject
constructor(
    @ApplicationContext private val context: Context,
    val repository: MusicRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
  // A missing "genreId" makes `!!` throw, so the view model cannot be built without it.
  val genreId: String = savedStateHandle.get<String>("genreId")!!
  val section: String = savedStateHandle["section"] ?: ""
  // True only for the exact, case-sensitive section "singles"; a missing section becomes "" and
  // selects the genre page.
  val isSingles: Boolean = section == "singles"

  // The albums of the section, as loadContent (on reload) sets them.
  val albumState = MutableStateFlow<AlbumsUiState>(LoadingAlbums)
  val appContext: Context get() = context

  private val tracksState = MutableStateFlow<TracksState>(TracksState.Loading)
  val tracksFlow: StateFlow<TracksState> = tracksState.asStateFlow()

  init {
    reload()
    ContentColors.launchInLifecycle(this) { page ->
      val connectionFailed = ConnectionCheck.check(context)
      runCatching {
            if (isSingles) {
              val result = repository.loadGenreSingles(genreId, page, connectionFailed)
              // Non-null, non-blank video ids, with duplicates dropped: ids "a", "", null, "a"
              // give {"a"}.
              val keys = result.tracks.mapNotNull { it.videoId?.takeIf(String::isNotBlank) }.toSet()
              result.tracks to keys
            } else {
              val page2 = repository.loadGenrePage(genreId, page, connectionFailed)
              page2.tracks to emptySet()
            }
          }
          .onSuccess { (flow, singlesKeys) ->
            if (!StringResources.matchesFilter(connectionFailed, ContentFilterState.current)) return@launchInLifecycle
            // Reached only when the filter accepts connectionFailed; otherwise the block returns
            // and tracksState keeps its previous value. If another write lands between the read of
            // expect and the swap, this emission is not stored. degraded is worked out again for
            // each emission.
            flow.collect { paging ->
              tracksState.compareAndSet(
                expect = tracksState.value,
                update =
                  TracksState.Success(
                    paging = paging,
                    singlesKeys = singlesKeys,
                    serverDegraded = connectionFailed,
                    degraded = !StringResources.matchesFilter(connectionFailed, ContentFilterState.current),
                  ),
              )
            }
          }
          .onFailure { tracksState.value = TracksState.Error(it) }
    }
  }

  fun reload() {
    tracksState.value = TracksState.Loading
    // Runs after the state is set back to Loading, so the reset comes before any new content.
    viewModelScope.launch(Dispatchers.IO) { loadContent(this@GenreViewModel) }
  }
}
